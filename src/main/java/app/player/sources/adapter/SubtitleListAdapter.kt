/*
 * Builds rows for a series episode's subtitles, reusing tagged bindings and highlighting the row
 * at position. With a language list, the label is the name of the language whose id equals the
 * subtitle's numeric languageId, or the raw languageId if none matches. The languageId "-2121"
 * shows the subtitle's url. Without a language list, the raw languageId is shown.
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
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.series.Subtitle

class SubtitleListAdapter(
    private val context: Context,
    private val subtitles: List<Subtitle>,
    private val languages: List<DralatraLanguage>?
) :
    ListAdapter2<Subtitle>(context, subtitles) {

    override fun getView(index: Int, convertView: View?, parent: ViewGroup?): View? {
        val binding: SubtitleItemBindingBase =
            if (convertView == null) {
                SubtitleItemBindingBase.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ).apply { root.tag = this }
            } else {
                convertView.tag as SubtitleItemBindingBase
            }

        binding.rootLayout.background = ContextCompat.getDrawable(
            context,
            if (position == index) R.drawable.tv_language_button_selected else R.drawable.item_list_selector
        )

        // The if-expression yields the text for the no-match, "-2121" and no-language-list cases;
        // only a matched language returns early.
        val text = if (languages != null) {
            // The non-null assertion throws for a subtitle lacking a languageId while languages
            // are present.
            if (subtitles[index].languageId!! == "-2121")
                subtitles[index].url
            else {
                for (i in languages.indices) {
                    val id = languages[i].id
                    // The first matching id wins; for example, languageId "5" matches a language
                    // with id 5. toInt throws for a non-numeric languageId.
                    val subtitleId = subtitles[index].languageId!!.toInt()
                    if (id != null && id == subtitleId) {
                        binding.setText(languages[i].name)
                        return binding.root
                    }
                }
                // no matching language: the raw languageId is shown as the text
                subtitles[index].languageId
            }

        } else items[index].languageId
        // Reached for every case except a matched language, which has already set its name and
        // returned.
        binding.setText(text)

        return binding.root
    }

}
