/*
 * Builds rows for a movie's subtitles, reusing bindings through the view tag and highlighting the
 * row at position. When a language list is given, each row shows the name of the language whose id
 * matches the subtitle's numeric languageId. The languageId "-2121" shows the subtitle's url
 * instead. Without a language list, the raw languageId is shown.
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
import com.welvania.iptv.api.models.dralatra.movies.MovieList

class MovieSubtitleListAdapter(
    private val context: Context,
    private val subtitles: List<MovieList.Data.Subtitle>,
    private val languages: List<DralatraLanguage>?
) :
    ListAdapter2<MovieList.Data.Subtitle>(context, subtitles) {

    /**
     * Always returns the row's root view, never null, despite the nullable return type.
     */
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

        val text = if (languages != null) {
            // languageId is asserted non-null here, so a subtitle without one throws when
            // languages are present.
            if (subtitles[index].languageId!! == "-2121")
                subtitles[index].url
            else {
                // This is a linear search in which the first language whose id matches wins and
                // returns early. For example, languageId "3" and a language with id 3 named
                // "English" gives "English". toInt throws if languageId is not numeric.
                for (i in languages.indices) {
                    val id = languages[i].id
                    val subtitleId = subtitles[index].languageId!!.toInt()
                    if (id != null && id == subtitleId) {
                        binding.text = languages[i].name
                        return binding.root
                    }
                }
                // no matching language: the row shows the raw languageId
                binding.text = subtitles[index].languageId
                return binding.root
            }

        } else items[index].languageId
        // Reached only for the "-2121" case and the no-language-list case; the other paths have
        // already returned.
        binding.text = text

        return binding.root
    }

}
