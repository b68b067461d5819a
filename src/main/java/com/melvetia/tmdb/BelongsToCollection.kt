package com.melvetia.tmdb

import kotlinx.serialization.Serializable

/**
 * Named by the TMDB models with no serializer of its own in the first commit; only id and name kept.
 */
@Serializable
data class BelongsToCollection(
    val id: Long? = 0L,
    val name: String? = ""
)
