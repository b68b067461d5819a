/*
 * Loads the VOD screen's data into LiveData fields: genre, language and year lists, pages of
 * movies, one movie's detail and the ids of favourite VODs. Most getters launch a coroutine in
 * viewModelScope that collects a repository flow. The collector receives this view model, so the
 * collector, not the getter, writes the result into the matching field. Genre, language and year
 * lists are fetched again only while their Resource holds no data. Favourites bypass the
 * repository and go through Room on vodRepo's DAO: writes run as transactions, and a Room flow on
 * vod_fav keeps favVodIds current.
 */
package com.welvania.iptv.ui.view.vod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.Resource
import app.db.dao.DeleteVodFavByIdCallable
import app.db.dao.FavVodIdsCallable
import app.db.dao.InsertVodFavCallable
import com.welvania.iptv.data.local.entity.Favorite
import app.vod.listeners.VodLanguagesCollector
import app.vod.listeners.VodFavIdsCollector
import app.vod.listeners.VodYearsCollector
import app.vod.listeners.VodGenresCollector
import app.vod.listeners.VodMoviesCollector
import app.vod.listeners.MovieDetailCollector
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.movies.MovieList.Data
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import com.welvania.iptv.base.BaseVM
import app.iptv.core.repository.DralatraRepository
import com.welvania.iptv.repository.VodRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VodVM(
    var dralatraRepository: DralatraRepository,
    val vodRepo: VodRepository
) : BaseVM() {
    /**
     * Reassigned by every getMovieList call to that call's coroutine. It starts as a plain Job, so
     * it is never null.
     */
    var movieListJob: Job = Job()
    /**
     * Null until the first favourites query. Each new query cancels the old job, so only one Room
     * flow feeds favVodIds at a time.
     */
    private var favVodIdsJob: Job? = null
    val selectedPage: MutableLiveData<Int> = MutableLiveData()
    @JvmField val genreList: MutableLiveData<Resource<List<DralatraGenreListItem>>> = MutableLiveData()
    @JvmField val languageList: MutableLiveData<Resource<List<DralatraLanguage>>> = MutableLiveData()
    @JvmField val yearList: MutableLiveData<Resource<List<DralatraYear>>> = MutableLiveData()
    @JvmField val movies: MutableLiveData<List<Data>?> = MutableLiveData()
    @JvmField val movieDetail: MutableLiveData<Resource<Data>> = MutableLiveData()
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val errorState: MutableLiveData<Boolean> = MutableLiveData()
    val emptyState: MutableLiveData<Boolean> = MutableLiveData()
    // Empty until the first favourites query lands, as a page of movies may arrive first
    @JvmField val favVodIds: MutableLiveData<List<Long>> = MutableLiveData(emptyList())
    @JvmField var movieDataList: ArrayList<Data> = ArrayList()
    @JvmField val totalItems: MutableLiveData<Int> = MutableLiveData()
    /** Set by the kids language and year dialogs: the kids grid reloads. */
    @JvmField val refreshTrigger: MutableLiveData<Boolean> = MutableLiveData()
    /** Set by the VOD language and year dialogs: the VOD grid reloads its genre with the new filter. */
    @JvmField val live: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Suspends until Room has run the insert inside a transaction (the true flag) on Room's own
     * executor.
     */
    suspend fun saveFavourite(favourite: Favorite) {
        val vodDao = vodRepo.vodDao
        CoroutinesRoom.execute(vodDao.db, true, InsertVodFavCallable(vodDao, favourite))
    }

    /**
     * Same transactional path as saveFavourite, deleting by VOD id instead.
     */
    suspend fun removeFavourite(vodId: Long) {
        val vodDao = vodRepo.vodDao
        CoroutinesRoom.execute(vodDao.db, true, DeleteVodFavByIdCallable(vodDao, vodId))
    }

    fun getGenreList(): LiveData<Resource<List<DralatraGenreListItem>>> {
        // Fetches only while no data is held, so an empty or failed Resource with null data
        // triggers a new request. The same LiveData is returned at once in every case and is
        // filled later by the collector.
        if (genreList.value?.data == null) {
            viewModelScope
                .launch {
                    val flow = dralatraRepository.getGenres()
                    flow.collect(VodGenresCollector(this@VodVM))
                }
        }
        return genreList
    }

    fun getLanguageList(): LiveData<Resource<List<DralatraLanguage>>> {
        // Same load-once rule as the genre list.
        if (languageList.value?.data == null) {
            viewModelScope
                .launch {
                    val flow = dralatraRepository.getLanguages()
                    flow.collect(VodLanguagesCollector(this@VodVM))
                }
        }
        return languageList
    }

    /** The language list as the players read it: subtitles are labelled with these languages. */
    fun getSubtitles() = getLanguageList()

    /**
     * Nothing is cached or cancelled here. Every call starts another collection, and each one
     * writes movieDetail as its results arrive.
     */
    fun getMovieDetail(movieId: String) {
        viewModelScope
            .launch {
                val flow = dralatraRepository.getDralatraMovieDetail(movieId)
                flow.collect(MovieDetailCollector(this@VodVM))
            }
    }

    fun getFavVodIdsForFavIcon() {
        favVodIdsJob?.cancel()
        favVodIdsJob = viewModelScope
            .launch {
                // Room flow that emits the favourite VOD ids again whenever vod_fav changes
                val vodDao = vodRepo.vodDao
                // Zero bind arguments, since the SQL has no placeholders.
                val query = RoomSQLiteQuery.acquire("SELECT vod_id FROM vod_fav", 0)
                // false means the query runs outside a transaction. The table array names what
                // Room watches: any change to vod_fav makes the flow query again.
                val flow = CoroutinesRoom.createFlow(
                    vodDao.db,
                    false,
                    arrayOf("vod_fav"),
                    FavVodIdsCallable(vodDao, query)
                )
                flow.collect(VodFavIdsCollector(this@VodVM))
            }
    }

    fun getMovieList(fieldMap: Map<String, String>) {
        movieListJob = viewModelScope
            .launch {
                // Returns at once, since it only launches its own job. Favourite ids therefore
                // load beside the movie page rather than before it.
                getFavVodIdsForFavIcon()

                val flow = dralatraRepository.getMovies(fieldMap)
                flow.collect(VodMoviesCollector(this@VodVM))
            }
    }

    /** The menu's background trailers. */
    fun getDralatraMenuMovies() = dralatraRepository.getDralatraMenuMovies()

    fun getMovieYearList(): MutableLiveData<Resource<List<DralatraYear>>> {
        // Same load-once rule as the genre list, but the mutable field itself is returned.
        if (yearList.value?.data == null) {
            viewModelScope
                .launch {
                    val flow = dralatraRepository.getDralatraMovieYears()
                    flow.collect(VodYearsCollector(this@VodVM))
                }
        }
        return yearList
    }
}
