/*
 * Observes the movie-year list resource for the kids year dialog. Loading and error states are
 * only logged. On success it wraps the list in a new YearAdapter, attaches it to the grid and sets
 * the highlight from the saved year-position preference. YearItemClickListener writes that
 * preference, and LanguageItemClickListener resets it to 0. Unlike the language observer, it does
 * not filter the list or scroll the grid.
 */
package app.ui.kids.year;

import android.content.Context;

import com.welvania.iptv.ui.view.kids.year.KidsYearDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.data.Resource;
import app.prefs.PrefsUtils;
import app.ui.kids.year.adapter.YearAdapter;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;
import timber.log.Timber;

public final class YearListObserver implements Observer {
    public final KidsYearDialog dialog;

    public YearListObserver(KidsYearDialog kidsYearDialog) {
        this.dialog = kidsYearDialog;
    }

    public static String outerInstanceName() {
        return "this$0";
    }

    public static String requireContextName() {
        return "requireContext()";
    }

    public static String yearAdapterName() {
        return "yearAdapter";
    }

    public static String lastKidsYearPositionKey() {
        return "lastKidsYearPosition";
    }

    public static String loadingMessage() {
        return "Loading getMovieYearList()";
    }

    public static String defaultPosition() {
        return "0";
    }

    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(this.dialog, outerInstanceName());
        Resource resource = (Resource) obj;
        int logger = KidsYearDialog.NO_FLAGS;
        // status ordinal: 0 = success, 1 = error, 2 = loading
        int i = resource.status.ordinal();
        if (i == 2) {
            if (Timber.treeCount() > 0) {
                Timber.d(loadingMessage(), new Object[0]);
            }
        } else if (i == 1) {
            // An error only logs the message, and the grid keeps any adapter it already has.
            Timber.e(resource.message);
        } else if (i == 0) {
            Context requireContext = this.dialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, requireContextName());
            Object obj2 = resource.data;
            // A success with null data throws here, before any adapter is built.
            Intrinsics.checkNotNull(obj2);
            // Each success replaces the adapter, so the highlight is always reset from preferences
            // rather than carried over.
            this.dialog.adapter = new YearAdapter(requireContext, (List) obj2);
            this.dialog.binding.kidsLanguageGridView.setAdapter(this.dialog.adapter);
            KidsYearDialog kidsYearDialog = this.dialog;
            YearAdapter yearAdapter = kidsYearDialog.adapter;
            if (yearAdapter != null) {
                Context requireContext2 = kidsYearDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, requireContextName());
                String positionKey = lastKidsYearPositionKey();
                String string = PrefsUtils.getPreferences(requireContext2).getString(positionKey, defaultPosition());
                kotlinx.serialization.json.Json json = PrefsUtils.json;
                Intrinsics.checkNotNull(string);
                // Saved JSON text such as "3" decodes to 3. A missing key gives "0", which
                // highlights the first year.
                yearAdapter.position = (Integer) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Integer.TYPE)), string);
                yearAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(yearAdapterName());
            throw null;
        }
    }
}
