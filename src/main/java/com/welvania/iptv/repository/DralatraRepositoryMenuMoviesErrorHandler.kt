/*
 * Logs the failure's cause through Timber, then emits an error Resource with the message and the
 * throwable.
 */
package com.welvania.iptv.repository

import app.data.Resource
import com.welvania.iptv.api.models.dralatra.menumovie.MenuMovie
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<MenuMovie>>>.menuMoviesErrorHandler(e: Throwable) {
    timber.log.Timber.e(e.cause)
    emit(Resource.error(e.message!!, null, e))
}
