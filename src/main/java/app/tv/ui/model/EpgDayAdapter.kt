/*
 * Renders each DateKey as a row showing its label, giving the row at the adapter's position a
 * highlighted background and recycling view bindings through each root view's tag.
 */
package app.tv.ui.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.tv.ui.model.date.DateKey
import app.ui.adapters.ListAdapter2
import app.ui.binding.ItemEpgDayBinding
import androidx.core.content.ContextCompat
import com.rediptv.plus.R

class EpgDayAdapter(
    private val context: Context,
    data: List<DateKey>,
) : ListAdapter2<DateKey>(context, data) {
    override fun getView(index: Int, view: View?, parent: ViewGroup?): View {
        // A new view stores its binding in the root tag so a recycled view can reuse it without
        // inflating again; the cast below expects views made here.
        val binding: ItemEpgDayBinding = if (view == null) {
            ItemEpgDayBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                root.tag = this
            }
        } else {
            view.tag as ItemEpgDayBinding
        }
        binding.container.background =
            if (position == index) ContextCompat.getDrawable(
                context,
                R.drawable.tv_language_button_selected
            )
            else ContextCompat.getDrawable(context, R.drawable.epg_day_selector)

        val dateKey = items[index]
        binding.day = dateKey.label
        return binding.root
    }
}
