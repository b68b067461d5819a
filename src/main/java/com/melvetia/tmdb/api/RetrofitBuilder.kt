package com.melvetia.tmdb.api

import app.device.NetworkConfig
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * TMDB's Retrofit: its base URL, on the app's OkHttp builder (so the server setting routes it).
 */
object RetrofitBuilder {
    const val BASE_URL = "https://api.themoviedb.org/3/"

    @JvmStatic
    fun getClient(): OkHttpClient = NetworkConfig().provideOkHttpBuilder().build()

    @JvmStatic
    fun getRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
}
