package app.ui.model.device

/**
 * The account holder shown on the user settings screen.
 */
data class DeviceInfo(
    @JvmField
    val userName: String? = null,
    @JvmField
    val email: String? = null
)
