/*
 * Handles the RAuth response by pairing the device clock with the server's unix value in an RTime.
 * The RTime is saved as JSON in preferences and given to the view model's interceptor. Only
 * successful results are forwarded downstream. Failures are logged and never forwarded.
 */
package app.ui.splash

import androidx.core.content.edit
import com.welvania.iptv.api.models.rauth.RAuth
import com.welvania.iptv.data.Status
import com.welvania.iptv.sharedpref.model.RTime
import com.welvania.iptv.ui.view.splash.LoginVM
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.encodeToString
import app.data.Resource
import app.prefs.json
import app.prefs.preferences
import timber.log.Timber

class RAuthFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val viewModel: LoginVM
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val resource = value as Resource<*>
        when (resource.status) {
            Status.FAILED -> Timber.e(resource.error)
            Status.RUNNING -> {
                if (Timber.treeCount() > 0) Timber.d("Loading RAuth")
            }

            Status.SUCCESS -> {
                // Milliseconds are divided by 1000 to get whole seconds, so 12_345 ms becomes 12,
                // which matches a unix-seconds value.
                val current = System.currentTimeMillis() / 1000
                // The unix value must be present: a null data or unix throws at the !! operator
                // and aborts the collection.
                val ruax = (resource.data as RAuth?)?.unix!!.toLong()
                val rTime = RTime(
                    ts = current,
                    rx = ruax
                )
                val preferences = viewModel.appContext.preferences
                preferences.edit {
                    // The value is stored under the key "rTime" so that it persists across app
                    // launches.
                    putString("rTime", json.encodeToString(rTime))
                }
                // The interceptor receives the same RTime instance that was just saved.
                viewModel.rAuthInterceptor.rTime = rTime
            }
        }
        if (resource.status === Status.SUCCESS) {
            upstream.emit(value)
        }
    }
}
