package com.welvania.iptv.ui.view.splash

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.data.Resource
import app.di.repository.RedIptvRepository
import app.network.api.AuthHeaderInterceptor
import app.ui.splash.AccessInfoFlow
import app.ui.splash.ActivationFlow
import app.ui.splash.LoginFlow
import com.welvania.iptv.api.models.access.AccessInfo
import com.welvania.iptv.api.models.activation.Activation
import com.welvania.iptv.api.models.rauth.RAuth
import com.welvania.iptv.base.BaseVM
import kotlinx.coroutines.flow.Flow

/**
 * The licence check: the server's clock for the R-Auth header, the access check and the activation
 * of a code, each through its flow in app/ui/splash.
 */
class LoginVM(
    val appContext: Context,
    private val redIptvRepository: RedIptvRepository,
    val rAuthInterceptor: AuthHeaderInterceptor
) : BaseVM() {

    val accessInfo = MutableLiveData<Resource<*>>()

    /** Fetches the server's time and keeps it as the R-Auth clock. */
    fun getRAuth(): Flow<Resource<RAuth>> = LoginFlow(redIptvRepository.getAuth(), this)

    /** Checks the subscription of this device for [code]. */
    fun loginCheck(code: String): Flow<Resource<AccessInfo>> =
        AccessInfoFlow(redIptvRepository.getAccessInfo(code), this, code)

    /** Activates [code] on this device. */
    fun doActivation(code: String): Flow<Resource<Activation>> =
        ActivationFlow(redIptvRepository.doActivation(code), code)
}
