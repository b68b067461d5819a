/*
 * Serializable model with three nullable fields: plain, time and unix.
 */
package com.welvania.iptv.api.models.rauth

import kotlinx.serialization.Serializable

@Serializable
data class RAuth(
    val plain: String?,
    val time: String?,
    val unix: Int?
)
