package app.player.listeners

import android.view.View
import android.widget.AdapterView
import app.data.models.stream.Stream
import com.welvania.iptv.api.models.dralatra.movies.GetUrl
import com.welvania.iptv.ui.view.player.SerieExoPlayerFragment
import kotlin.jvm.internal.Ref

/**
 * urlRefs.element must hold an ArrayList at least as long as models, or a click throws.
 */
class SerieSourceClickListener(
    private val models: List<*>,
    private val player: SerieExoPlayerFragment,
    private val urlRefs: Ref.ObjectRef<*>,
    private val selectedUrl: Ref.ObjectRef<String>,
    private val serieId: Long

) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The type of the first entry decides how every row is read; an empty list throws here.
        if ((models[0] is Stream)) {
            // the entry at the clicked position is read but not kept
            (urlRefs.element as ArrayList<*>)[position]
            selectedUrl.element = (models[position] as Stream).url
            if (player.G()) {
                player.playSourceModel(models[position] as Stream, serieId)
            } else
                player.I0(false, false)
        } else {
            val url = models[position] as GetUrl?
            val urlString = url?.url ?: ""
            // A null or empty url changes nothing, but the dialog is dismissed anyway.
            if (urlString != "") {
                (urlRefs.element as ArrayList<*>)[position]
                selectedUrl.element = urlString
                player.playFromUrl(urlString, serieId)
            }

        }


        player.qualityDialog.dismiss()
    }
}
