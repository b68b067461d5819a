/*
 * Decodes sample panel, VOD and TMDB answers with a lenient Json that skips unknown keys, checking
 * which wire field feeds each model property. The VOD test also writes a decoded movie to a Parcel
 * and reads it back, expecting an equal object.
 */
package com.welvania.iptv.api.models

import android.os.Parcel
import com.melvetia.tmdb.IMDBId
import com.welvania.iptv.api.models.contentindex.ContentIndex
import com.welvania.iptv.api.models.dralatra.movies.MovieList
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiModelsTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun panelContentIndexDecodesWithItsWireNames() {
        val index = json.decodeFromString(ContentIndex.serializer(), """
            {"index":{"content_types":[{"id":"1","title":"Live"}],
              "countries":[{"code":"de","id":"2","name":"Germany"}],
              "languages":[{"code":"en","id":"4","sort":"1","title":"English"}],
              "genres":[{"id":"3","sort":"2","title":"News"}],
              "groups":[{"id":"2","item_id":"2","item_type":"0","sort":"5"}],
              "vod":{"api_token":"tok-1","base_url":"http://vod/api/v1/"}}}
        """).index!!
        assertEquals("Germany", index.countries!!.single()!!.name)
        // Languages and genres expose their title as name.
        assertEquals("English", index.languages!!.single()!!.name)
        assertEquals("News", index.genres!!.single()!!.name)
        val group = index.groups!!.single()!!
        // The group's type comes from item_type and its sortOrder from sort, and both stay
        // strings.
        assertEquals("0", group.type)
        assertEquals("5", group.sortOrder)
        // The VOD id property carries the api_token value.
        assertEquals("tok-1", index.vod!!.id)
        assertEquals("http://vod/api/v1/", index.vod!!.baseUrl)
        // a missing index falls back to an empty one, with an empty VOD token
        assertEquals("", json.decodeFromString(ContentIndex.serializer(), "{}").index!!.vod!!.id)
    }

    @Test
    fun vodMoviePageDecodesAndItsMoviePassesThroughAParcel() {
        val page = json.decodeFromString(MovieList.serializer(), """
            {"current_page":1,"last_page":3,"per_page":20,"total":41,"data":[
              {"id":7,"name":"Night Train","picture":"http://img/7.jpg","imdb_score":7.5,"language_id":4,
               "imdb_id":"tt0000007","is_fav":true,"genres":[{"id":3,"name":"Drama","type":"movie"}],
               "urls":[{"status":1,"url":"http://media/7.mp4","subtitle":[{"language":"4","url":"http://sub/7.vtt"}]}]}]}
        """)
        assertEquals(41, page.total)
        assertEquals(3, page.lastPage)
        val movie = page.results.single()
        assertEquals("Night Train", movie.title)
        assertEquals("http://img/7.jpg", movie.poster)
        assertEquals(7.5, movie.rating!!, 0.0)
        // movieId reads 4, the language_id value, not the id 7.
        assertEquals(4, movie.movieId)
        assertTrue(movie.isFavorite)
        val url = movie.urls!!.single()!!
        // The url's type is filled from status, here 1.
        assertEquals(1, url.type)
        assertEquals("http://media/7.mp4", url.url)
        assertEquals("4", url.subtitles!!.single()!!.languageId)
        assertEquals("http://sub/7.vtt", url.subtitles!!.single()!!.url)

        val parcel = Parcel.obtain()
        parcel.writeParcelable(movie, 0)
        // Rewinding to position 0 lets the read start at the parcelable that was just written.
        parcel.setDataPosition(0)
        // Equality after the round trip shows that every compared field is written and read in
        // matching order.
        assertEquals(movie, parcel.readParcelable(MovieList.Data::class.java.classLoader, MovieList.Data::class.java))
    }

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    @Test(expected = MissingFieldException::class)
    fun tmdbFindAnswerWithoutMovieResultsIsRefused() {
        // This first decode must succeed for the test to reach the next line. An answer with
        // movie_results maps its id 603 into results.
        assertEquals(603L, json.decodeFromString(IMDBId.serializer(), """{"movie_results":[{"id":603}]}""").results.single().id)
        // Without movie_results the decode throws MissingFieldException, which the test expects.
        // tv_results alone does not satisfy the model.
        json.decodeFromString(IMDBId.serializer(), """{"tv_results":[]}""")
    }
}
