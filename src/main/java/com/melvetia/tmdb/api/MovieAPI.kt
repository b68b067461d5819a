package com.melvetia.tmdb.api

import com.melvetia.tmdb.IMDBId
import com.melvetia.tmdb.MovieContent
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The TMDB calls the VOD details make: a movie by its IMDb id, and a movie with its credits.
 */
interface MovieAPI {

    @GET("find/{external_id}")
    suspend fun findByExternalId(
        @Path("external_id") externalId: String,
        @Query("external_source") externalSource: String
    ): IMDBId

    @GET("movie/{movie_id}")
    suspend fun getMovie(
        @Path("movie_id") movieId: String,
        @Query("append_to_response") appendToResponse: String,
        @Query("language") language: String
    ): MovieContent
}
