/*
 * Forwards to the wrapped collector only values whose Resource status is SUCCESS; ERROR messages
 * go to Timber and other statuses are dropped.
 */
package app.tv.listeners

import app.data.Resource
import com.welvania.iptv.data.Status
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Passes on only successful resources and logs errors. */
class StatusFilterCollector<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emitted value must be a Resource, or this cast throws ClassCastException.
        val r = value as Resource<*>
        if (r.status == Status.ERROR)
            Timber.e(r.message)
        if (r.status == Status.SUCCESS)
            upstream.emit(value)
    }
}
