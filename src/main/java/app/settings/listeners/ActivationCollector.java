package app.settings.listeners;

import android.content.Intent;

import app.data.Resource;
import app.util.ViewUtils;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.settings.UserSettingsFragment;

public final class ActivationCollector implements g1.a.d2.b {
    public final UserSettingsFragment userSettingsFragment;
    public final Intent intent;
    public final String activationCode;

    public ActivationCollector(UserSettingsFragment userSettingsFragment, Intent intent, String activationCode) {
        this.userSettingsFragment = userSettingsFragment;
        this.intent = intent;
        this.activationCode = activationCode;
    }

    @Override
    public Object a(Object value, f1.h.c continuation) {
        // The branch depends on enum order. Ordinal 0 starts the intent, 1 shows can_not_login,
        // and 2 only logs with the code masked. Any other ordinal does nothing, so reordering the
        // status enum changes behaviour.
        int ordinal = ((Resource) value).status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2 && m1.a.b.d() > 0) {
                    m1.a.b.c(null, "doActivation, code: <hidden>");
                }
            } else {
                ViewUtils.showMessage(userSettingsFragment, userSettingsFragment.w0().getString(R.string.can_not_login));
            }
        } else {
            userSettingsFragment.G0(intent);
        }
        // Nothing here suspends, so this always returns f1.e.a.
        return f1.e.a;
    }
}
