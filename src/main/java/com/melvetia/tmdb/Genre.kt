/*
 * A TMDB genre's id and name; both keys may be absent or null.
 */
package com.melvetia.tmdb

import kotlinx.serialization.Serializable

@Serializable
data class Genre(
    val id: Long? = 0L,
    val name: String? = ""
)
