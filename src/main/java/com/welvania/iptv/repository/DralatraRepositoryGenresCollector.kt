/*
 * Builds the movie genre list for display: emits loading, fetches the movie genres, copies them
 * into a mutable list, prepends three fixed entries and emits the result as success.
 */
package com.welvania.iptv.repository

import app.data.Resource
import app.iptv.core.repository.DralatraRepository
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem
import com.welvania.iptv.api.models.dralatra.genrelist.Name
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<DralatraGenreListItem>>>.genresCollector(repository: DralatraRepository) {
    emit(Resource.loading(null))
    // toMutableList gives a new list, so the fixed entries can be inserted without touching the
    // list the API returned.
    val list = repository.api.getGenres(
        "https://vod.media.example/api/v1/genres",
        repository.requestParams().headers,
        repository.requestParams().params,
        "movies"
    ).toMutableList()
    // Fixed entries shown before the genres from the server
    list.add(
        0,
        DralatraGenreListItem(
            id = -1,
            name = "All",
            names = mutableListOf(
                Name("eng", "All"),
                Name("tr", "Hepsi")
            )
        )
    )

    // Inserts run at indices 0, 1, 2 in that order, so the result starts All, Favorites, Continue
    // To Watch, then the server genres; an empty server list yields just these three.
    list.add(
        1,
        DralatraGenreListItem(
            id = -2,
            name = "Favorites",
            names = mutableListOf(
                Name("eng", "Favorites"),
                Name("tr", "Favoriler")
            )
        )
    )
    list.add(
        2,
        DralatraGenreListItem(
            id = -3,
            name = "Continue To Watch",
            names = mutableListOf(
                Name("eng", "Continue To Watch"),
                Name("tr", "Izlemeye Devam Et")
            )
        )
    )
    emit(Resource.success(list))
}
