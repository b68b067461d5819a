package app.vod.listeners;

import app.ui.binding.FragmentVodBinding;
import app.iptv.core.binding.VodBaseBinding;

import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.vod.VodFragment;

import y0.q.b0;

/** Shows the emitted item count in the binding and stores it on the fragment. */
public final class VodPositionObserver implements b0 {

    public VodPositionObserver(VodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        VodFragment fragment = this.fragment;
        // The value must be an Integer; a null count shows as the text "null" and is stored as
        // null.
        Integer count = (Integer) o;

        ViewDataBinding binding = fragment.binding;
        VodBaseBinding vodBinding = (VodBaseBinding) binding;
        String text = String.valueOf(count);
        FragmentVodBinding impl = (FragmentVodBinding) vodBinding;
        impl.mTotalItems = text;
        // The dirty bit is set under the binding's own lock so it cannot race other flag updates.
        synchronized (impl) {
            impl.mDirtyFlags |= 4L;
        }
        impl.a(40);
        impl.n();
        fragment.totalItems = count;
    }

    public final VodFragment fragment;
}
