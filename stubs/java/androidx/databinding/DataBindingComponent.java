package androidx.databinding;

/**
 * Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime, which no
 * registry serves here. The app declares no binding adapters that need instances, so it has no
 * members.
 */
public interface DataBindingComponent {
}
