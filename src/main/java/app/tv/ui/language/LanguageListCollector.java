/*
 * Flow collector that logs a debug success message for each emitted value and returns Unit so that
 * collection goes on.
 */
package app.tv.ui.language;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LanguageListCollector implements FlowCollector {
    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than Unit.
        Unit unit = (Unit) value;
        // Debug log only when a logging tree is planted
        if (timber.log.Timber.treeCount() > 0) {
            timber.log.Timber.d("Language List Success!", new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
