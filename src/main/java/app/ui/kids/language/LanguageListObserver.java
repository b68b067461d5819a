/*
 * Observes the language-list resource for the kids language fragment. Loading and error states are
 * only logged. On success it keeps the languages that pass the adult/kids flag test and builds a
 * new LanguageAdapter over them. It then attaches the adapter to the grid, restores the highlight
 * from the saved position preference and scrolls the grid to that cell. LanguageItemClickListener
 * writes that preference, so the restored index refers to the filtered list as it stood at the
 * last tap.
 */
package app.ui.kids.language;

import android.content.Context;
import android.widget.GridView;

import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.ui.view.kids.language.KidsLanguageFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.data.Resource;
import app.prefs.PrefsUtils;
import app.ui.kids.language.adapter.LanguageAdapter;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;
import timber.log.Timber;

public final class LanguageListObserver implements Observer {
    public final KidsLanguageFragment fragment;

    public LanguageListObserver(KidsLanguageFragment kidsLanguageFragment) {
        this.fragment = kidsLanguageFragment;
    }

    public static String requireContextName() {
        return "requireContext()";
    }

    public static String lastKidsLanguagePositionKey() {
        return "lastKidsLanguagePosition";
    }

    public static String loadingMessage() {
        return "Loading";
    }

    public static String languageAdapterName() {
        return "languageAdapter";
    }

    public static String outerInstanceName() {
        return "this$0";
    }

    public static String defaultPosition() {
        return "0";
    }

    @Override
    public final void onChanged(Object obj) {
        // Throws if the fragment reference is null, before the resource is cast.
        Intrinsics.checkNotNullParameter(this.fragment, outerInstanceName());
        Resource resource = (Resource) obj;
        int logger = KidsLanguageFragment.NO_FLAGS;
        // status ordinal: 0 = success, 1 = error, 2 = loading
        int i = resource.status.ordinal();
        // The loading state is only logged, and only when the Timber.treeCount() check is above zero. The
        // grid is left unchanged.
        if (i == 2) {
            if (Timber.treeCount() > 0) {
                Timber.d(loadingMessage(), new Object[0]);
            }
        } else if (i == 1) {
            // An error only logs the resource message. Any adapter already on the grid stays in
            // place.
            Timber.e(resource.message);
        } else if (i == 0) {
            List<DralatraLanguage> list = (List) resource.data;
            ArrayList arrayList;
            // A success with null data leaves arrayList null. Execution continues to the not-null
            // check below, which then throws.
            if (list == null) {
                arrayList = null;
            } else {
                // A fresh list is built, so the adapter holds only the filtered languages and the
                // resource's list is not changed.
                arrayList = new ArrayList();
                for (Object obj2 : list) {
                    DralatraLanguage dralatraLanguage = (DralatraLanguage) obj2;
                    // keep languages whose isAdultContentExist is 0 or whose isKidsContentExist is 1
                    Integer num = dralatraLanguage.isAdultContentExist;
                    int i3;
                    // A null isAdultContentExist is not treated as 0. It falls through to the
                    // isKidsContentExist test, and a null isKidsContentExist throws there. Example:
                    // isAdultContentExist=null with isKidsContentExist=0 is dropped;
                    // isAdultContentExist=0 with isKidsContentExist=null is kept.
                    if (num == null || num.intValue() != 0) {
                        Integer num2 = dralatraLanguage.isKidsContentExist;
                        Intrinsics.checkNotNull(num2);
                        if (num2.intValue() != 1) {
                            i3 = 0;
                        } else {
                            i3 = 1;
                        }
                    } else {
                        i3 = 1;
                    }
                    // i3 acts as a keep flag, with 1 meaning keep and 0 meaning drop.
                    if (i3 != 0) {
                        arrayList.add(obj2);
                    }
                }
            }
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, requireContextName());
            Intrinsics.checkNotNull(arrayList);
            // Each success replaces the fragment's adapter. Any highlight set on an earlier
            // adapter is lost and is rebuilt from preferences just below.
            this.fragment.adapter = new LanguageAdapter(requireContext, arrayList);
            this.fragment.binding.gridView.setAdapter(this.fragment.adapter);
            LanguageAdapter languageAdapter2 = this.fragment.adapter;
            if (languageAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(languageAdapterName());
                throw null;
            }
            Context requireContext2 = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, requireContextName());
            // The position is stored as JSON text, so a saved "2" decodes to 2. A missing key
            // yields "0", which highlights the first filtered language.
            String positionString = PrefsUtils.getPreferences(requireContext2).getString(lastKidsLanguagePositionKey(), defaultPosition());
            kotlinx.serialization.json.Json json = PrefsUtils.json;
            Intrinsics.checkNotNull(positionString);
            languageAdapter2.position = (Integer) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Integer.TYPE)), positionString);
            // Notifying after setting position makes the grid redraw with the restored highlight.
            languageAdapter2.notifyDataSetChanged();
            GridView gridView = this.fragment.binding.gridView;
            Context requireContext3 = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, requireContextName());
            String string = PrefsUtils.getPreferences(requireContext3).getString(lastKidsLanguagePositionKey(), defaultPosition());
            Intrinsics.checkNotNull(string);
            // The same preference is read a second time to scroll. setSelectionFromTop places the
            // saved cell 200 pixels below the grid's top edge.
            gridView.setSelectionFromTop((Integer) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Integer.TYPE)), string), 200);
        }
    }
}
