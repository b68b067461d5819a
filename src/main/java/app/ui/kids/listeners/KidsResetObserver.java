/*
 * Observes a Boolean and, on every emission, reloads the fragment at position 0. The value is cast
 * to Boolean, but whether it is true or false changes nothing.
 */
package app.ui.kids.listeners;

import com.welvania.iptv.ui.view.kids.KidsFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class KidsResetObserver implements Observer {

    public final KidsFragment fragment;

    public KidsResetObserver(KidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        KidsFragment this$0 = this.fragment;
        Boolean reset = (Boolean) it;
        int i = KidsFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.reloadForPosition(0);
    }
}
