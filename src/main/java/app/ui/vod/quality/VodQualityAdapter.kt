/*
 * Lists quality labels as plain strings, binding each to a reused or freshly inflated
 * VodItemRootBinding row and marking the row at the adapter's position field with the selected
 * drawable.
 */
package app.ui.vod.quality

import app.ui.adapters.ListAdapter2
import app.ui.binding.VodItemRootBinding as ItemVodQualityBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.rediptv.plus.R

class VodQualityAdapter(private val context: Context, quality: MutableList<String>) : ListAdapter2<String>(context, quality) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding:ItemVodQualityBinding
        if (convertView == null) {
            binding = ItemVodQualityBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.root.tag = binding
        }
        else{
            binding = convertView.tag as ItemVodQualityBinding
        }

        binding.label = items[position]

        // Rows other than the selected one fall back to vod_genre_selector, and both branches run
        // so recycled rows drop a stale highlight.
        if (this.position == position){
            binding.rootLayout.background = ContextCompat.getDrawable(context,R.drawable.tv_language_button_selected)
        }else{
            binding.rootLayout.background = ContextCompat.getDrawable(context,R.drawable.vod_genre_selector)
        }

        return binding.root
    }
}
