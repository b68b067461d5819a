package app.adult.ui.listeners;

import android.content.Context;
import android.widget.ListView;

import app.adult.ui.adapters.AdultGenreAdapter;
import app.data.Resource;
import app.ui.binding.AdultVodFragmentBinding;
import app.prefs.PrefsUtils;
import app.util.ViewUtils;

import com.welvania.iptv.ui.view.adult.AdultVodFragment;
import com.welvania.iptv.ui.view.adult.AdultVodFragment$onViewCreated$2$2;

import java.util.List;
import java.util.Objects;

import y0.q.b0;

public final class AdultGenresObserver implements b0 {

    public final AdultVodFragment fragment;

    public AdultGenresObserver(AdultVodFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Success builds the genre adapter and restores the saved selection. An error status is passed
     * to the error handler. Loading never touches the views.
     */
    @Override
    public final void a(Object value) {
        AdultVodFragment fragment = this.fragment;
        Resource resource = (Resource) value;
        // 0: success, 1: error, 2: loading
        int ordinal = resource.status.ordinal();
        Throwable error;
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Any status other than the three listed returns without action.
                if (ordinal != 2 || m1.a.b.d() <= 0) {
                    return;
                }
                Object[] args = new Object[0];
                m1.a.b.c(null, "Loading", args);
                return;
            }
            error = resource.error;
        } else {
            if (m1.a.b.d() > 0) {
                Object data = resource.data;
                m1.a.b.c(null, "data -> " + data);
            }
            Context context = fragment.requireContext();
            // Null data on success throws here. This is outside the try, so it does not reach the
            // error handler below.
            Object data = Objects.requireNonNull(resource.data);
            List list = (List) data;
            AdultGenreAdapter genreAdapter = new AdultGenreAdapter(context, list);
            fragment.adultGenreAdapter = genreAdapter;
            ((AdultVodFragmentBinding) fragment.binding).adultGenres.setAdapter(fragment.getAdultGenreAdapter());
            // The adapter is already attached, so a failure while restoring the saved position
            // still leaves the genres listed. That failure goes to the same handler as an error
            // status.
            try {
                Context context1 = fragment.requireContext();
                String savedPosition = PrefsUtils.getPreferences(context1).getString("lastAdultGenrePosition", "");
                g1.b.l.b json = PrefsUtils.json;
                // The stored position is read from lastAdultGenrePosition, the key the genre click
                // listener writes.
                int lastPosition = (Integer) json.a(f1.n.q.a.e1.m.s1.a.J1(json.b_3.k, f1.j.b.j.f(int.class)), savedPosition);
                ListView genres = ((AdultVodFragmentBinding) fragment.binding).adultGenres;
                ViewUtils.selectPosition(genres, fragment.getAdultGenreAdapter(), lastPosition);
                y0.q.n scope = fragment.lifecycleScope;
                f1.n.q.a.e1.m.s1.a.X0(scope, g1.a.e2.q.c, null,
                        new AdultVodFragment$onViewCreated$2$2(fragment, lastPosition, null), 2, null);
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        m1.a.b.a(error);
    }
}
