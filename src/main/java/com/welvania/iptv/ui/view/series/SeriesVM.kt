/*
 * Holds the series screen's state in LiveData fields and fills them from repository flows started
 * in viewModelScope, so these loads stop when the ViewModel is cleared. Each loader hands its flow
 * to a collector object that receives this ViewModel, which gives that collector access to the
 * public fields here. Favourites are written through Room's CoroutinesRoom helpers. The favourite
 * ids are observed as a Room flow that reruns its query whenever series_fav changes. getSeriesList
 * calls getFavSeriesIdsForFavIcon on every request, and that method cancels the previous observer
 * so only one stays active.
 */
package com.welvania.iptv.ui.view.series

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.ui.series.handlers.SeriesListCollector
import app.ui.series.handlers.SeriesPageCollector
import app.ui.series.handlers.SeriesPrimaryResourceCollector
import app.ui.series.handlers.SeriesSecondaryResourceCollector
import app.ui.series.handlers.SeriesStatusCollector
import app.ui.series.handlers.SeriesTertiaryResourceCollector
import app.data.Resource
import app.iptv.core.data.local.dao.FavSeriesDeleteCallable
import app.iptv.core.data.local.dao.FavSeriesIdsQuery
import app.iptv.core.data.local.dao.FavSeriesInsertCallable
import app.iptv.core.data.local.entity.FavSeries
import app.iptv.core.repository.DralatraRepository
import app.iptv.core.repository.SeriesRepository
import app.tv.iptv.data.model.history.SeriesInfo
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.series.Data
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import com.welvania.iptv.base.BaseVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class SeriesVM(private var dralatraRepository : DralatraRepository, val seriesRepository: SeriesRepository) : BaseVM() {
    val favSeriesIds = MutableLiveData<List<Long>>()
    val isFavorite = MutableLiveData<Boolean>()
    @JvmField
    val genreList = MutableLiveData<Resource<List<DralatraGenreListItem>>>()
    @JvmField
    val languageList = MutableLiveData<Resource<List<DralatraLanguage>>>()
    val yearList = MutableLiveData<Resource<List<DralatraYear>>>()
    val seriesList = MutableLiveData<List<com.welvania.iptv.api.models.dralatra.series.Data>>()
    val seriesDetail = MutableLiveData<com.welvania.iptv.api.models.dralatra.series.Data>()
    val isLoading = MutableLiveData<Boolean>()
    var seriesItems = arrayListOf<com.welvania.iptv.api.models.dralatra.series.Data>()
    val page = MutableLiveData<Int>()
    val seriesCount = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    val refreshLiveData = MutableLiveData<Boolean>()
    /**
     * Starts as a bare Job so it is never null; each getSeriesList call replaces it, so it refers
     * only to the latest list request.
     */
    var loadJob: Job = Job()
    /**
     * Holds the running favourite-ids collector so the next call can cancel it before starting
     * another.
     */
    private var favIdsJob: Job? = null

    suspend fun insertFav(fav : FavSeries) {
        val seriesDao = seriesRepository.seriesDao
        // Passing true runs the insert callable inside a Room transaction and suspends until it
        // completes.
        CoroutinesRoom.execute(seriesDao.db, true, FavSeriesInsertCallable(seriesDao, fav))
    }

    suspend fun deleteFav(id : Long) {
        val seriesDao = seriesRepository.seriesDao
        // Same transactional path as insertFav, deleting by the series id.
        CoroutinesRoom.execute(seriesDao.db, true, FavSeriesDeleteCallable(seriesDao, id))
    }

    fun getLanguageList(): LiveData<Resource<List<DralatraLanguage>>> {
        // Fetches only when no data has been stored yet, so a value whose data is null still
        // triggers a new fetch.
        if (languageList.value?.data == null) {
            viewModelScope.launch {
                dralatraRepository.getDralatraLanguageList().collect(
                    SeriesSecondaryResourceCollector(this@SeriesVM)
                )
            }
        }
        // Returns at once; the collector fills the LiveData later.
        return languageList
    }

    // Observes the favourite series ids; the flow emits again whenever series_fav changes
    fun getFavSeriesIdsForFavIcon() {
        favIdsJob?.cancel()
        favIdsJob = viewModelScope.launch {
            val seriesDao = seriesRepository.seriesDao
            // The argument count is 0 because the SQL has no bind placeholders.
            val query = RoomSQLiteQuery.acquire("SELECT series_id FROM series_fav", 0)
            // false means no transaction; the table array tells Room which table's invalidations
            // make the flow run the query again.
            CoroutinesRoom.createFlow(seriesDao.db, false, arrayOf("series_fav"), FavSeriesIdsQuery(seriesDao, query))
                .collect(
                    SeriesListCollector(this@SeriesVM)
                )
        }
    }

    fun getSeriesList(map: Map<String, String>) {

        loadJob = viewModelScope.launch {
            // This starts its own coroutine in viewModelScope, so it is not a child of loadJob and
            // keeps collecting after loadJob is cancelled; each call replaces the previous
            // collector.
            getFavSeriesIdsForFavIcon()
            // The check avoids building the map string when no Timber tree is planted.
            if (Timber.treeCount() > 0) Timber.d("series request -> $map")
            dralatraRepository.getDralatraSeriesList(map).collect(
                SeriesPageCollector(this@SeriesVM)
            )
        }
    }

    fun getGenreList() {
        // Unlike getLanguageList, this has no cache check, so each call launches a fresh fetch.
        // The same holds for getSeriesDetail and getSeriesYearList.
        viewModelScope.launch {
            dralatraRepository.getDralatraGenreList().collect(
                SeriesPrimaryResourceCollector(this@SeriesVM)
            )
        }
    }



    fun getSeriesDetail(seriesId: String) {
        viewModelScope.launch {
            dralatraRepository.getDralatraSeriesDetail(seriesId)
                .collect(
                    SeriesStatusCollector(this@SeriesVM)
                )
        }
    }


    /**
     * These wrappers only forward to insertFav and deleteFav and share their transactional
     * behaviour.
     */
    suspend fun addFavSeries(fav : FavSeries) = insertFav(fav)

    suspend fun removeFavSeries(id : Long) = deleteFav(id)

    /**
     * Delegates directly to the repository and suspends until it returns.
     */
    suspend fun saveLastPosition(seriesInfo: SeriesInfo) = seriesRepository.saveLastPosition(seriesInfo)

    fun getSeriesYearList() {
        viewModelScope.launch {
            dralatraRepository.getDralatraSeriesYears()
                .collect(
                    SeriesTertiaryResourceCollector(this@SeriesVM)
                )
        }
    }
}
