/*
 * Serializable credits holding one director string and a mutable list of actor names.
 */
package com.welvania.iptv.api.models.epg

import kotlinx.serialization.Serializable

@Serializable
data class Credits(

    var director: String? = "",

    var actor: MutableList<String>? = mutableListOf()
)
