/*
 * Each public method wraps a collector function in a cold flow, so nothing is requested until the
 * flow is collected, and every collection starts a new call. The collector gets this repository,
 * plus the call's arguments, and so reaches api and requestParams. An exception thrown upstream
 * goes to the matching error handler through catch. Because catch comes before
 * flowOn(Dispatchers.IO), the collector and the handler both run on the IO dispatcher.
 */
package app.iptv.core.repository

import app.data.Resource
import app.network.api.ApiService
import app.network.dralatra.DralatraRequest
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.menumovie.MenuMovie
import com.welvania.iptv.api.models.dralatra.movies.GetUrl
import com.welvania.iptv.api.models.dralatra.movies.MovieList
import com.welvania.iptv.api.models.dralatra.series.Data
import com.welvania.iptv.api.models.dralatra.series.DralatraSeries
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import com.welvania.iptv.repository.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The VOD API's calls (movies, series, genres, languages, years, menu movies) and the link
 * resolver, as flows of Resource: loading, then success or error. [requestParams] gives the device
 * headers and a fresh copy of the base form fields for each call.
 */
class DralatraRepository(@JvmField val api: ApiService, private val request: () -> DralatraRequest) {

    /**
     * Invokes the supplier on every call; nothing is cached here.
     */
    fun requestParams(): DralatraRequest = request()

    /**
     * genresErrorHandler only sees exceptions from genresCollector; an exception thrown by the
     * downstream collector passes through catch.
     */
    fun getGenres(): Flow<Resource<List<DralatraGenreListItem>>> =
        flow { genresCollector(this@DralatraRepository) }.catch { genresErrorHandler(it) }.flowOn(Dispatchers.IO)

    /** The series screen's genre list: the same call as [getGenres]. */
    fun getDralatraGenreList(): Flow<Resource<List<DralatraGenreListItem>>> = getGenres()

    /**
     * Same pattern as getGenres, with its own collector and error handler for the adult genres.
     */
    fun getDralatraAdultGenres(): Flow<Resource<List<DralatraGenreListItem>>> =
        flow { adultGenresCollector(this@DralatraRepository) }.catch { adultGenresErrorHandler(it) }.flowOn(Dispatchers.IO)

    fun getLanguages(): Flow<Resource<List<DralatraLanguage>>> =
        flow { languageCollector(this@DralatraRepository) }.catch { languageErrorHandler(it) }.flowOn(Dispatchers.IO)

    /**
     * Alias of getLanguages: each call builds a new flow on the same collector.
     */
    fun getDralatraLanguageList(): Flow<Resource<List<DralatraLanguage>>> = getLanguages()

    /**
     * params goes to the collector as given.
     */
    fun getMovies(params: Map<String, String>): Flow<Resource<MovieList>> =
        flow { moviesCollector(this@DralatraRepository, params) }.catch { moviesErrorHandler(it) }.flowOn(Dispatchers.IO)

    /**
     * Alias of getMovies with the same params.
     */
    fun getMovieList(params: Map<String, String>): Flow<Resource<MovieList>> = getMovies(params)

    /**
     * movieId goes to the collector unchanged.
     */
    fun getDralatraMovieDetail(movieId: String): Flow<Resource<MovieList.Data>> =
        flow { movieDetailCollector(this@DralatraRepository, movieId) }.catch { movieDetailErrorHandler(it) }.flowOn(Dispatchers.IO)

    fun getDralatraMovieYears(): Flow<Resource<List<DralatraYear>>> =
        flow { movieYearsCollector(this@DralatraRepository) }.catch { movieYearsErrorHandler(it) }.flowOn(Dispatchers.IO)

    fun getDralatraMenuMovies(): Flow<Resource<List<MenuMovie>>> =
        flow { menuMoviesCollector(this@DralatraRepository) }.catch { menuMoviesErrorHandler(it) }.flowOn(Dispatchers.IO)

    /**
     * The series search in SeriesRepository also ends here, so both share seriesErrorHandler.
     */
    fun getDralatraSeriesList(params: Map<String, String>): Flow<Resource<DralatraSeries>> =
        flow { seriesCollector(this@DralatraRepository, params) }.catch { seriesErrorHandler(it) }.flowOn(Dispatchers.IO)

    fun getDralatraSeriesDetail(seriesId: String): Flow<Resource<Data>> =
        flow { seriesDetailCollector(this@DralatraRepository, seriesId) }.catch { seriesDetailErrorHandler(it) }.flowOn(Dispatchers.IO)

    /**
     * Separate from getDralatraMovieYears: its own collector and error handler.
     */
    fun getDralatraSeriesYears(): Flow<Resource<List<DralatraYear>>> =
        flow { seriesYearsCollector(this@DralatraRepository) }.catch { seriesYearsErrorHandler(it) }.flowOn(Dispatchers.IO)

    /** The link resolver: the playable addresses of a source page. */
    fun getUrl(url: String): Flow<Resource<List<GetUrl>>> =
        flow { getUrlCollector(url, this@DralatraRepository) }.catch { getUrlErrorHandler(it) }.flowOn(Dispatchers.IO)
}
