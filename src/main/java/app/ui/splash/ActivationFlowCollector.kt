/*
 * Wraps a downstream collector for the activation flow, logs each Resource by its status, and
 * passes on only some of them.
 */
package app.ui.splash

import com.welvania.iptv.data.Status
import retrofit2.HttpException
import kotlinx.coroutines.flow.FlowCollector
import app.data.Resource
import timber.log.Timber

class ActivationFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val activationCode: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val resource = value as Resource<*>
        when (resource.status) {
            Status.FAILED -> Timber.e(resource.error)
            Status.RUNNING -> {
                // The debug message is built only when a logging tree is planted.
                if (Timber.treeCount() > 0) Timber.d("doActivation, code: " + activationCode)
            }
            Status.SUCCESS -> if (Timber.treeCount() > 0) Timber.d("doActivation status: " + resource.status)

        }

        // RUNNING results are never forwarded. A failure is forwarded only when its error is an
        // HttpException, so a failure caused by any other exception is logged and then dropped.
        if (resource.status === Status.SUCCESS || resource.error is HttpException) {
            upstream.emit(value)
        }
    }
}
