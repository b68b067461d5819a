/*
 * Narrows allVods to the series whose title contains the constraint, ignoring case, and hands the
 * result to the SeriesFilterAdapter. performFiltering builds FilterResults from allVods.
 * publishResults casts values back to an ArrayList, stores it as the adapter's dataSource and
 * calls notifyDataSetChanged. A null or empty constraint returns allVods unfiltered.
 */
package app.vod.filter

import android.widget.Filter
import app.ui.adapter.series.SeriesFilterAdapter
import com.welvania.iptv.api.models.dralatra.series.Data
import timber.log.Timber
import java.util.Locale

class SeriesFilter(var allVods: List<Data>, var adapter: SeriesFilterAdapter) : Filter() {

    lateinit var matches: ArrayList<Data>

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        results.count = if (constraint.isNullOrEmpty()) {
            results.values = allVods
            allVods.size

        } else {
            val filterPattern = constraint.toString().lowercase(Locale.getDefault())
            matches = ArrayList()
            for (movie in allVods) {
                // A null title throws here. With constraint "BRE", both sides lowercase to "bre"
                // and "breaking bad", so "Breaking Bad" is added to matches.
                if (movie.title!!.lowercase(Locale.getDefault()).contains(filterPattern))
                    matches.add(movie)
            }
            results.values = matches
            matches.size
        }
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.dataSource = results?.values as ArrayList<Data>

        val arrayList = results.values as ArrayList<Data>
        // Log only when a Timber tree is planted
        if (Timber.treeCount() > 0) {
            Timber.d(null as Throwable?, arrayList.toString())
        }

        adapter.notifyDataSetChanged()
    }
}
