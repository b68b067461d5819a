/*
 * Observes the language list resource for the series language picker. On success, it keeps only
 * the languages with id 0 or with series content flagged, installs a fresh adapter on the grid,
 * and restores the stored position. That position sets both the highlighted row and the scroll
 * offset. The error and loading states only write to the log.
 */
package app.ui.series.language.listeners;

import android.content.Context;
import android.widget.GridView;

import androidx.lifecycle.Observer;

import app.data.Resource;
import app.prefs.PrefsUtils;
import app.ui.vod.language.VodLanguageAdapter;

import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.ui.view.series.language.SeriesLanguageFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import timber.log.Timber;

public final class SeriesLanguageObserver implements Observer {
    public final SeriesLanguageFragment fragment;

    public SeriesLanguageObserver(SeriesLanguageFragment seriesLanguageFragment) {
        this.fragment = seriesLanguageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SeriesLanguageFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        // Status ordinal 0 carries the list, ordinal 1 logs the resource message as an error, and
        // ordinal 2 logs a debug line only when a Timber tree is planted.
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2 && Timber.treeCount() > 0) {
                    Timber.d("Loading");
                }
            } else {
                Timber.e(resource.message);
            }
        } else {
            List list = (List) resource.data;
            ArrayList arrayList = null;
            if (list != null) {
                arrayList = new ArrayList();
                for (Object obj2 : list) {
                    DralatraLanguage dralatraLanguage = (DralatraLanguage) obj2;
                    Integer num = dralatraLanguage.id;
                    // An entry with id 0 is kept whatever its content flag is. For example, id 0
                    // with flag 0 is kept, id 5 with flag 1 is kept, and id 5 with flag 0 is
                    // dropped.
                    boolean z = true;
                    if (num == null || num.intValue() != 0) {
                        Integer num2 = dralatraLanguage.isSeriesContentExist;
                        Intrinsics.checkNotNull(num2);
                        if (!(num2.intValue() == 1)) {
                            z = false;
                        }
                    }
                    if (z) {
                        arrayList.add(obj2);
                    }
                }
            }
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNull(arrayList);
            // The adapter is replaced on every successful load, and the click listener reads items
            // from this field. Stored positions therefore index the filtered list, not the raw
            // response.
            fragment.languageAdapter = new VodLanguageAdapter(requireContext, arrayList);
            fragment.getBinding().gridView.setAdapter(fragment.languageAdapter);
            VodLanguageAdapter vodLanguageAdapter = fragment.languageAdapter;
            Context requireContext2 = fragment.requireContext();
            String savedPosition = PrefsUtils.getPreferences(requireContext2).getString("lastSeriesLanguagePosition", "");
            Json json = PrefsUtils.json;
            Intrinsics.checkNotNull(savedPosition);
            Class<Integer> intClass = int.class;
            // The highlight comes from the same preference key the click listener writes.
            vodLanguageAdapter.position = (Integer) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(intClass)), savedPosition);
            vodLanguageAdapter.notifyDataSetChanged();
            GridView gridView = fragment.getBinding().gridView;
            Context requireContext3 = fragment.requireContext();
            String savedPosition2 = PrefsUtils.getPreferences(requireContext3).getString("lastSeriesLanguagePosition", "");
            Intrinsics.checkNotNull(savedPosition2);
            // The stored row is scrolled into view and placed 200 pixels below the top edge of the
            // grid.
            gridView.setSelectionFromTop(((Integer) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(intClass)), savedPosition2)).intValue(), 200);
        }
    }
}
