package app.ui.series.handlers;

import com.welvania.iptv.ui.view.series.SeriesFragment;

import app.util.ViewUtils;

import java.util.List;
import java.util.Map;

public final class SeriesGenresCollector implements g1.a.d2.b {
    public final SeriesFragment fragment;

    public SeriesGenresCollector(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object a(Object value, f1.h.c continuation) {
        List genres = (List) value;

        SeriesFragment this$0 = fragment;

        // Reloads the series filtered by the selected genres, joined by commas
        Map<String, String> seriesFiltersResponse = ViewUtils.buildSeriesParams(
                this$0.getDralatraRequestDependency(),
                this$0.currentPage,
                f1.f.j.C(genres, commaSeparator(), null, null, 0, null, null, 62)
        );

        this$0.getSeriesVM().fetchSeries(seriesFiltersResponse);

        return f1.e.a;
    }

    public static String commaSeparator() {
        return ",";
    }
}
