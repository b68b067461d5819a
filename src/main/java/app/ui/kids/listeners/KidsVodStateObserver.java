package app.ui.kids.listeners;

import app.ui.binding.KidsFragmentBinding;
import app.data.Resource;
import app.prefs.PrefsUtils;
import app.ui.vod.adapter.GenreListAdapter;
import app.util.ViewUtils;

import android.content.Context;
import android.widget.ListView;

import com.welvania.iptv.ui.view.kids.KidsFragment;
import com.welvania.iptv.ui.view.kids.KidsFragment$onViewCreated$4$1;

import f1.j.b.Intrinsics;

import g1.a.e2.q;

import java.util.List;

import m1.a.Timber;

import y0.q.Observer;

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
        Intrinsics.e(this$0, "this$0");
        // Same flow as KidsGenreStateObserver. Both assign vodGenreAdapter and the genre list, so
        // whichever emits last owns the list.
        int ordinal = resource.status.ordinal();
        Throwable error;
        if (ordinal == 0) {
            Context requireContext = this$0.w0();
            Intrinsics.d(requireContext, "requireContext()");
            Object data = resource.data;
            Intrinsics.c(data);
            GenreListAdapter adapter = new GenreListAdapter(requireContext, (List) data);
            Intrinsics.e(adapter, "<set-?>");
            this$0.vodGenreAdapter = adapter;
            ((KidsFragmentBinding) this$0.binding).genreList.setAdapter(this$0.getVodGenreAdapter());
            try {
                Context requireContext2 = this$0.w0();
                Intrinsics.d(requireContext2, "requireContext()");
                // Reads the same lastVodGenrePosition key as the genre observer.
                String savedPosition = PrefsUtils.getPreferences(requireContext2).getString("lastVodGenrePosition", "");
                g1.b.l.b json = PrefsUtils.json;
                Intrinsics.c(savedPosition);
                int lastPosition = (Integer) json.a(f1.n.q.a.e1.m.s1.a.J1(json.b_3.k, f1.j.b.j.f(int.class)), savedPosition);
                ListView listView = ((KidsFragmentBinding) this$0.binding).genreList;
                Intrinsics.d(listView, "binding.kidsGenre");
                ViewUtils.selectPosition(listView, this$0.getVodGenreAdapter(), lastPosition);
                // Launches only after the parse succeeded. A parse failure skips it and is logged
                // below.
                f1.n.q.a.e1.m.s1.a.X0(this$0.coroutineScope, q.c, null, new KidsFragment$onViewCreated$4$1(this$0, lastPosition, null), 2, null);
                return;
            } catch (Exception e) {
                error = e;
            }
        } else if (ordinal == 1) {
            error = resource.error;
        } else {
            if (ordinal == 2 && Timber.d() > 0) {
                Object[] objArr = new Object[0];
                Timber.c(null, "Loading", objArr);
            }
            return;
        }
        Timber.a(error);
    }
}
