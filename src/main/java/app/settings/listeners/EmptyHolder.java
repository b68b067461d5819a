/*
 * Has no fields; its one constructor takes a marker and does nothing.
 */
package app.settings.listeners;

public final class EmptyHolder {
    public EmptyHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
