package com.melvetia.tmdb.repository

import com.welvania.iptv.data.Status

/**
 * A TMDB answer on its way to the VOD details: its status, the data and an error message.
 */
data class ImdbIdResource<out T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String
)
