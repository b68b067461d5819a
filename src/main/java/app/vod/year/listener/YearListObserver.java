package app.vod.year.listener;

import android.content.Context;
import android.widget.GridView;

import app.prefs.PrefsUtils;
import app.data.Resource;
import app.ui.grid.year.GridYearAdapter;

import com.welvania.iptv.api.models.dralatra.year.DralatraYear;
import com.welvania.iptv.ui.view.vod.year.VodYearFragment;

import f1.j.b.Intrinsics;

import java.util.ArrayList;

import m1.a.Timber;

import y0.q.b0;

public final class YearListObserver implements b0 {

    public final VodYearFragment fragment;

    public YearListObserver(VodYearFragment vodYearFragment) {
        this.fragment = vodYearFragment;
    }

    @Override
    public final void a(Object t) {
        VodYearFragment fragment = this.fragment;
        Resource resource = (Resource) t;
        Intrinsics.e(fragment, "this$0");
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                Timber.a(resource.message);
            } else if (ordinal == 2 && Timber.d() > 0) {
                Timber.c(null, "Loading getMovieYearList()", new Object[0]);
            }
        } else {
            Object obj = resource.data;
            Intrinsics.c(obj);
            Iterable mData = (Iterable) obj;
            final ArrayList arrayList = new ArrayList();
            // Skip entries without a year label
            for (Object o : mData) {
                String year = ((DralatraYear) o).year;
                if (!(year == null || year.length() == 0)) {
                    arrayList.add(o);
                }
            }
            Context requireContext = fragment.w0();
            Intrinsics.d(requireContext, "requireContext()");
            fragment.adapter = new GridYearAdapter(requireContext, arrayList);
            GridView gridView = fragment.getBinding().gridView;
            GridYearAdapter gridYearAdapter = fragment.adapter;
            if (gridYearAdapter != null) {
                gridView.setAdapter(gridYearAdapter);
                GridYearAdapter gridYearAdapter2 = fragment.adapter;
                if (gridYearAdapter2 != null) {
                    Context requireContext2 = fragment.w0();
                    Intrinsics.d(requireContext2, "requireContext()");
                    String savedPosition = PrefsUtils.getPreferences(requireContext2).getString("lastVodYearPosition", "");
                    g1.b.l.b json = PrefsUtils.json;
                    Intrinsics.c(savedPosition);
                    gridYearAdapter2.currentPosition = (Integer) json.a(f1.n.q.a.e1.m.s1.a.J1(json.b_3.k, f1.j.b.j.f(int.class)), savedPosition);
                    gridYearAdapter2.notifyDataSetChanged();
                    return;
                }
                Intrinsics.l("yearAdapter");
                throw null;
            }
            Intrinsics.l("yearAdapter");
            throw null;
        }
    }
}
