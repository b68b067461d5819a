/*
 * On each emission of selected genres, builds filter parameters from the fragment's request
 * dependency, its current page and the joined genres, then asks the series view model to load that
 * list.
 */
package app.ui.series.handlers;

import com.welvania.iptv.ui.view.series.SeriesFragment;

import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;
import java.util.Map;

public final class SeriesGenresCollector implements FlowCollector {
    public final SeriesFragment fragment;

    public SeriesGenresCollector(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The cast is unchecked; an emitted value that is not a List throws ClassCastException
        // here.
        List genres = (List) value;

        SeriesFragment this$0 = fragment;

        // Reloads the series filtered by the selected genres, joined by commas
        Map<String, String> seriesFiltersResponse = ViewUtils.buildSeriesParams(
                this$0.getDralatraRequestDependency(),
                this$0.getCurrentPage(),
                CollectionsKt.joinToString(genres, commaSeparator(), "", "", -1, "...", null)
        );

        // Each emission sends one new request. Genres [Drama, Comedy] arrive as "Drama,Comedy" and
        // an empty list as an empty string, since a limit of -1 means no truncation.
        this$0.getSeriesVM().getSeriesList(seriesFiltersResponse);

        return Unit.INSTANCE;
    }

    public static String commaSeparator() {
        return ",";
    }
}
