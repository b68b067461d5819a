package app.ui.search

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Passes the typed text on once typing has paused for [debouncePeriod] ms; each change cancels
 * the one still waiting. Runs in the lifecycle's scope, so nothing fires after it ends.
 */
class DebouncingTextWatcher(
    lifecycle: Lifecycle,
    private val debouncePeriod: Long = 500L,
    private val onDebouncingTextChange: (String?) -> Unit
) : TextWatcher {
    private val scope = lifecycle.coroutineScope
    private var job: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        job?.cancel()
        val text = s?.toString()
        job = scope.launch {
            delay(debouncePeriod)
            onDebouncingTextChange(text)
        }
    }
}
