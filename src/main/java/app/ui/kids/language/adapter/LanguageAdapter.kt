/*
 * Supplies the rows of the kids language list from a list of languages and reuses recycled row
 * views. Each row's binding is kept in its root's tag, so a recycled view gets its binding back
 * without a new inflate.
 */
package app.ui.kids.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.adapters.ListAdapter2
import app.ui.binding.ItemKidsLanguageBinding
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage

/**
 * Rows of the kids language dialog (item_kids_language); the chosen position is highlighted.
 */
class LanguageAdapter(private val context: Context, data: List<DralatraLanguage>) : ListAdapter2<DralatraLanguage>(context, data) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: ItemKidsLanguageBinding
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_kids_language, parent, false)
            binding.root.tag = binding
        } else {
            // This cast holds for every view this adapter returned, because new rows get the tag
            // when created. A view from elsewhere would throw ClassCastException.
            binding = convertView.tag as ItemKidsLanguageBinding
        }
        // The row shows only the language's name.
        binding.setLanguage(items[position].name)
        // Both branches set the background, so a recycled row never keeps another row's highlight.
        binding.rootLayout.background = ContextCompat.getDrawable(context,
            if (this.position == position) R.drawable.kids_item_selected else R.drawable.kids_item_selector)
        return binding.root
    }
}
