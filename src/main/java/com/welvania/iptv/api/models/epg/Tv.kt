/*
 * Serializable root holding one channel and a mutable list of programmes; the channel defaults to
 * a fresh Channel rather than null.
 */
package com.welvania.iptv.api.models.epg

import kotlinx.serialization.Serializable

@Serializable
data class Tv(

    var channel: Channel? = Channel(),

    var programme: MutableList<Programme> = mutableListOf()
)
