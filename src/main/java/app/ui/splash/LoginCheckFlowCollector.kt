package app.ui.splash

import com.welvania.iptv.data.Status
import com.welvania.iptv.ui.view.splash.LoginVM
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import app.data.Resource
import m1.a.b

class LoginCheckFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val viewModel: LoginVM,
    private val activationCode: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val resource = value as Resource<*>
        when (resource.status) {
            Status.FAILED -> b.a(resource.error)
            Status.RUNNING -> if (b.d() > 0) b.c(null, "getAccessInfo, code: " + activationCode)

            Status.SUCCESS -> {
                if (b.d() > 0) b.c(null, "getAccessInfo status: " + resource.status)
                // accessInfo receives a fresh success Resource before the value is passed
                // upstream.
                viewModel.accessInfo.k(Resource.success(resource.data))
            }
        }
        // A success, or a failure caused by an HttpException, is forwarded; RUNNING values and
        // other failures are not.
        if (resource.status === Status.SUCCESS || resource.error is HttpException) {
            upstream.emit(value)
        }
    }
}
