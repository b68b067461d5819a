package app.tv.core.util

import androidx.fragment.app.Fragment
import app.network.dralatra.DralatraRequest
import app.prefs.getPreferences
import app.prefs.json
import app.util.ViewUtils
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import kotlinx.serialization.decodeFromString

/** The VOD grid's query of a page of every movie: the request's fields plus page, language and year. */
fun Fragment.moviesQuery(request: DralatraRequest, page: Int): Map<String, String> =
    ViewUtils.createAllRequest(this, request, page, vodLanguageId(), vodYear())

/**
 * A page of one genre, with the stored language and year; [multipleGenres] (comma-separated movie
 * ids) narrows it to those titles, unfiltered like the favourites.
 */
fun Fragment.genreMoviesQuery(request: DralatraRequest, page: Int, genreId: String, multipleGenres: String = ""): Map<String, String> =
    if (multipleGenres.isNotEmpty()) {
        ViewUtils.buildParams(request, page, "").toMutableMap().also {
            it["genre_id"] = genreId
            it["ids"] = multipleGenres
        }
    } else {
        ViewUtils.createGenreRequest(this, request, page, genreId, vodLanguageId(), vodYear())
    }

/** A page of the favourite movies, by their comma-separated ids. */
fun favouriteMoviesQuery(request: DralatraRequest, page: Int, ids: String): Map<String, String> =
    ViewUtils.buildParams(request, page, "").toMutableMap().also { it["ids"] = ids }

/** The language the VOD language dialog stored ("All" or id 0: "", no filter). */
private fun Fragment.vodLanguageId(): String =
    json.decodeFromString<DralatraLanguage>(getPreferences(requireContext()).getString("lastVodLanguage", "")!!)
        .id?.takeIf { it > 0 }?.toString() ?: ""

/** The year the VOD year dialog stored ("All": "", no filter). */
private fun Fragment.vodYear(): String =
    json.decodeFromString<DralatraYear>(getPreferences(requireContext()).getString("lastVodYear", "")!!)
        .year?.takeIf { it.isNotEmpty() && it != "All" } ?: ""
