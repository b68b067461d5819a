package app.data

import com.welvania.iptv.data.Status

/**
 * A value on its way from a repository to a screen: its [status], the data (null while loading
 * or after a failure), an error message and the error itself. Java observers read the fields
 * directly.
 */
data class Resource<out T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String?,
    @JvmField val error: Throwable? = null
) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?, error: Throwable?): Resource<T> =
            Resource(Status.FAILED, data, msg, error)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.RUNNING, data, null)
    }
}
