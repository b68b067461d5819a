/*
 * Lists genres, drawing the row at the adapter's inherited position as selected and labelling each
 * row in the device language where a translation exists.
 */
package app.ui.vod.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.ui.adapters.ListAdapter2
import app.ui.binding.GenreItemBinding

import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem

import java.util.Locale

class GenreListAdapter(private val context: Context, list: List<DralatraGenreListItem>) : ListAdapter2<DralatraGenreListItem>(context, list) {

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val binding: GenreItemBinding
        if (view == null) {
            binding = GenreItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            // Tagging lets a recycled row reuse its binding instead of inflating again.
            binding.root.tag = binding
        } else {
            binding = view.tag as GenreItemBinding
        }
        // The background is set on every call, so a recycled row that was once selected is reset
        // to the selector.
        binding.rootLayout.background = ContextCompat.getDrawable(context,
            if (this.position == position) {
                R.drawable.vod_category_selected
            } else {
                R.drawable.vod_genre_selector
            })
        // Example: with the device language de and names for en and de, the de name is shown; null
        // names or no match fall back to item.name.
        val item = items[position]
        // Prefer the name in the device language, else the default name
        binding.text =
            item.names?.firstOrNull { it!!.language == Locale.getDefault().language }?.name
                ?: item.name
        return binding.root
    }
}
