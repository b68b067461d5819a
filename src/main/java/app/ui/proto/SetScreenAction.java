/*
 * Defers a screen-change report: the constructor stores the host, activity, title and name, and
 * execute() later hands the host's analytics service the wrapped activity, both strings and the
 * inherited timestamp.
 */
package app.ui.proto;

import external.services.android.sdk.wrapper.ActivityScreen;
import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

public final class SetScreenAction extends ScreenAction {
    public final Activity activity;
    public final ScreenHost owner;
    public final String screenName;
    public final String screenTitle;

    public SetScreenAction(final ScreenHost owner, final Activity activity, final String screenTitle, final String screenName) {
        super(owner, true);
        this.owner = owner;
        this.activity = activity;
        this.screenTitle = screenTitle;
        this.screenName = screenName;
    }

    public static String nullReferenceMessage() {
        return "null reference";
    }

    @Override
    public final void execute() throws RemoteException {
        final AnalyticsService service = this.owner.service;
        // The service is checked when the action runs, not when it is built, so a host without a
        // service throws NullPointerException with the "null reference" text and nothing is
        // reported.
        Objects.requireNonNull(service, nullReferenceMessage());
        service.setCurrentScreen(new ActivityScreen(this.activity), this.screenTitle, this.screenName, this.timestamp);
    }
}
