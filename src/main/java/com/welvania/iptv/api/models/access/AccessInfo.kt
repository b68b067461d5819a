package com.welvania.iptv.api.models.access

import kotlinx.serialization.Serializable

/**
 * Answer of the panel's init/access call; callers read only the first package.
 */
@Serializable
data class AccessInfo(
    @JvmField
    val packages: List<Package>? = emptyList()
) {
    /**
     * A subscription package; the dates are kept as the panel's text.
     */
    @Serializable
    data class Package(
        @JvmField
        val status: String? = "",
        @JvmField
        val startDate: String? = "",
        @JvmField
        val endDate: String? = "",
        @JvmField
        val expireDate: String? = ""
    )
}
