package com.welvania.iptv.api.models.dralatra.genrelist

import kotlinx.serialization.Serializable

/**
 * A VOD genre; names holds its translations. All three keys are required.
 */
@Serializable
data class DralatraGenreListItem(
    @JvmField
    val id: Int?,
    @JvmField
    val name: String?,
    @JvmField
    val names: List<Name?>?
)
