/*
 * Binds each ContentIndex genre to a row through its data-binding layout, giving the row at the
 * adapter's position the tv_language_button_selected background and every other row
 * item_list_selector.
 */
package app.tv.ui.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapters.ListAdapter2
import app.ui.binding.ItemTvGenreBinding
import androidx.core.content.ContextCompat
import com.rediptv.plus.R
import com.welvania.iptv.api.models.contentindex.ContentIndex

class TvGenreAdapter(
    private val context: Context,
    data: List<ContentIndex.Index.Genre>,
) : ListAdapter2<ContentIndex.Index.Genre>(context, data) {
    override fun getView(index: Int, view: View?, parent: ViewGroup?): View {
        // Inflates only when no view is recycled and keeps the binding in the root tag, which the
        // cast below relies on when a view comes back.
        val binding: ItemTvGenreBinding = if (view == null) {
            ItemTvGenreBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                root.tag = this
            }
        } else {
            view.tag as ItemTvGenreBinding
        }
        binding.container.background =
            if (position == index) ContextCompat.getDrawable(
                context,
                R.drawable.tv_language_button_selected
            )
            else ContextCompat.getDrawable(
                context,
                R.drawable.item_list_selector
            )
        val genre = items[index]
        binding.genre = genre
        return binding.root
    }
}
