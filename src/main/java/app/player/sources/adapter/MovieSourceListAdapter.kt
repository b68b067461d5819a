/*
 * Builds rows for a movie's source URLs. Each row reuses a SubtitleItemBindingBase kept in the
 * view tag and is highlighted when its index equals position. It is titled "SourceN", plus a
 * suffix when that URL carries subtitles.
 */
package app.player.sources.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.adapters.ListAdapter2
import app.ui.binding.SubtitleItemBindingBase
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.movies.MovieList

class MovieSourceListAdapter(private val context: Context, private val urls: List<MovieList.Data.Url>) :
    ListAdapter2<MovieList.Data.Url>(context, urls) {

    override fun getView(index: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: SubtitleItemBindingBase
        // A binding is inflated only for a fresh view and stored in its tag, so recycled views
        // skip inflation.
        if (convertView == null) {
            binding = SubtitleItemBindingBase.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).apply { root.tag = this }
        } else {
            binding = convertView.tag as SubtitleItemBindingBase
        }
        binding.rootLayout.background = ContextCompat.getDrawable(
            context, if (position == index) R.drawable.tv_language_button_selected else
                R.drawable.item_list_selector
        )

        // The title is 1-based with no space before the suffix: index 2 with subtitles gives
        // "Source3(subtitled)".
        var currentTitle = "Source${index + 1}"

        // A null or empty subtitles list leaves the plain title.
        if(urls[index].subtitles != null){
            if(!urls[index].subtitles.isNullOrEmpty()){
                currentTitle += "(subtitled)"
            }
        }

        binding.text = currentTitle

        return binding.root
    }

}
