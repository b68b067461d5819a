package app.ui.adapter.series

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.adapters.ListAdapter2
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem
import androidx.databinding.DataBindingUtil
import app.ui.binding.TitleTextBinding2
import java.util.Locale

class GenreAdapter(private val context: Context, data: List<DralatraGenreListItem>) :
    ListAdapter2<DralatraGenreListItem>(context, data) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val binding: TitleTextBinding2
        if (convertView == null) {

            // There is no view at this position, we create a new 1.
            // In this case by inflating an xml layout
            val inflater = LayoutInflater
                .from(context)
            binding = DataBindingUtil.inflate(inflater, R.layout.item_series_genre, parent, false)

            binding.root.setTag(binding)
        }

        else {
            // The view has already been created, we reuse its binding
            binding = convertView.tag as TitleTextBinding2
        }

        // Highlight the selected genre
        if(this.position == position) {
            // Both branches set a background because a recycled view may still carry another row's
            // highlight.
            binding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.vod_category_selected)
        }else {
            binding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.vod_genre_selector)
        }

        val genre = items[position]
        var name: String? = null
        // Prefer the name in the device language, otherwise fall back to the title
        genre.names?.let { names ->
            
            name =  names.firstOrNull {
                // Only the language code of the default locale is compared, e.g. "en" for en_US,
                // so regional variants share one name; a null entry in names throws here.
                it!!.language == Locale.getDefault().language
            }?.name
        }
        // The title is used when names is null or empty, when no entry matches the device
        // language, or when the matching entry's text is null.
        if(name == null) name = genre.name

        binding.setText(name)

        return binding.root
    }
}
