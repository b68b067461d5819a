/*
 * Reacts to each Resource emitted by an activation flow on the user settings screen. It branches
 * on the ordinal of the status: ordinal 0 launches the stored intent, ordinal 1 shows a
 * can-not-login message and ordinal 2 only logs.
 */
package app.settings.listeners;

import android.content.Intent;

import app.data.Resource;
import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.settings.UserSettingsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;

public final class ActivationCollector implements FlowCollector<Object> {
    public final UserSettingsFragment userSettingsFragment;
    public final Intent intent;
    public final String activationCode;

    public ActivationCollector(UserSettingsFragment userSettingsFragment, Intent intent, String activationCode) {
        this.userSettingsFragment = userSettingsFragment;
        this.intent = intent;
        this.activationCode = activationCode;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Ordinals other than 0, 1 and 2 reach no branch, so such a value has no effect.
        int ordinal = ((Resource) value).status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // The treeCount check skips the log call when no Timber tree is planted; the
                // message masks the code.
                if (ordinal == 2 && Timber.treeCount() > 0) {
                    Timber.d("doActivation, code: <hidden>");
                }
            } else {
                ViewUtils.showMessage(userSettingsFragment, userSettingsFragment.requireContext().getString(R.string.can_not_login));
            }
        } else {
            // Starting the activity from the fragment needs the fragment to still be attached, or
            // the platform throws IllegalStateException.
            userSettingsFragment.startActivity(intent);
        }
        // Nothing here suspends, so this always returns Unit.
        return Unit.INSTANCE;
    }
}
