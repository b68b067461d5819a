/*
 * Observes the kids item list and keeps the grid, its adapter and the loading indicator in step
 * with it. Three cases are possible. On the first non-empty list it creates the fragment's
 * KidsGridAdapter. When the grid has no adapter, it recreates one. Otherwise it refreshes the
 * existing adapter. Every path that ends with a non-empty list hides the loader, shows the grid
 * and passes true to setNoConstraintVisible. An empty list either shows the loader with the grid
 * hidden or changes nothing.
 */
package app.ui.kids.listeners;

import app.ui.binding.KidsFragmentBinding;
import app.iptv.core.ui.view.kids.adapter.KidsGridAdapter;
import app.util.ViewUtils;

import android.content.Context;
import android.widget.GridView;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.welvania.iptv.ui.view.kids.KidsFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.lifecycle.Observer;

public final class KidsListObserver implements Observer {

    public final KidsFragment fragment;

    public KidsListObserver(KidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        KidsFragment this$0 = fragment;
        List data = (List) it;
        int i = KidsFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // First arrival: with no adapter yet and items to show, build and attach the adapter. This
        // is the only path that moves focus to the grid.
        if (this$0.kidsAdapter == null && !data.isEmpty()) {
            Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            KidsGridAdapter adapter = new KidsGridAdapter(requireContext, data);
            Intrinsics.checkNotNullParameter(adapter, "<set-?>");
            this$0.kidsAdapter = adapter;
            ((KidsFragmentBinding) this$0.getBinding()).kidsGridView.setAdapter(this$0.getKidsAdapter());
            this$0.getKidsAdapter().notifyDataSetChanged();
            ((KidsFragmentBinding) this$0.getBinding()).kidsGridView.requestFocus();
        } else if (((KidsFragmentBinding) this$0.getBinding()).kidsGridView.getAdapter() == null) {
            // Reached when an adapter exists, or the list is empty, but the grid has none. It
            // attaches a new adapter and keeps the loader shown and the grid hidden only for an empty list.
            Context requireContext2 = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(data, "it");
            // The new adapter replaces any adapter the fragment held, so the fragment field and
            // the grid point at the same object again.
            KidsGridAdapter adapter = new KidsGridAdapter(requireContext2, data);
            Intrinsics.checkNotNullParameter(adapter, "<set-?>");
            this$0.kidsAdapter = adapter;
            ((KidsFragmentBinding) this$0.getBinding()).kidsGridView.setAdapter(this$0.getKidsAdapter());
            this$0.getKidsAdapter().notifyDataSetChanged();
            if (data.isEmpty()) {
                TrailingCircularDotsLoader trailingCircularDotsLoader = ((KidsFragmentBinding) this$0.getBinding()).progress;
                Intrinsics.checkNotNullExpressionValue(trailingCircularDotsLoader, "binding.progress");
                ViewUtils.show(trailingCircularDotsLoader);
                GridView gridView = ((KidsFragmentBinding) this$0.getBinding()).kidsGridView;
                Intrinsics.checkNotNullExpressionValue(gridView, "binding.kidsGridView");
                ViewUtils.hide(gridView);
                // For an empty list the constraint view is turned off and the method returns, so
                // the shared ending below never runs.
                this$0.setNoConstraintVisible(false);
                return;
            }
        } else {
            // Both adapters are already set. Nothing here passes the new list to the adapter, so
            // the refresh shows whatever it already holds. Example: a first empty emission
            // attaches an adapter over the empty list. A later list of 20 then meets neither
            // earlier condition and only notifies that same adapter.
            Intrinsics.checkNotNullExpressionValue(data, "it");
            // An empty list here returns and leaves the loader, the grid and the constraint view
            // as they were.
            if (data.isEmpty()) {
                return;
            }
            this$0.getKidsAdapter().notifyDataSetChanged();
        }
        // Shared ending for all cases with a non-empty list: hide the loader, show the grid, and pass
        // true to setNoConstraintVisible.
        TrailingCircularDotsLoader trailingCircularDotsLoader2 = ((KidsFragmentBinding) this$0.getBinding()).progress;
        Intrinsics.checkNotNullExpressionValue(trailingCircularDotsLoader2, "binding.progress");
        ViewUtils.hide(trailingCircularDotsLoader2);
        GridView gridView2 = ((KidsFragmentBinding) this$0.getBinding()).kidsGridView;
        Intrinsics.checkNotNullExpressionValue(gridView2, "binding.kidsGridView");
        ViewUtils.show(gridView2);
        this$0.setNoConstraintVisible(true);
    }
}
