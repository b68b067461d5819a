package com.melvetia.tmdb.repository

import kotlinx.coroutines.delay

class GetMovieByIMDBIdRetryHandler  {
    
    suspend fun doRetry(exception: Throwable, attempts: Long): Boolean {
        exception.printStackTrace()
        if (exception is Exception) {
            // Any Exception is retried after a 10-second pause.
            delay(10000)
            return true
        }
        // Other Throwables, such as Errors, stop retrying.
        return false
    }
    
}
