/*
 * Handles a tap in the movie player's source list. When the list holds XModel entries, it records
 * the chosen URL and either plays the model or closes the player if it is no longer attached. When
 * it holds GetUrl entries, it records the URL and prepares it only if the URL is non-empty. The
 * quality dialog is then closed.
 */
package app.player.listeners

import android.view.View
import android.widget.AdapterView
import com.htetznaing.xgetter.model.XModel
import com.welvania.iptv.api.models.dralatra.movies.GetUrl
import com.welvania.iptv.ui.view.player.ExoPlayerFragment
import kotlin.jvm.internal.Ref

/**
 * selectedUrl is a Ref.ObjectRef, so writing its element changes the value seen by whoever else
 * holds the same reference.
 */
class MovieSourceClickListener(
    private val models: List<*>,
    private val player: ExoPlayerFragment,
    private val urls: ArrayList<*>,
    private val selectedUrl: Ref.ObjectRef<String>,
    private val serieId: Long

) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Only the first element's type picks the branch, so the list is treated as all XModel or
        // all GetUrl, and an empty list throws here.
        if ((models[0] is XModel)) {
            // the entry at the clicked position is read but not kept
            urls[position]
            selectedUrl.element = (models[position] as XModel).url
            // selectedUrl is already updated even when the player is dismissed instead of playing.
            if (player.isAdded) {
                player.playFromModel(models[position] as XModel, serieId)
            } else
                player.dismiss()
        } else {
            val url = models[position] as GetUrl?
            val urlString = url?.url ?: ""
            if (urlString != "") {
                urls[position]
                selectedUrl.element = urlString
                player.preparePlayer(urlString, serieId)
            }

        }
        // Runs on every path, including the skipped empty-URL case.
        player.qualityDialog.dismiss()
    }
}
