package app.vod.listeners;

import app.ui.binding.FragmentVodBinding;
import app.ui.binding.VodFragmentBindingBase;

import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.vod.VodFragment;

import androidx.lifecycle.Observer;

/** Shows the emitted item count in the binding and stores it on the fragment. */
public final class VodPositionObserver implements Observer {

    public VodPositionObserver(VodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        VodFragment fragment = this.fragment;
        // The value must be an Integer; a null count shows as the text "null", then throws where it
        // is stored (totalItems is an int).
        Integer count = (Integer) o;

        ViewDataBinding binding = fragment.binding;
        VodFragmentBindingBase vodBinding = (VodFragmentBindingBase) binding;
        String text = String.valueOf(count);
        FragmentVodBinding impl = (FragmentVodBinding) vodBinding;
        // FragmentVodBinding keeps the variable of dirty bit 4 as title.
        impl.title = text;
        // The dirty bit is set under the binding's own lock so it cannot race other flag updates.
        synchronized (impl) {
            impl.dirtyFlags |= 4L;
        }
        impl.notifyPropertyChanged(40);
        impl.requestRebind();
        fragment.setTotalItems(count);
    }

    public final VodFragment fragment;
}
