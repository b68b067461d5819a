/*
 * Binds movies to rows of an AdapterView and exposes a MovieFilter built once from the initial
 * list and this adapter. Count, items and rows all read the public movies field, so whatever list
 * is assigned there is what the view shows.
 */
package app.ui.vod.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

import app.vod.filter.MovieFilter
import app.ui.binding.MovieItemBindingBase as MovieItemBinding

import com.welvania.iptv.api.models.dralatra.movies.MovieList

class MovieListAdapter(private val context: Context, @JvmField var movies: List<MovieList.Data>) : BaseAdapter(), Filterable {

    /**
     * getFilter returns this one instance each time.
     */
    private val filter: Filter = MovieFilter(movies, this)

    override fun getCount(): Int = movies.size

    override fun getItem(position: Int): MovieList.Data = movies[position]

    /**
     * Every row reports the same id, 0.
     */
    override fun getItemId(position: Int): Long = 0L

    override fun getFilter(): Filter = filter

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val binding: MovieItemBinding
        if (view == null) {
            binding = MovieItemBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.root.tag = binding
        } else {
            binding = view.tag as MovieItemBinding
        }
        binding.setMovie(movies[position])
        return binding.root
    }

}
