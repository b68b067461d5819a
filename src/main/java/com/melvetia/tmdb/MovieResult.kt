/*
 * A TMDB movie reduced to its id; a missing id decodes as 0.
 */
package com.melvetia.tmdb

import kotlinx.serialization.Serializable

@Serializable
data class MovieResult(
    @JvmField
    val id: Long? = 0L
)
