/*
 * Observes a Resource of genre data and attaches a GenreListAdapter built from it to the kids
 * genre list. It then selects the row saved under lastVodGenrePosition and launches
 * selectKidsPositionOnViewCreated4 with it. The handling is the same as KidsGenreStateObserver,
 * which calls selectKidsPositionOnViewCreated6 instead. Ordinal 1 logs the error, ordinal 2 may
 * log "Loading", and other ordinals are ignored.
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
import com.welvania.iptv.ui.view.kids.KidsSelectionOnViewCreated4Kt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.SerializersKt;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import timber.log.Timber;

import androidx.lifecycle.Observer;

public final class KidsVodStateObserver implements Observer {

    public final KidsFragment fragment;

    public KidsVodStateObserver(KidsFragment fragment) {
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
            // Ordinal 0 must carry data; a null list throws here, before any view is touched.
            Intrinsics.checkNotNull(data);
            GenreListAdapter adapter = new GenreListAdapter(requireContext, (List) data);
            Intrinsics.checkNotNullParameter(adapter, "<set-?>");
            this$0.vodGenreAdapter = adapter;
            ((KidsFragmentBinding) this$0.getBinding()).kidsGenre.setAdapter(this$0.getVodGenreAdapter());
            try {
                Context requireContext2 = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // The saved value is JSON text. With no saved value, the empty default fails to
                // decode and goes to the catch, which logs it. The adapter then stays attached
                // with no row selected and no coroutine launched.
                String savedPosition = PrefsUtils.getPreferences(requireContext2).getString("lastVodGenrePosition", "");
                kotlinx.serialization.json.Json json = PrefsUtils.json;
                Intrinsics.checkNotNull(savedPosition);
                // Example: stored "5" decodes to 5, which is selected in kidsGenre and captured by
                // the coroutine below.
                int lastPosition = (Integer) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(int.class)), savedPosition);
                ListView listView = ((KidsFragmentBinding) this$0.getBinding()).kidsGenre;
                Intrinsics.checkNotNullExpressionValue(listView, "binding.kidsGenre");
                ViewUtils.selectPosition(listView, this$0.getVodGenreAdapter(), lastPosition);
                // The coroutine is dispatched on the main dispatcher after this method returns, so
                // the list already has its adapter and selection when it runs.
                BuildersKt.launch(this$0.getLifecycleRegistry(), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> KidsSelectionOnViewCreated4Kt.selectKidsPositionOnViewCreated4(this$0, lastPosition, continuation));
                return;
            } catch (Exception e) {
                error = e;
            }
        } else if (ordinal == 1) {
            error = resource.error;
        } else {
            // Logging is skipped when no Timber tree is planted. Ordinal 2 and unknown ordinals
            // return without changing any view.
            if (ordinal == 2 && Timber.treeCount() > 0) {
                Object[] objArr = new Object[0];
                Timber.d("Loading", objArr);
            }
            return;
        }
        Timber.e(error);
    }
}
