package app.common.core;

/** The component of one fragment, as the Hilt_ bases of the fragments cast it. */
public interface FragmentComponent extends dagger.hilt.android.components.FragmentComponent {
}
