/*
 * Holds the adult genre and title data as LiveData filled from DralatraRepository flows. Genres
 * are fetched once and kept while they have data. Each title request cancels the one before it, so
 * only the newest request can change movies. The public genres, movies and position properties
 * point to the same objects as their private backing fields, so observers and writers share one
 * LiveData each.
 */
package com.welvania.iptv.ui.view.adult

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import app.di.repository.TvDataHolder as TvRepository
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem
import com.welvania.iptv.api.models.dralatra.movies.MovieList
import com.welvania.iptv.base.BaseVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class AdultVM @Inject constructor(var dralatraRepository: DralatraRepository, tvRepository: TvRepository) : BaseVM() {
    private var _genres: MutableLiveData<Resource<List<DralatraGenreListItem>>> = MutableLiveData()

    private var _movies: MutableLiveData<List<MovieList.Data>> = MutableLiveData()
    private var _position = MutableLiveData<Int>()
    private var movieListJob: Job? = null

    fun getAdultGenres() {
        // Genres are only requested while none have been loaded yet
        if (genres.value?.data == null) {
            // viewModelScope runs on the main thread, so it is valid to set value directly inside
            // collect.
            viewModelScope.launch {
                dralatraRepository.getDralatraAdultGenres()
                    .collect {
                        // Each emitted Resource is stored as it comes, so observers see every
                        // state the repository sends.
                        genres.value = it
                    }
            }
        }
    }

    /**
     * Each call cancels the previous collection before starting its own, so only the latest
     * request decides what movies holds.
     */
    fun getAdultList(fieldMap: Map<String, String>) {
        movieListJob?.cancel()
        movieListJob = viewModelScope.launch {
            dralatraRepository.getMovieList(fieldMap)
                .collect {
                    // If data is null or is not a MovieList, movies is set to null.
                    val movieRes = it.data as? MovieList
                    movies.value = movieRes?.results
                }
        }
    }

    @JvmField
    var movieItems: ArrayList<MovieList.Data> = ArrayList()

    /**
     * genres is the same instance as _genres, so writes through either one reach the same
     * observers.
     */
    val genres: MutableLiveData<Resource<List<DralatraGenreListItem>>> = _genres

    val movies: MutableLiveData<List<MovieList.Data>> = _movies

    val position: MutableLiveData<Int> = _position
}
