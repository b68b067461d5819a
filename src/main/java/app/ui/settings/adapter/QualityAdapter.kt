/*
 * Builds one row per quality string and highlights the row whose index matches the position
 * property inherited from ListAdapter2. A new row stores its binding in the view tag, and a
 * recycled row reads the binding back from that tag. Each bind also attaches a fresh touch
 * listener built from this adapter and the row index.
 */
package app.ui.settings.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.adapters.ListAdapter2
import app.ui.binding.ItemQualityBinding
import com.rediptv.plus.R

class QualityAdapter(
    private val context: Context,
    quality: List<String>,
    val onItemTouchListener: QualityOption
) : ListAdapter2<String>(context, quality) {

    @SuppressLint("ClickableViewAccessibility")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = null
        var binding: ItemQualityBinding? = null
        if (null == convertView) {
            val layoutInflater = LayoutInflater.from(context)
            binding = ItemQualityBinding.inflate(
                layoutInflater, parent, false
            )
            view = binding!!.root
            view?.tag = binding
        } else {
            view = convertView
            // A recycled row's tag must hold the binding stored when the row was inflated,
            // otherwise this cast throws.
            binding = view?.tag as ItemQualityBinding
        }
        val item = items[position]
        binding!!.setQuality(item)
        // For example, if the inherited position is 2, only row 2 gets the selected drawable and
        // every other row gets the genre selector.
        val selectedDrawableRes =
            if (position == this.position) R.drawable.tv_language_button_selected else R.drawable.vod_genre_selector
        binding.container.background = ContextCompat.getDrawable(context, selectedDrawableRes)
        // The listener is replaced on every bind, so a recycled row reports its current index
        // rather than the one it was first built for.
        binding.root.setOnTouchListener(QualityTouchListener(this, position))
        return binding.root
    }
}
