/*
 * One crew member of a TMDB movie's credits; each key may be absent.
 */
package com.melvetia.tmdb

import kotlinx.serialization.Serializable

@Serializable
data class Crew(
    val id: Long? = 0L,
    val name: String? = "",
    val job: String? = "",
    val department: String? = ""
)
