/*
 * Supplies rows for an episode picker. Each row is inflated once from item_exo_episode, and its
 * binding is kept in the root view's tag for reuse. The row whose index equals position gets the
 * selected background. Every row is labelled with its 1-based ordinal.
 */
package app.player.sources.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.adapters.ListAdapter2
import app.ui.binding.EpisodeItemBinding
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.series.Episode

class EpisodeListAdapter(private val context: Context, list: List<Episode>) :
    ListAdapter2<Episode>(context, list) {
    override fun getView(index: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: EpisodeItemBinding
        // Recycled rows already carry their binding in the tag, so the cast below relies on every
        // row view coming from this method.
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            binding = DataBindingUtil.inflate(inflater, R.layout.item_exo_episode, parent, false)
            binding.root.tag = binding

        } else {
            binding = convertView.tag as EpisodeItemBinding
        }
        // Only the row at position is highlighted; all others use the selector drawable.
        val layout = if (position == index)
            R.drawable.tv_language_button_selected
        else
            R.drawable.tv_language_selector
        binding.container.background = ContextCompat.getDrawable(
            context,
            layout
        )
        val text = binding.label
        // The label is 1-based and ignores the Episode data: index 0 shows "Episode 1".
        text.text = "Episode ${index + 1}"
        return binding.root
    }

}
