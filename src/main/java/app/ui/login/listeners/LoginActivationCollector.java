/*
 * Handles activation results collected from a flow for the login screen. The first status ordinal
 * starts the held intent's activity from the fragment. The second shows the can't-login message.
 * The third writes a debug line only when a Timber tree is planted.
 */
package app.ui.login.listeners;

import android.content.Intent;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.login.LoginFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;

import app.data.Resource;
import app.util.ViewUtils;

public final class LoginActivationCollector implements FlowCollector {

    public final LoginFragment fragment;

    public final Intent intent;

    public final String code;

    public LoginActivationCollector(LoginFragment fragment, Intent intent, String code) {
        this.fragment = fragment;
        this.intent = intent;
        this.code = code;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Resource resource = (Resource) value;
        int ordinal = resource.status.ordinal();
        // The fragment must still be attached to start the activity or, in the next branch, to get
        // a context through requireContext.
        if (ordinal == 0) {
            this.fragment.startActivity(intent);
        } else if (ordinal == 1) {
            String string = fragment.requireContext().getString(R.string.can_not_login);
            Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.can_not_login)");
            ViewUtils.showMessage(fragment, string);
        } else if (ordinal == 2 && Timber.treeCount() > 0) {
            // The activation code is a credential and is kept out of the log
            Timber.d("doActivation");
        }
        // Returns Unit without suspending, so the collecting coroutine moves straight on to the
        // next emitted value.
        return Unit.INSTANCE;
    }
}
