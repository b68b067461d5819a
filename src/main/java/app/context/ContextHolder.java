/*
 * Holds one Android Context in a final public field; the constructor throws through the Kotlin
 * parameter check when given null.
 */
package app.context;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, contextName());
        this.context = context;
    }

    public static String contextName() {
        return "context";
    }
}
