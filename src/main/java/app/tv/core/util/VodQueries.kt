package app.tv.core.util

import app.network.dralatra.DralatraRequest
import app.util.ViewUtils

/** The VOD grid's query of a page of every movie: the request's fields plus page. */
fun moviesQuery(request: DralatraRequest, page: Int): Map<String, String> =
    ViewUtils.buildParams(request, page, "")

/** A page of one genre; [multipleGenres] (comma-separated movie ids) narrows it to those titles. */
fun genreMoviesQuery(request: DralatraRequest, page: Int, genreId: String, multipleGenres: String = ""): Map<String, String> =
    ViewUtils.buildParams(request, page, "").toMutableMap().also {
        it["genre_id"] = genreId
        if (multipleGenres.isNotEmpty()) it["ids"] = multipleGenres
    }

/** A page of the favourite movies, by their comma-separated ids. */
fun favouriteMoviesQuery(request: DralatraRequest, page: Int, ids: String): Map<String, String> =
    ViewUtils.buildParams(request, page, "").toMutableMap().also { it["ids"] = ids }
