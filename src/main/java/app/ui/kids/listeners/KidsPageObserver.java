/*
 * Observes an Integer count. It shows the count as text in the binding's pageNoText field, then
 * stores it on the fragment through setTotalItems.
 */
package app.ui.kids.listeners;

import app.ui.binding.KidsFragmentBinding;
import app.ui.binding.KidsFragmentBindingBase;

import com.welvania.iptv.ui.view.kids.KidsFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class KidsPageObserver implements Observer {

    public final KidsFragment fragment;

    public KidsPageObserver(KidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        KidsFragment this$0 = this.fragment;
        Integer totalItems = (Integer) it;
        int i = KidsFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        KidsFragmentBinding binding = (KidsFragmentBinding) this$0.getBinding();
        // Example: 120 becomes "120". A null value becomes the text "null" and is still written.
        // The not-null check below then throws before setTotalItems runs.
        String text = String.valueOf(totalItems);
        KidsFragmentBinding bindingImpl = binding;
        // Assigning the field alone redraws nothing. The dirty bit, the property id and
        // requestRebind below must be the ones the binding uses for pageNoText.
        bindingImpl.pageNoText = text;
        // The flag update holds the binding's monitor, so it is not interleaved with other code
        // that synchronizes on the same binding.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(40);
        bindingImpl.requestRebind();
        Intrinsics.checkNotNullExpressionValue(totalItems, "it");
        this$0.setTotalItems(totalItems);
    }
}
