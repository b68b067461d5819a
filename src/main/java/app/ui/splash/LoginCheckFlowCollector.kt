/*
 * Wraps a downstream collector for the access-info check and logs each Resource. A successful
 * result is also published to the view model before being forwarded.
 */
package app.ui.splash

import com.welvania.iptv.data.Status
import com.welvania.iptv.ui.view.splash.LoginVM
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import app.data.Resource
import timber.log.Timber

class LoginCheckFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val viewModel: LoginVM,
    private val activationCode: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val resource = value as Resource<*>
        when (resource.status) {
            Status.FAILED -> Timber.e(resource.error)
            Status.RUNNING -> if (Timber.treeCount() > 0) Timber.d("getAccessInfo, code: " + activationCode)

            Status.SUCCESS -> {
                if (Timber.treeCount() > 0) Timber.d("getAccessInfo status: " + resource.status)
                // A new success Resource is posted with the same data, so observers of accessInfo
                // see the data even if the downstream collector ignores it.
                viewModel.accessInfo.postValue(Resource.success(resource.data))
            }
        }
        // Only successes and failures caused by an HttpException reach the downstream collector,
        // while RUNNING results and other failures stop here.
        if (resource.status === Status.SUCCESS || resource.error is HttpException) {
            upstream.emit(value)
        }
    }
}
