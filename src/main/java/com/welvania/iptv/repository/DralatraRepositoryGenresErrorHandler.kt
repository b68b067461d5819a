package com.welvania.iptv.repository

import app.data.Resource
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits e.message, or the throwable's string form when the message is null.
 */
internal suspend fun FlowCollector<Resource<List<DralatraGenreListItem>>>.genresErrorHandler(e: Throwable) {
    emit(Resource.error(e.message ?: e.toString(), null, e))
}
