/*
 * Supplies rows for a season picker. Each row is inflated once from item_exo_season, with its
 * binding stored in the root tag for reuse. It is highlighted when its index equals position, and
 * the Season object is handed to the binding.
 */
package app.player.sources.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.adapters.ListAdapter2
import app.ui.binding.SeasonItemBinding
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.series.Season

class SeasonListAdapter(private val context: Context, list: List<Season>) :
    ListAdapter2<Season>(context, list) {
    override fun getView(index: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: SeasonItemBinding
        // Fresh views are inflated and tagged; recycled ones reuse the tagged binding, so the cast
        // relies on rows coming only from here.
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            binding = DataBindingUtil.inflate(inflater, R.layout.item_exo_season, parent, false)
            binding.root.tag = binding

        } else {
            binding = convertView.tag as SeasonItemBinding
        }
        // Only the row at position gets the selected drawable.
        val layout = if (position == index)
            R.drawable.tv_language_button_selected
        else
            R.drawable.tv_language_selector
        binding.rootLayout.background = ContextCompat.getDrawable(
            context,
            layout
        )

        val season = items[index]
        // The row sets no text itself; the layout's binding expressions over this Season decide
        // what is shown.
        binding.season = season
        return binding.root
    }

}
