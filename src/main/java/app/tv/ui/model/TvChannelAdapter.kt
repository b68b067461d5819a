/*
 * Binds each LiveItem to a channel row with its one-based number, a favourite icon and a DVR icon,
 * highlighting the row at the adapter's position and reusing bindings stored in root view tags.
 */
package app.tv.ui.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapters.ListAdapter2
import app.ui.binding.ItemTvChannelBinding
import app.util.hide
import app.util.show
import androidx.core.content.ContextCompat
import com.rediptv.plus.R
import com.welvania.iptv.api.models.contentlist.LiveItem

class TvChannelAdapter(
    private val context: Context,
    private val data: List<LiveItem>
) : ListAdapter2<LiveItem>(context, data) {
    override fun getView(index: Int, view: View?, parent: ViewGroup?): View {
        val binding: ItemTvChannelBinding = if (view == null) {
            ItemTvChannelBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                root.tag = this
            }
        } else {
            view.tag as ItemTvChannelBinding
        }
        binding.container.background =
            if (position == index) ContextCompat.getDrawable(
                context,
                R.drawable.tv_channellist_selected
            )
            else ContextCompat.getDrawable(
                context,
                R.drawable.item_list_selector
            )
        // A null isFav counts as not favourite.
        if (items[index].isFav == true) binding.tvFavIcon.show() else binding.tvFavIcon.hide()
        // The DVR icon is shown only for channels with a catch-up URL
        data[index].streams!!.apply {
            // streams must be non-null or the !! above throws; a null or empty dvr string hides
            // the icon, and the {time} substitution never changes whether the string is empty.
            when (dvr?.replace("{time}", "%s").isNullOrEmpty()) {
                true -> binding.tvDvrIcon.hide()
                false -> binding.tvDvrIcon.show()
            }
        }
        val liveItem = items[index]
        binding.item = liveItem
        // Numbers start at 1, so index 0 shows as channel 1.
        binding.number = index + 1
        return binding.root
    }
}
