package com.welvania.iptv.api.models.dralatra.genrelist

import kotlinx.serialization.Serializable

/**
 * A genre name in one language. Both keys are required.
 */
@Serializable
data class Name(
    @JvmField
    val language: String?,
    @JvmField
    val name: String?
)
