package app.network.api

import app.data.device.DeviceInfo
import com.welvania.iptv.repository.DeviceRepository
import com.welvania.iptv.sharedpref.model.RTime
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each panel request with the R-Auth header. AppModule fills rTime (from the "rTime"
 * preference) and deviceInfo; the splash replaces rTime when it has the server's time.
 */
class AuthHeaderInterceptor(val deviceRepository: DeviceRepository) : Interceptor {
    lateinit var rTime: RTime
    lateinit var deviceInfo: DeviceInfo

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("R-Auth", deviceRepository.buildHeader(rTime)).build())
}
