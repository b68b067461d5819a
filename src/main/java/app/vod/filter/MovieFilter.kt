package app.vod.filter

import android.widget.Filter
import app.ui.vod.adapter.MovieListAdapter
import com.welvania.iptv.api.models.dralatra.movies.MovieList
import timber.log.Timber
import java.util.Locale

/**
 * Filters allVods by a case-insensitive substring match on title. A null or empty constraint returns
 * allVods itself, unfiltered.
 */
class MovieFilter(var allVods: List<MovieList.Data>, var adapter: MovieListAdapter) : Filter() {

    lateinit var matches: ArrayList<MovieList.Data>

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        results.count = if (constraint != null && constraint.isNotEmpty()) {
            val filterPattern = constraint.toString().lowercase(Locale.getDefault())
            matches = ArrayList()

            for (movie in allVods) {
                // Both sides are lowercased with the same default locale, so "MAT" matches "The
                // Matrix". title must be non-null, because the !! throws otherwise.
                if (movie.title?.lowercase(Locale.getDefault())!!.contains(filterPattern))
                    matches.add(movie)
            }

            results.values = matches
            matches.size
        } else {
            results.values = allVods
            allVods.size
        }
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.movies = results?.values as ArrayList<MovieList.Data>

        val arrayList = results.values as ArrayList<MovieList.Data>
        // Log only when a Timber tree is planted
        if (Timber.treeCount() > 0) {
            // The cast picks the Throwable-first overload. The tree check skips building the whole
            // list string when nothing would log it.
            Timber.d(null as Throwable?, arrayList.toString())
        }

        adapter.notifyDataSetChanged()
    }
}
