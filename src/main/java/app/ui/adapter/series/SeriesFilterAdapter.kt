package app.ui.adapter.series

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import app.vod.filter.SeriesFilter
import com.welvania.iptv.api.models.dralatra.series.Data
import app.ui.binding.ItemSeriesBinding

class SeriesFilterAdapter(private val context: Context, var dataSource:List<Data>) : BaseAdapter(), Filterable {

    /**
     * The filter gets the list passed at construction, so assigning dataSource later does not
     * rebuild it.
     */
    @JvmField
    var filter: SeriesFilter = SeriesFilter(dataSource, this)

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val binding: ItemSeriesBinding
        if (convertView == null) {

            // There is no view at this position, we create a new 1.
            // In this case by inflating an xml layout
            val inflater = LayoutInflater
                .from(context)
            binding = ItemSeriesBinding.inflate(inflater, parent, false)

            binding.root.setTag(binding)
        } else {

            // The view has already been created, we reuse its binding
            binding = convertView.tag as ItemSeriesBinding
        }

        binding.data = dataSource[position]

        return binding.root

    }

    /**
     * The same filter instance is returned on every call.
     */
    override fun getFilter(): Filter {
        return filter
    }

}
