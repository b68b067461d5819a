/*
 * Wraps a series list failure as an error Resource with its message, null data and the throwable.
 */
package com.welvania.iptv.repository

import app.data.Resource
import com.welvania.iptv.api.models.dralatra.series.DralatraSeries
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<DralatraSeries>>.seriesErrorHandler(e: Throwable) {
    emit(Resource.error(e.message!!, null, e))
}
