/*
 * This is the series counterpart of the movie source listener. It branches on whether the list
 * holds XModel or GetUrl entries and hands the chosen one to SerieExoPlayerFragment together with
 * serieId. It then closes the quality dialog.
 */
package app.player.listeners

import android.view.View
import android.widget.AdapterView
import com.htetznaing.xgetter.model.XModel
import com.welvania.iptv.api.models.dralatra.movies.GetUrl
import com.welvania.iptv.ui.view.player.SerieExoPlayerFragment

class SerieSourceClickListener(
    private val models: List<*>,
    private val player: SerieExoPlayerFragment,
    private val urlRefs: List<*>,
    private var selectedUrl: String,
    private val serieId: Long

) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        adapterView: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The branch depends on the first element alone, so an empty list throws and mixed lists
        // would fail at the cast.
        if ((models[0] is XModel)) {
            // the entry at the clicked position is read but not kept
            urlRefs[position]
            selectedUrl = (models[position] as XModel).url
            // A fragment that is no longer added is dismissed instead of being asked to play.
            if (player.isAdded) {
                player.setModelPlayback(models[position] as XModel, serieId)
            } else
                player.dismiss()
        } else {
            val url = models[position] as GetUrl?
            val urlString = url?.url ?: ""
            if (urlString != "") {
                urlRefs[position]
                selectedUrl = urlString
                player.playFromUrl(urlString, serieId)
            }

        }


        // Closes the dialog whether or not anything was played.
        player.qualityDialog.dismiss()
    }
}
