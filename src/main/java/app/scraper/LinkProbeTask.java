/*
 * Fetches a page in the background, then reports to ResultDispatcher either one stream built from
 * resultUrl or no result. The downloaded page is discarded, so the outcome rests only on what
 * resultUrl holds when onPostExecute runs.
 */
package app.scraper;

import android.os.AsyncTask;

import app.model.Stream;
import app.result.ResultDispatcher;

import java.util.ArrayList;

import org.jsoup.Jsoup;

public class LinkProbeTask extends AsyncTask<String, Void, Void> {

    public String resultUrl = "";
    public ArrayList<Stream> items;

    @Override
    public Void doInBackground(String... strings) {
        try {
            Jsoup.connect(strings[0]).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        items = new ArrayList<>(1);
        Stream i = new Stream();
        // An empty resultUrl, its starting value, takes the no-result branch.
        if (!resultUrl.equals("")) {
            i.url = resultUrl;
            items.add(i);
            ResultDispatcher.showResults(items, false);
        } else {
            ResultDispatcher.showNoResult();
        }
        super.onPostExecute(aVoid);
    }
}
