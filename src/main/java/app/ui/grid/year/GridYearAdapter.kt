/*
 * Shows DralatraYear values in a grid, reusing each cell's binding through the view tag and
 * highlighting the cell whose index equals the adapter's position field.
 */
package app.ui.grid.year

import app.ui.adapters.ListAdapter2
import app.ui.binding.ItemGridYearBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.year.DralatraYear

class GridYearAdapter(private val context: Context, data: List<DralatraYear>) : ListAdapter2<DralatraYear>(context, data) {
    /**
     * Shared across calls and overwritten by every getView, so it only refers to the most recently
     * bound cell; reading it before the first getView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemGridYearBinding

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        if (convertView == null) {
            binding = ItemGridYearBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.root.tag = binding
        }
        else{
            binding = convertView.tag as ItemGridYearBinding
        }

        // The else branch resets the background of a recycled cell that was highlighted before.
        if (this.position == position){
            binding.rootLayout.background = ContextCompat.getDrawable(context,R.drawable.tv_language_button_selected)
        }else{
            binding.rootLayout.background = ContextCompat.getDrawable(context,R.drawable.tv_language_selector)
        }

        binding.year = items[position]

        return binding.root
    }
}
