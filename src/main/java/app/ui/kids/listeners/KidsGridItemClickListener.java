/*
 * Item-click handler that hands the clicked position to the fragment's reloadForPosition, which
 * decides what that position means. The row view and the id are not used.
 */
package app.ui.kids.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.welvania.iptv.ui.view.kids.KidsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class KidsGridItemClickListener implements AdapterView.OnItemClickListener {

    public final KidsFragment fragment;

    public KidsGridItemClickListener(KidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        KidsFragment this$0 = fragment;
        int i = KidsFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.reloadForPosition(position);
    }
}
