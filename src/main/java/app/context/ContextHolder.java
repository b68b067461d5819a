package app.context;

import android.content.Context;

import f1.j.b.h;

/**
 * Holds one Context, set once at construction and never reassigned.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        h.e(context, contextName());
        this.context = context;
    }

    public static String contextName() {
        return "context";
    }
}
