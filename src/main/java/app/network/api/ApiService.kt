/*
 * Declares the Retrofit endpoints the app calls. The four init and contents requests are relative
 * paths under the client's base URL, with code, serial, mac and applicationType placed into path
 * segments. getAuth and getText are plain GETs to a url the caller supplies, while the other
 * url-taking calls send their arguments as a form-encoded POST body. Calls that return a model
 * type suspend until the body is converted and throw on a non-2xx reply, whereas getText hands
 * back the Response so the status and body can be inspected.
 */
package app.network.api

import com.welvania.iptv.api.models.access.AccessInfo
import com.welvania.iptv.api.models.activation.Activation
import com.welvania.iptv.api.models.dralatra.genrelist.DralatraGenreListItem
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage
import com.welvania.iptv.api.models.dralatra.menumovie.MenuMovie
import com.welvania.iptv.api.models.dralatra.movies.GetUrl
import com.welvania.iptv.api.models.dralatra.movies.MovieList
import com.welvania.iptv.api.models.dralatra.series.DralatraSeries
import com.welvania.iptv.api.models.dralatra.series.Data
import com.welvania.iptv.api.models.dralatra.year.DralatraYear
import com.welvania.iptv.api.models.contentindex.ContentIndex
import com.welvania.iptv.api.models.contentlist.ContentList
import com.welvania.iptv.api.models.rauth.RAuth

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Network api calls
 */
interface ApiService {

    /**
     * Fetches RAuth
     */
    @GET
    suspend fun getAuth(@Url url: String): RAuth

    /**
     * Fetches AccessInfo
     */
    @GET("init/access/{code}/{serial}/{mac}/{applicationType}")
    suspend fun getAccessInfo(
        @Path("code") code: String,
        @Path("serial") serial: String,
        @Path("mac") mac: String,
        @Path("applicationType") applicationType: Int
    ): AccessInfo


    /**
     * Fetches Activation
     */
    @GET("init/activation/{code}/{serial}/{mac}/{applicationType}")
    suspend fun getActivation(
        @Path("code") code: String,
        @Path("serial") serial: String,
        @Path("mac") mac: String,
        @Path("applicationType") applicationType: Int
    ): Activation


    /**
     * Fetches ContentIndex
     */
    @GET("contents/index/0/0/{serial}/{mac}/{applicationType}")
    suspend fun getContentIndex(
        @Path("serial") serial: String,
        @Path("mac") mac: String,
        @Path("applicationType") applicationType: Int
    ): ContentIndex


    /**
     * Fetches ContentList
     */
    @GET("contents/list/0/0/{serial}/{mac}/{applicationType}")
    suspend fun getContentList(
        @Path("serial") serial: String,
        @Path("mac") mac: String,
        @Path("applicationType") applicationType: Int
    ): ContentList

    /**
     * Posts fieldMap as form fields to url, adds every entry of header as a request header, and
     * decodes the reply as a list of languages.
     */
    @FormUrlEncoded
    @POST
    suspend fun getLanguages(
        @Url url: String,
        @HeaderMap header: Map<String, String>,
        @FieldMap fieldMap: Map<String, String>
    ): List<DralatraLanguage>

    /**
     * Same request shape as getLanguages, with the reply decoded as a list of years.
     */
    @FormUrlEncoded
    @POST
    suspend fun getYears(
        @Url url: String,
        @HeaderMap header: Map<String, String>,
        @FieldMap fieldMap: Map<String, String>
    ): List<DralatraYear>

    /**
     * Like getYears, but it also sets a type header from its own argument in addition to the
     * header map.
     */
    @FormUrlEncoded
    @POST
    suspend fun getGenres(
        @Url url: String,
        @HeaderMap header: Map<String, String>,
        @FieldMap fieldMap: Map<String, String>,
        @Header("type") type: String
    ): List<DralatraGenreListItem>

    /**
     * The result is the series Data model, not the DralatraSeries model that getSeriesDetails
     * returns.
     */
    @FormUrlEncoded
    @POST
    suspend fun getSeries(
        @Url url: String,
        @HeaderMap header: Map<String, String>,
        @FieldMap fieldMap: Map<String, String>
    ): Data

    /**
     * Same form POST pattern, with the reply decoded as a whole MovieList.
     */
    @FormUrlEncoded
    @POST
    suspend fun getMovies(
        @Url url: String,
        @HeaderMap header: Map<String, String>,
        @FieldMap fieldMap: Map<String, String>
    ): MovieList

    /**
     * Same request shape as getMovies, but the reply is decoded as a single MovieList.Data entry
     * rather than a whole MovieList.
     */
    @FormUrlEncoded
    @POST
    suspend fun getMovie(
        @Url url: String,
        @HeaderMap header: Map<String, String>,
        @FieldMap fieldMap: Map<String, String>
    ): MovieList.Data

    /**
     * Takes no header map, so the request carries only the form fields.
     */
    @FormUrlEncoded
    @POST
    suspend fun getMovieUrl(
        @Url url: String,
        @FieldMap fieldMap: Map<String, String>
    ): List<GetUrl>

    @FormUrlEncoded
    @POST
    suspend fun getSeriesDetails(
        @Url url: String,
        @HeaderMap header: Map<String, String>,
        @FieldMap fieldMap: Map<String, String>
    ): DralatraSeries

    /**
     * Returns the raw Response, so a non-2xx reply does not throw and the caller must check
     * isSuccessful before reading the body.
     */
    @GET
    suspend fun getText(@Url url: String): Response<String>

    /**
     * Same form POST pattern as the other catalogue calls, decoded as a list of menu movies.
     */
    @FormUrlEncoded
    @POST
    suspend fun getMenuMovies(
        @Url url: String,
        @HeaderMap header: Map<String, String>,
        @FieldMap fieldMap: Map<String, String>
    ): List<MenuMovie>
}
