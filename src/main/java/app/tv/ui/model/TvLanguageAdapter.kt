/*
 * Turns a list of CountryAndLanguage entries into rows. Each row's binding is inflated once or
 * recovered from a recycled view, then gets its entry. A row is highlighted when its index matches
 * the adapter's position field.
 */
package app.tv.ui.model

import app.ui.adapters.ListAdapter2
import app.ui.binding.ItemTvLanguageBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.rediptv.plus.R
import com.welvania.iptv.api.models.contentindex.ContentIndex.CountryAndLanguage

class TvLanguageAdapter(private val context: Context, data: List<CountryAndLanguage>) : ListAdapter2<CountryAndLanguage>(context, data) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding:ItemTvLanguageBinding
        if (convertView == null) {
            binding = ItemTvLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.root.tag = binding
        }
        else{
            binding = convertView.tag as ItemTvLanguageBinding
        }

        binding.language = items[position]

        // Both branches assign a background because a recycled row keeps its previous one; with
        // position 2, row 2 gets the selected drawable and rows 0, 1 and 3 get the list selector.
        if (this.position == position){
            binding.rootLayout.background = ContextCompat.getDrawable(context,R.drawable.tv_language_button_selected)
        }else{
            binding.rootLayout.background = ContextCompat.getDrawable(context,R.drawable.item_list_selector)
        }

        return binding.root
    }
}
