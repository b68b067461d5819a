package com.welvania.iptv.sharedpref.model

import kotlinx.serialization.Serializable

/**
 * The clock pair kept under the "rTime" preference: ts is the device time and rx the server's
 * unix time, both in seconds, taken when the server time was fetched.
 */
@Serializable
data class RTime(
    @JvmField
    var ts: Long = 0,
    var rx: Long = 0
)
