package app.vod.listeners;

import com.welvania.iptv.ui.view.vod.VodFragment;

import java.util.List;
import java.util.Map;

import app.util.ViewUtils;
import g1.a.d2.FlowCollector;

/** Joins the emitted names and reloads the movies with them. */
public final class VodNamesCollector implements FlowCollector {
    public VodNamesCollector(VodFragment fragment) {
        this.fragment = fragment;
    }

    public static String separator() {
        return ",";
    }

    @Override
    public Object emit(Object value, f1.h.c continuation) {
        List names = (List) value;
        // Prints the raw list to standard output on every emission.
        System.out.print(names);
        // The keyword is built from the names with separator() between them.
        String keyword = f1.f.j.C(names, separator(), null, null, 0, null, null, 62);
        // The request keeps the fragment's current page, so the reload stays on that page.
        Map<String, String> params = ViewUtils.buildParams(this.fragment.getDralatraRequest(), this.fragment.currentPage, keyword);
        this.fragment.getVodViewModel().loadMovies(params);
        return f1.e.a;
    }

    public final VodFragment fragment;
}
