/*
 * Builds settings menu rows from strings and highlights the row whose text equals
 * SettingsFragment.selectedCategory. Because the selection is shared static state rather than an
 * index, the highlight follows the category name wherever it sits in the list. Rows keep their
 * binding in the view tag so that a recycled row can reuse it.
 */
package app.ui.settings.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapters.ListAdapter2
import app.ui.binding.ItemSettinsMenuBinding
import com.rediptv.plus.R
import com.welvania.iptv.ui.view.settings.SettingsFragment

class SettingsMenuAdapter(
    private val context: Context, menu: List<String>
) : ListAdapter2<String>(context, menu) {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = null
        var binding: ItemSettinsMenuBinding? = null
        if (null == convertView) {
            val layoutInflater = LayoutInflater.from(context)
            binding = ItemSettinsMenuBinding.inflate(
                layoutInflater, parent, false
            )
            view = binding!!.root
            view?.tag = binding
        } else {
            view = convertView
            // Only views inflated by this method carry an ItemSettinsMenuBinding tag, and any
            // other convertView makes this cast fail.
            binding = view?.tag as ItemSettinsMenuBinding
        }
        val item = items[position]
        binding!!.setItem(item)
        // The comparison uses string equality, so two menu entries with the same text would both
        // be highlighted.
        val selectedDrawableRes = if (SettingsFragment.selectedCategory == item) {
            R.drawable.tv_language_button_selected
        } else {
            R.drawable.selector_tv_category
        }
        // The background is set on every bind, so a recycled row that was highlighted before is
        // reset to the normal selector.
        binding.container.background = context.getDrawable(selectedDrawableRes)
        return binding.root
    }

}
