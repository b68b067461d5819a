/*
 * Turns each emitted list of names into one comma-separated keyword. It builds request parameters
 * from the fragment's request dependency, current page and that keyword, and asks the view model
 * to load movies with them.
 */
package app.vod.listeners;

import com.welvania.iptv.ui.view.vod.VodFragment;

import java.util.List;
import java.util.Map;

import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Joins the emitted names and reloads the movies with them. */
public final class VodNamesCollector implements FlowCollector {
    public VodNamesCollector(VodFragment fragment) {
        this.fragment = fragment;
    }

    public static String separator() {
        return ",";
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        List names = (List) value;
        System.out.print(names);
        // A limit of -1 means nothing is truncated, so the "..." never appears; for example, [a,
        // b] gives "a,b" and an empty list gives an empty string.
        String keyword = CollectionsKt.joinToString(names, separator(), "", "", -1, "...", null);
        Map<String, String> params = ViewUtils.buildParams(this.fragment.getDralatraRequestDependency(), this.fragment.getCurrentPage(), keyword);
        this.fragment.getVodVM().getMovieList(params);
        return Unit.INSTANCE;
    }

    public final VodFragment fragment;
}
