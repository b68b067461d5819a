package app.ui.adapter.year

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.adapters.ListAdapter2
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import app.ui.binding.ItemGridYearBinding

class YearAdapter(private val context: Context, data: List<DralatraYear>) :
    ListAdapter2<DralatraYear>(context, data) {

    /**
     * This field is overwritten on every getView call, so it refers only to the most recently
     * bound row.
     */
    lateinit  var binding : ItemGridYearBinding

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // This method acts as "ViewHolder"
        // The view is either a new 1 or the view to update
        if (convertView == null) {

            // There is no view at this position, we create a new 1.
            // In this case by inflating an xml layout
            val inflater = LayoutInflater
                .from(context)
            binding = ItemGridYearBinding.inflate(inflater, parent, false)

            // The binding is kept as the root's tag, so a recycled convertView can recover it
            // without inflating again.
            binding.root.setTag(binding)
        }

        else {
            // The view has already been created, we reuse its binding
            binding = convertView.tag as ItemGridYearBinding
        }

        // Highlight the selected year
        if(this.position == position) {
            // Both branches set a background because a recycled view may still carry another row's
            // highlight.
            binding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.tv_language_button_selected)
        }else {
            binding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.tv_language_selector)
        }

        binding.year = items[position]

        return binding.root
    }

}
