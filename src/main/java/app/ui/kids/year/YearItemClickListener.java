/*
 * Handles a tap in the kids year dialog's grid. When the tapped index differs from the saved year
 * position, it moves the adapter highlight, saves the index and the chosen year as JSON, and sets
 * the view model's refresh trigger. Every tap ends by dismissing the dialog. It writes the same
 * lastKidsYear and lastKidsYearPosition keys that LanguageItemClickListener resets to "All" and 0,
 * and it leaves the language keys untouched.
 */
package app.ui.kids.year;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.ui.view.kids.year.KidsYearDialog;
import com.welvania.iptv.ui.view.vod.VodVM;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.PrefsUtils;
import app.support.CollectionUtils;
import app.ui.adapters.ListAdapter2;
import app.ui.kids.year.adapter.YearAdapter;

public final class YearItemClickListener implements AdapterView.OnItemClickListener {
    public final KidsYearDialog dialog;

    public YearItemClickListener(KidsYearDialog kidsYearDialog) {
        this.dialog = kidsYearDialog;
    }

    public static String lastKidsYearKey() {
        return "lastKidsYear";
    }

    public static String lastKidsYearPositionKey() {
        return "lastKidsYearPosition";
    }

    public static String requireContextName() {
        return "requireContext()";
    }

    /**
     * A missing position decodes to index 0. For example, right after a language change, a tap on
     * the first year only dismisses the dialog.
     */
    public static String defaultPosition() {
        return "0";
    }

    public static String yearAdapterName() {
        return "yearAdapter";
    }

    public static String outerInstanceName() {
        return "this$0";
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intrinsics.checkNotNullParameter(this.dialog, outerInstanceName());
        int logger = KidsYearDialog.NO_FLAGS;
        // requireContext() throws if the dialog is not attached.
        SharedPreferences preferences = PrefsUtils.getPreferences(this.dialog.requireContext());
        String positionKey = lastKidsYearPositionKey();
        String defaultValue = defaultPosition();
        kotlinx.serialization.json.Json json = PrefsUtils.json;
        String string = preferences.getString(positionKey, defaultValue);
        Intrinsics.checkNotNull(string);
        // Tapping the already-saved position skips every update and goes straight to the final dismiss()
        // call.
        if (((Integer) CollectionUtils.decodeJson(Integer.TYPE, json.getSerializersModule(), json, string)).intValue() != i) {
            // YearListObserver assigns this adapter on a successful load. A tap before that throws
            // UninitializedPropertyAccessException.
            ListAdapter2 listAdapter2 = this.dialog.adapter;
            if (listAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(yearAdapterName());
                throw null;
            }
            // The year object comes from the adapter's list at the grid index. It is captured
            // before the highlight changes.
            DralatraYear year = (DralatraYear) listAdapter2.items.get(i);
            YearAdapter yearAdapter = this.dialog.adapter;
            if (yearAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(yearAdapterName());
                throw null;
            }
            // Setting position and then notifying moves the highlight to the tapped cell.
            yearAdapter.position = i;
            yearAdapter.notifyDataSetChanged();
            Context requireContext = this.dialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, requireContextName());
            Integer valueOf = Integer.valueOf(i);
            SharedPreferences.Editor edit = PrefsUtils.getPreferences(requireContext).edit();
            // The index is stored as JSON int text, for example "4", which YearListObserver
            // decodes to restore the highlight.
            edit.putString(positionKey, CollectionUtils.encodeJson(Integer.TYPE, json.getSerializersModule(), json, valueOf));
            edit.apply();
            requireContext = this.dialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, requireContextName());
            SharedPreferences preferences2 = PrefsUtils.getPreferences(requireContext);
            // The full year object is saved under the same key that the language handler fills
            // with an "All" year.
            CollectionUtils.putString(preferences2, lastKidsYearKey(), CollectionUtils.encodeJsonObject(DralatraYear.class, json.getSerializersModule(), json, year));
            ((VodVM) this.dialog.getVodViewModel()).refreshTrigger.setValue(Boolean.TRUE);
        }
        // The dialog closes on both paths, including a repeat tap on the current year.
        this.dialog.dismiss();
    }
}
