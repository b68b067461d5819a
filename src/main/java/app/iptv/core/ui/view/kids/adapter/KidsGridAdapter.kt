package app.iptv.core.ui.view.kids.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.adapters.ListAdapter2
import app.ui.binding.ItemKidsBinding
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.movies.MovieList

/**
 * Poster cards of the kids grid (item_kids). The list is the view model's own, so pages added to
 * it show after notifyDataSetChanged.
 */
class KidsGridAdapter(private val context: Context, data: List<MovieList.Data>) : ListAdapter2<MovieList.Data>(context, data) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: ItemKidsBinding
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_kids, parent, false)
            binding.root.tag = binding
        } else {
            binding = convertView.tag as ItemKidsBinding
        }
        binding.mMovie = items[position]
        binding.invalidateAll()
        binding.executePendingBindings()
        return binding.root
    }
}
