package app.device

import app.network.api.ApiService
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The network module: the shared OkHttp builder and the three Retrofit instances of the panel API
 * (ApiService). The VOD API, the link resolver and the time server are called with absolute URLs.
 */
class NetworkConfig {

    companion object {
        /** The panel's address; the first commit names no panel host. */
        const val PANEL_URL = "https://panel.media.example/"

        /**
         * The one setting for the servers' address: the system property "iptv.server" (for example
         * http://127.0.0.1:8080). Unset, each call goes to the host the code names; set, every call
         * goes to that host, with its path kept.
         */
        const val SERVER_SETTING = "iptv.server"

        @JvmStatic
        fun route(url: String): String {
            val server = System.getProperty(SERVER_SETTING)
            if (server.isNullOrEmpty()) return url
            val path = url.indexOf('/', url.indexOf("://") + 3)
            return server.trimEnd('/') + (if (path < 0) "/" else url.substring(path))
        }
    }

    fun provideOkHttpBuilder(): OkHttpClient.Builder = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(route(request.url.toString())).build())
    }

    /** The panel API with the R-Auth interceptor. */
    fun provideRetrofit(client: OkHttpClient): Retrofit = panel(client)

    /** The panel API without the R-Auth interceptor: DeviceRepository and the time server. */
    fun provideAuthlessRetrofit(client: OkHttpClient): Retrofit = panel(client)

    /** A second panel API without the R-Auth interceptor. */
    fun provideAnonRetrofit(client: OkHttpClient): Retrofit = panel(client)

    private fun panel(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(PANEL_URL)
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
}
