package app.network.dralatra

/**
 * What every VOD API call carries: the device headers (mac, serial) and the base form fields
 * (mac, serial, api_token). The screens get it injected and build their query maps from a copy of
 * [params].
 */
class DralatraRequest(
    @JvmField val headers: Map<String, String>,
    @JvmField val params: MutableMap<String, String>
)
