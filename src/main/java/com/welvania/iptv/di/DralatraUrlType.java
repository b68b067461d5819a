/*
 * Maps each backend endpoint the app calls to a fixed absolute URL string, so callers choose a
 * request target by constant and read its url field.
 */
package com.welvania.iptv.di;

public enum DralatraUrlType {
    DEVICE_LOGIN("https://vod.streamhost.example/api/v1/devices/login"),
    DEVICE_INFO("https://vod.streamhost.example/api/v1/devices/me"),
    MENU_MOVIES("https://vod.streamhost.example/api/v1/movies/initmovies"),
    GENRE_LIST("https://vod.streamhost.example/api/v1/genres"),
    LANGUAGE_LIST("https://vod.streamhost.example/api/v1/languages"),
    MOVIE_LIST("https://vod.streamhost.example/api/v1/movies"),
    MOVIE_YEARS_LIST("https://vod.streamhost.example/api/v1/movies/years"),
    MOVIE_DIRECTORS_LIST("https://vod.streamhost.example/api/v1/movies/directors"),
    SERIES_LIST("https://vod.streamhost.example/api/v1/series"),
    SERIES_YEARS_LIST("https://vod.streamhost.example/api/v1/series/years");

    /**
     * Set once by the constructor; each constant keeps its own address and it cannot change
     * afterwards.
     */
    public final String url;

    DralatraUrlType(String url) {
        this.url = url;
    }

    /**
     * Builds a fresh ten-element array in declaration order on every call, so a caller that
     * modifies it does not affect other callers.
     */
    public static final DralatraUrlType[] allValues() {
        return new DralatraUrlType[]{DEVICE_LOGIN, DEVICE_INFO, MENU_MOVIES, GENRE_LIST, LANGUAGE_LIST, MOVIE_LIST,
                MOVIE_YEARS_LIST, MOVIE_DIRECTORS_LIST, SERIES_LIST, SERIES_YEARS_LIST};
    }
}
