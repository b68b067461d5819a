/*
 * Shows favourite-list movies in an AdapterView. Each row reuses its binding through the view tag,
 * and the favourite icon is toggled for each item before the movie is bound.
 */
package app.ui.vod.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.adapters.ListAdapter2
import app.ui.binding.MovieItemBindingBase as MovieItemBinding
import app.util.hide
import app.util.show

import com.welvania.iptv.api.models.dralatra.movies.MovieList

class FavoriteMovieAdapter(
    private val context: Context,
    data: List<MovieList.Data>
) : ListAdapter2<MovieList.Data>(context, data) {

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val binding: MovieItemBinding
        if (view == null) {
            binding = MovieItemBinding.inflate(LayoutInflater.from(context), parent, false)
            // Keeping the binding in the tag lets recycled rows skip inflation.
            binding.root.tag = binding
        } else {
            binding = view.tag as MovieItemBinding
        }
        val data = items[position]
        // The favourite icon is only visible for favourite movies
        if (data.isFavorite) {
            binding.iconView.show()
        } else {
            // Hiding is needed too, as a recycled row may still show the icon from an earlier
            // favourite.
            binding.iconView.hide()
        }
        binding.setMovie(data)
        return binding.root
    }
}
