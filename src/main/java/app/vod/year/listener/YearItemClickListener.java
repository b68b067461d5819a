/*
 * Handles a tap on a year cell in the VOD year picker. If the tapped index differs from the one
 * stored under "lastVodYearPosition", it moves the adapter's highlight there, saves the new index
 * and the chosen DralatraYear as JSON strings in preferences, and sets the view model's live flag
 * to true. In every case the fragment is then dismissed. It reads the fragment's adapter, which
 * YearListObserver installs, so a tap before that adapter exists throws an uninitialized property
 * exception.
 */
package app.vod.year.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.prefs.PrefsUtils;
import app.ui.grid.year.GridYearAdapter;
import app.support.CollectionUtils;

import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.ui.view.vod.VodVM;
import com.welvania.iptv.ui.view.vod.year.VodYearFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.modules.SerializersModule;

public final class YearItemClickListener implements AdapterView.OnItemClickListener {

    public final VodYearFragment fragment;

    public YearItemClickListener(VodYearFragment vodYearFragment) {
        this.fragment = vodYearFragment;
    }

    /**
     * i is the index of the tapped cell within the adapter's filtered year list.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int i, long j) {
        VodYearFragment vodYearFragment = this.fragment;
        Intrinsics.checkNotNullParameter(vodYearFragment, "this$0");
        Context requireContext = vodYearFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        SharedPreferences preferences = PrefsUtils.getPreferences(requireContext);
        // Positions are stored as JSON text and decoded with the shared PrefsUtils.json instance,
        // the same encoding YearListObserver uses to restore the highlight.
        String savedPosition = preferences.getString("lastVodYearPosition", "");
        kotlinx.serialization.json.Json json = PrefsUtils.json;
        Intrinsics.checkNotNull(savedPosition);
        SerializersModule module = json.getSerializersModule();
        Class<Integer> intClass = int.class;
        // Only react when a year other than the saved one is picked
        if (((Integer) CollectionUtils.decode(intClass, module, json, savedPosition)).intValue() != i) {
            GridYearAdapter gridYearAdapter = vodYearFragment.adapter;
            if (gridYearAdapter != null) {
                // Index i refers to the list the adapter was built from, so the model matches the
                // tapped cell.
                DralatraYear yearModel = (DralatraYear) gridYearAdapter.items.get(i);
                GridYearAdapter gridYearAdapter2 = vodYearFragment.adapter;
                if (gridYearAdapter2 != null) {
                    gridYearAdapter2.position = i;
                    // notifyDataSetChanged redraws the grid so the new position is shown.
                    gridYearAdapter2.notifyDataSetChanged();
                    Context requireContext2 = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    SharedPreferences preferences2 = PrefsUtils.getPreferences(requireContext2);
                    String encodedPosition = CollectionUtils.encode(intClass, json.getSerializersModule(), json, Integer.valueOf(i));
                    SharedPreferences.Editor editor = preferences2.edit();
                    editor.putString("lastVodYearPosition", encodedPosition);
                    // apply writes to disk asynchronously, but the new value is visible through
                    // this preferences instance at once.
                    editor.apply();
                    Context requireContext3 = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    SharedPreferences preferences3 = PrefsUtils.getPreferences(requireContext3);
                    String encodedYear = CollectionUtils.encodeValue(DralatraYear.class, json.getSerializersModule(), json, yearModel);
                    // The whole year object is kept as JSON under "lastVodYear" for later reads.
                    CollectionUtils.putString(preferences3, "lastVodYear", encodedYear);
                    ((VodVM) this.fragment.viewModelLazy.getValue()).live.setValue(Boolean.TRUE);
                } else {
                    // Reached only when the adapter field is still null.
                    Intrinsics.throwUninitializedPropertyAccessException("yearAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("yearAdapter");
                throw null;
            }
        }
        // Runs even when the saved year is tapped again, which closes the fragment with nothing
        // changed.
        vodYearFragment.dismiss();
    }
}
