/*
 * Turns text changes into one delayed callback. Each change cancels the pending job and starts a
 * new one in the lifecycle's coroutine scope. Only the last change of a burst reaches the
 * callback, after the pause.
 */
package app.ui.search

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Calls [onDebouncingTextChange] with the typed text once typing has paused for [debouncePeriod]
 * milliseconds, within the given lifecycle.
 */
class DebouncingTextWatcher(
    lifecycle: Lifecycle,
    private val debouncePeriod: Long = 500,
    private val onDebouncingTextChange: (String?) -> Unit
) : TextWatcher {
    private val coroutineScope = lifecycle.coroutineScope
    private var searchJob: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // With 500 ms, changes at 0, 200 and 400 ms fire once, at 900 ms, for the last change.
        searchJob?.cancel()
        searchJob = coroutineScope.launch {
            delay(debouncePeriod)
            onDebouncingTextChange(s?.toString())
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
