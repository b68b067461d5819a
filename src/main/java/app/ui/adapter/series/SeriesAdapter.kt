package app.ui.adapter.series

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapters.ListAdapter2
import app.util.hide
import app.util.show
import com.welvania.iptv.api.models.dralatra.series.Data
import app.ui.binding.ItemSeriesBinding

class SeriesAdapter(private val context: Context, data: List<Data>) :
    ListAdapter2<Data>(context, data) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // This method acts as "ViewHolder"
        // The view is either a new 1 or the view to update
        val binding: ItemSeriesBinding
        if (convertView == null) {

            // There is no view at this position, we create a new 1.
            // In this case by inflating an xml layout
            val inflater = LayoutInflater
                .from(context)
            binding = ItemSeriesBinding.inflate(inflater, parent, false)

            // The binding is kept as the root's tag, so a recycled convertView can reuse it
            // instead of inflating.
            binding.root.setTag(binding)
        } else {

            // The view has already been created, we reuse its binding
            binding = convertView.tag as ItemSeriesBinding
        }
        val `movie`: Data = items[position]
        // Both show and hide are needed, because a reused view may still display the icon from a
        // previous item.
        if(movie.isFav) binding.seriesFavIcon.show() else binding.seriesFavIcon.hide()
        binding.data = `movie`

        return binding.root
    }
}
