package com.melvetia.tmdb.repository

import kotlinx.coroutines.delay
import java.io.IOException

class GetMovieRetryHandler  {
    
    suspend fun doRetry(exception: Throwable, attempts: Long): Boolean {
        exception.printStackTrace()
        if (exception is IOException) {
            // Network I/O failures are retried after a 10-second pause.
            delay(10000)
            return true
        }
        // Other Throwables, such as error responses and Errors, stop retrying.
        return false
    }
    
}
