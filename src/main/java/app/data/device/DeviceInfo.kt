package app.data.device

/**
 * The device as the panel and the VOD API know it, built once by AppModule.
 */
data class DeviceInfo(
    @JvmField
    val macAddress: String,
    @JvmField
    val serialNumber: String,
    val os: String,
    val appVersion: Int,
    val versionName: String,
    val language: String,
    val model: String,
    val manufacturer: String
)
