package app.iptv.core.repository

import app.iptv.core.data.local.dao.SeriesDao
import app.tv.iptv.data.model.history.SeriesInfo

/**
 * Series data kept on the device (favourites and watch history, through [seriesDao]) and the series
 * search, which goes to the VOD API through [dralatraRepository].
 */
class SeriesRepository(val seriesDao: SeriesDao, private val dralatraRepository: DralatraRepository) {

    /** A page of series found by the keyword in [params]. */
    fun searchSeries(params: Map<String, String>) = dralatraRepository.getDralatraSeriesList(params)

    /** Stores the watch history of a series (one row per series). */
    suspend fun saveLastPosition(seriesInfo: SeriesInfo) = seriesDao.saveLastPosition(seriesInfo)

    /** The watch history of series [seriesId]; emits again on every change. */
    fun getSeriesWatchHistory(seriesId: Long) = seriesDao.getSeriesWatchHistory(seriesId)
}
