package app.result;

import app.model.Stream;

import com.htetznaing.xgetter.OnTaskCompleted;
import com.htetznaing.xgetter.XGetter;
import com.htetznaing.xgetter.model.XModel;

import java.util.ArrayList;

/**
 * Hands the links found by the scraper tasks (app/scraper) to the link extractor's callback, as the
 * extractor's own results: each Stream becomes an XModel (label as quality, url).
 */
public final class ResultDispatcher {

    private ResultDispatcher() {
    }

    public static void showResults(ArrayList<Stream> items, boolean multipleQuality) {
        OnTaskCompleted callback = XGetter.onTaskCompleted;
        if (callback == null) {
            return;
        }
        ArrayList<XModel> models = new ArrayList<>(items.size());
        for (Stream item : items) {
            models.add(new XModel(item.label, item.url));
        }
        callback.onTaskCompleted(models, multipleQuality);
    }

    public static void showNoResult() {
        OnTaskCompleted callback = XGetter.onTaskCompleted;
        if (callback != null) {
            callback.onError();
        }
    }
}
