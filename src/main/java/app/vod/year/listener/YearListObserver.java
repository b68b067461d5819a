/*
 * Observes the year-list resource for the VOD year picker and branches on its status ordinal: 0
 * builds the grid, 1 logs the error message and 2 logs a loading note. On 0 it keeps only years
 * with a non-empty label, puts a new GridYearAdapter on the fragment and its grid view, and
 * restores the highlighted index from the JSON int saved under "lastVodYearPosition". The adapter
 * stored on the fragment is the one YearItemClickListener later reads and updates.
 */
package app.vod.year.listener;

import android.content.Context;
import android.widget.GridView;

import app.prefs.PrefsUtils;
import app.data.Resource;
import app.ui.grid.year.GridYearAdapter;

import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.ui.view.vod.year.VodYearFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializersKt;

import java.util.ArrayList;

import timber.log.Timber;

import androidx.lifecycle.Observer;

public final class YearListObserver implements Observer {

    public final VodYearFragment fragment;

    public YearListObserver(VodYearFragment vodYearFragment) {
        this.fragment = vodYearFragment;
    }

    @Override
    public final void onChanged(Object t) {
        VodYearFragment fragment = this.fragment;
        Resource resource = (Resource) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Branches by ordinal, so reordering the status enum would change which branch runs.
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                Timber.e(resource.message);
            } else if (ordinal == 2 && Timber.treeCount() > 0) {
                Timber.d("Loading getMovieYearList()", new Object[0]);
            }
        } else {
            Object obj = resource.data;
            // data must be non-null on this branch; checkNotNull throws otherwise.
            Intrinsics.checkNotNull(obj);
            Iterable mData = (Iterable) obj;
            final ArrayList arrayList = new ArrayList();
            // Skip entries without a year label
            for (Object o : mData) {
                String year = ((DralatraYear) o).year;
                if (!(year == null || year.length() == 0)) {
                    // Years "2021", "" and null keep only "2021" at index 0, so saved positions
                    // index the filtered list.
                    arrayList.add(o);
                }
            }
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // Each emission replaces any previous adapter with a new one.
            fragment.adapter = new GridYearAdapter(requireContext, arrayList);
            GridView gridView = fragment.getBinding().gridView;
            GridYearAdapter gridYearAdapter = fragment.adapter;
            if (gridYearAdapter != null) {
                gridView.setAdapter(gridYearAdapter);
                GridYearAdapter gridYearAdapter2 = fragment.adapter;
                if (gridYearAdapter2 != null) {
                    Context requireContext2 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    String savedPosition = PrefsUtils.getPreferences(requireContext2).getString("lastVodYearPosition", "");
                    kotlinx.serialization.json.Json json = PrefsUtils.json;
                    Intrinsics.checkNotNull(savedPosition);
                    // The saved JSON text is decoded as an int, so "3" gives position 3, the same
                    // field the click listener sets.
                    gridYearAdapter2.position = (Integer) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(int.class)), savedPosition);
                    gridYearAdapter2.notifyDataSetChanged();
                    return;
                }
                // Reached only if the adapter field is null here.
                Intrinsics.throwUninitializedPropertyAccessException("yearAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("yearAdapter");
            throw null;
        }
    }
}
