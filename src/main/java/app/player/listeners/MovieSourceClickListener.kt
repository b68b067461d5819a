package app.player.listeners

import android.view.View
import android.widget.AdapterView
import app.data.models.stream.Stream
import com.welvania.iptv.api.models.dralatra.movies.GetUrl
import com.welvania.iptv.ui.view.player.ExoPlayerFragment
import kotlin.jvm.internal.Ref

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
        // The first entry decides how every row is read, so an empty models list throws here.
        if ((models[0] is Stream)) {
            // the entry at the clicked position is read but not kept
            urls[position]
            selectedUrl.element = (models[position] as Stream).url
            // selectedUrl is already updated even when I0(false, false) runs instead of playback.
            if (player.G()) {
                player.playFromModel(models[position] as Stream, serieId)
            } else
                player.I0(false, false)
        } else {
            val url = models[position] as GetUrl?
            val urlString = url?.url ?: ""
            // A null GetUrl or an empty url leaves the selection and player unchanged, yet the
            // dialog still closes.
            if (urlString != "") {
                urls[position]
                selectedUrl.element = urlString
                player.preparePlayer(urlString, serieId)
            }

        }
        player.qualityDialog.dismiss()
    }
}
