/*
 * Maps DralatraLanguage items to rows: getView recovers a LanguageItemBinding from the recycled
 * view's tag or inflates one, then binds the item. It then chooses the selected or the
 * tv_language_selector background by comparing the row index with the adapter's position field.
 */
package app.ui.vod.language

import app.ui.adapters.ListAdapter2
import app.ui.binding.LanguageItemBinding as ItemVodLanguageBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage

/**
 * Same row pattern as the other language adapters, applied to DralatraLanguage items.
 */
class VodLanguageAdapter(private val context: Context, data: List<DralatraLanguage>) : ListAdapter2<DralatraLanguage>(context, data) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding:ItemVodLanguageBinding
        if (convertView == null) {
            binding = ItemVodLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.root.tag = binding
        }
        else{
            // The cast assumes every convertView passed back came from this getView, which tags
            // its root with the binding.
            binding = convertView.tag as ItemVodLanguageBinding
        }

        binding.language = items[position]

        // Only one row index can equal position, so at most one row shows
        // tv_language_button_selected.
        if (this.position == position){
            binding.rootLayout.background = ContextCompat.getDrawable(context,R.drawable.tv_language_button_selected)
        }else{
            binding.rootLayout.background = ContextCompat.getDrawable(context,R.drawable.tv_language_selector)
        }

        return binding.root
    }
}
