/*
 * Drives the splash flow forward from the access-info result. On failure it starts activation with
 * a fixed code. On success it starts the content download. Each nested collect suspends inside
 * emit, so the upstream flow waits until the next stage finishes.
 */
package app.ui.splash

import com.welvania.iptv.data.Status
import com.welvania.iptv.ui.view.splash.SplashFragment
import kotlinx.coroutines.flow.FlowCollector
import app.data.Resource
import timber.log.Timber

class SplashAccessInfoCollector(
    private val fragment: SplashFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val resource = value as Resource<*>

        when (resource.status) {
            Status.FAILED -> {
                // The activation results are handled by SplashActivationCollector, which decides
                // whether to navigate to login.
                fragment.loginVm.doActivation("0000000000").collect(
                    SplashActivationCollector(fragment)
                )
            }

            Status.RUNNING -> {
                if (Timber.treeCount() > 0) Timber.d("LOADING getAccessInfo")
            }

            Status.SUCCESS -> {
                // tvViewModel is lazy, and reading its value here creates it on first use.
                fragment.tvViewModel.value.downloadContent().collect(
                    SplashCollector(fragment)
                )
            }
        }
    }

}
