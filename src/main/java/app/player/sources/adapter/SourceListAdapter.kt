/*
 * Builds rows for a series episode's source URLs, the same way as the movie source rows but over
 * series Url items. Each row reuses its tagged binding, is highlighted at position, and is titled
 * "SourceN" with a suffix when subtitles exist. urls is a @JvmField, so it is exposed as a public
 * field with no getter.
 */
package app.player.sources.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.adapters.ListAdapter2
import app.ui.binding.SubtitleItemBindingBase
import com.rediptv.plus.R
import com.welvania.iptv.api.models.dralatra.series.Url

class SourceListAdapter(private val context: Context, @JvmField val urls: List<Url>) :
    ListAdapter2<Url>(context, urls) {
    override fun getView(index: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: SubtitleItemBindingBase
        // A binding is inflated only for a fresh view and kept in its tag for later reuse.
        if (convertView == null) {
            binding = SubtitleItemBindingBase.inflate(
                LayoutInflater.from(context),
                parent,
                false
            ).apply { root.tag = this }
        } else {
            binding = convertView.tag as SubtitleItemBindingBase
        }
        binding.rootLayout.background = ContextCompat.getDrawable(
            context, if (position == index) R.drawable.tv_language_button_selected else
                R.drawable.item_list_selector,
        )

        // The title is 1-based: index 0 with a non-empty subtitles list gives
        // "Source1(subtitled)".
        var currentTitle = "Source${index + 1}"

        // A null or empty subtitles list keeps the plain title.
        if(urls[index].subtitles != null){
            if(!urls[index].subtitles.isNullOrEmpty()){
                currentTitle += "(subtitled)"
            }
        }

        binding.setText(currentTitle)

        return binding.root
    }
}
