package app.tv.listeners

import app.data.Resource
import app.prefs.PrefsUtils
import com.welvania.iptv.api.models.contentindex.ContentIndex
import com.welvania.iptv.data.Status
import com.welvania.iptv.ui.view.tv.TvVM
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.encodeToString
import timber.log.Timber

/**
 * Passes on only successful resources. On success the VOD id of the content index is stored
 * and the favourite channels are reloaded; errors are logged.
 */
class LanguageFilterCollector<T>(
    private val upstream: FlowCollector<T>, private val viewModel: TvVM
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value must be a Resource. Any other type throws ClassCastException at this cast.
        val r = value as Resource<*>
        when (r.status) {
            Status.SUCCESS -> {
                val indexC: ContentIndex? =
                    r.data as ContentIndex?
                val vodId = indexC?.index?.vod?.id
                PrefsUtils.prefs(viewModel.context).edit()
                    .putString("dralatraApiToken", PrefsUtils.json.encodeToString(vodId))
                    .apply()
                viewModel.getAllFavChannels("lastTvLanguageId")
            }
            Status.ERROR -> Timber.e(r.message)
            else -> {}
        }
        // Only SUCCESS values reach upstream, and only after the side effects above have run.
        // Every other status stops here.
        if (r.status == Status.SUCCESS) upstream.emit(value)
    }
}
