/*
 * Continues the splash flow after activation with the fixed code. On failure it navigates to the
 * login screen. On success it runs the login check and hands each result to SplashStatusCollector.
 */
package app.ui.splash

import com.rediptv.plus.R
import com.welvania.iptv.data.Status
import com.welvania.iptv.ui.view.splash.SplashFragment
import kotlinx.coroutines.flow.FlowCollector
import app.data.Resource
import app.util.navigate
import kotlinx.coroutines.flow.catch
import timber.log.Timber

class SplashActivationCollector(
    private val fragment: SplashFragment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        val resource = value as Resource<*>

        when (resource.status) {
            // A failed result sends the user to login instead of continuing the splash chain.
            Status.FAILED -> fragment.navigate(R.id.action_splashFragment_to_loginFragment)
            Status.RUNNING -> {
                if (Timber.treeCount() > 0) Timber.d("doActivation, code: 0000000000")
            }

            Status.SUCCESS -> {
                // The catch block is empty, so an exception from loginCheck ends that flow quietly
                // instead of propagating out of emit.
                fragment.loginVm.loginCheck("0000000000").catch {

                }.collect(SplashStatusCollector(fragment))
            }
        }

    }

}
