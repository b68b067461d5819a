/*
 * Serializable root of the content list, holding the live items, with an empty list when the key
 * is absent.
 */
package com.welvania.iptv.api.models.contentlist

import kotlinx.serialization.Serializable

@Serializable
data class ContentList(
    val live: List<LiveItem> = emptyList()
)
