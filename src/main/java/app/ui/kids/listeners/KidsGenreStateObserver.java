/*
 * Observes a Resource of genre data and fills the kids genre list from it. On ordinal 0 it builds
 * a GenreListAdapter from the non-null data, stores it on the fragment and attaches it to
 * kidsGenre. It then restores the saved genre position from preferences, selects it and launches a
 * main-dispatcher coroutine that passes it to selectKidsPositionOnViewCreated6. Ordinal 1 logs the
 * resource's error. Ordinal 2 logs "Loading" when a Timber tree is planted, and any other ordinal
 * is ignored.
 */
package app.ui.kids.listeners;

import app.ui.binding.KidsFragmentBinding;
import app.data.Resource;
import app.prefs.PrefsUtils;
import app.ui.vod.adapter.GenreListAdapter;
import app.util.ViewUtils;

import android.content.Context;
import android.widget.ListView;

import com.welvania.iptv.ui.view.kids.KidsFragment;
import com.welvania.iptv.ui.view.kids.KidsSelectionOnViewCreated6Kt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.SerializersKt;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import timber.log.Timber;

import androidx.lifecycle.Observer;

public final class KidsGenreStateObserver implements Observer {

    public final KidsFragment fragment;

    public KidsGenreStateObserver(KidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        KidsFragment this$0 = fragment;
        Resource resource = (Resource) it;
        int i = KidsFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int ordinal = resource.status.ordinal();
        Throwable error;
        if (ordinal == 0) {
            Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Object data = resource.data;
            // checkNotNull throws on null data, so ordinal 0 requires the resource to carry a
            // list.
            Intrinsics.checkNotNull(data);
            GenreListAdapter adapter = new GenreListAdapter(requireContext, (List) data);
            Intrinsics.checkNotNullParameter(adapter, "<set-?>");
            this$0.vodGenreAdapter = adapter;
            ((KidsFragmentBinding) this$0.getBinding()).kidsGenre.setAdapter(this$0.getVodGenreAdapter());
            try {
                Context requireContext2 = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // The position is stored as JSON text under lastVodGenrePosition. An empty or
                // non-numeric value makes decoding throw, and the catch sends that to Timber.e.
                // The new adapter stays attached, but no row is selected and no coroutine is
                // launched.
                String savedPosition = PrefsUtils.getPreferences(requireContext2).getString("lastVodGenrePosition", "");
                kotlinx.serialization.json.Json json = PrefsUtils.json;
                Intrinsics.checkNotNull(savedPosition);
                // Example: stored text "3" decodes to 3, which becomes the selected row and is
                // also handed to the coroutine.
                int lastPosition = (Integer) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(int.class)), savedPosition);
                ListView listView = ((KidsFragmentBinding) this$0.getBinding()).kidsGenre;
                Intrinsics.checkNotNullExpressionValue(listView, "binding.kidsGenre");
                ViewUtils.selectPosition(listView, this$0.getVodGenreAdapter(), lastPosition);
                // With CoroutineStart.DEFAULT on the main dispatcher, the call is dispatched to
                // run later rather than inline. By then the adapter is attached and the row is
                // selected.
                BuildersKt.launch(this$0.getLifecycleRegistry(), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> KidsSelectionOnViewCreated6Kt.selectKidsPositionOnViewCreated6(this$0, lastPosition, continuation));
                // Returning here skips the Timber.e call at the end, which only failures reach.
                return;
            } catch (Exception e) {
                error = e;
            }
        } else if (ordinal == 1) {
            error = resource.error;
        } else {
            // The tree-count check skips building the log call when no tree is planted. Ordinal 2
            // and unknown ordinals both return without touching the views.
            if (ordinal == 2 && Timber.treeCount() > 0) {
                Object[] objArr = new Object[0];
                Timber.d("Loading", objArr);
            }
            return;
        }
        Timber.e(error);
    }

}
