/*
 * Scrapes a series episode page to build a direct .mp4 URL and reports it to ResultDispatcher as a
 * single stream. doInBackground pulls season and episode numbers, a normalized title slug and a
 * version tag out of the page's raw HTML and title, then stores the composed URL in resultUrl.
 * onPostExecute turns a non-empty resultUrl into one Stream or reports no result. Any parsing
 * failure is caught and leaves resultUrl empty.
 */
package app.scraper;

import android.os.AsyncTask;

import app.model.Stream;
import app.result.ResultDispatcher;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class SeriesLinkTask extends AsyncTask<String, Void, Void> {

    public String resultUrl = "";
    public ArrayList<Stream> items;

    @Override
    public Void doInBackground(String... strings) {
        try {
            String host = strings[0];
            Document doc = Jsoup.connect(host).get();
            // Season and episode, written as "<season>x<episode>"
            String[] parts = doc.html().split("dio\\|")[1].split("\\|Clique")[0].split("\\|")[0].split("x");
            String title = doc.title();
            // Keeps the title up to the first " - " or " : ", drops the "TopPlay | " prefix,
            // removes all whitespace, lowercases and decomposes accents so the next step can strip
            // them; e.g. "TopPlay | Água Viva - T1" becomes "águaviva" and then "aguaviva".
            title = Normalizer.normalize(title.split(titleSeparatorPattern())[0].replace("TopPlay | ", "").replaceAll("\\s+", "").toLowerCase(), Normalizer.Form.NFD);
            title = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(title).replaceAll("");
            // The candidate version tags are the pipe-separated fields between the first "|true"
            // and the next "'.split".
            String[] types = doc.html().split("\\|true")[1].split("'.split")[0].split("\\|");
            // The first entry naming a dubbed or subtitled version is used; none leaves it empty
            String typeLinh = "";
            for (String type : types) {
                if (type.contains("dub") || type.contains("leg")) {
                    typeLinh = type;
                    break;
                }
            }
            if (typeLinh.equals("dub") || typeLinh.equals("leg")) {
                resultUrl = seriesBaseUrl() + title + "/" + typeLinh + "/" + parts[0] + "/" + parts[1] + mp4Extension();
            } else {
                resultUrl = seriesBaseUrl() + title + "/" + typeLinh + "/" + parts[1] + mp4Extension();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        items = new ArrayList<>(1);
        Stream i = new Stream();
        // Runs on the UI thread after doInBackground; an empty resultUrl, from a failure or
        // otherwise, reports no result.
        if (!resultUrl.equals("")) {
            i.url = resultUrl;
            items.add(i);
            ResultDispatcher.showResults(items, false);
        } else {
            ResultDispatcher.showNoResult();
        }
        super.onPostExecute(aVoid);
    }

    /**
     * Static accessors return fixed literals; doInBackground calls titleSeparatorPattern,
     * seriesBaseUrl and mp4Extension and writes several of the others inline.
     */
    public static String pathSeparator() {
        return "/";
    }

    public static String splitMarker() {
        return "'.split";
    }

    public static String dubTag() {
        return "dub";
    }

    public static String xDelimiter() {
        return "x";
    }

    public static String seriesBaseUrl() {
        return "https://series-cdn.example/series/";
    }

    public static String trueFlagPattern() {
        return "\\|true";
    }

    public static String titleKey() {
        return "title";
    }

    public static String dioPattern() {
        return "dio\\|";
    }

    public static String legTag() {
        return "leg";
    }

    /**
     * Regex alternation for cutting the page title at " - " or " : "; the backslash only escapes
     * the space.
     */
    public static String titleSeparatorPattern() {
        return " - |\\ : ";
    }

    public static String topPlayPrefix() {
        return "TopPlay | ";
    }

    public static String mp4Extension() {
        return ".mp4";
    }

    public static String diacriticsPattern() {
        return "\\p{InCombiningDiacriticalMarks}+";
    }

    public static String pipePattern() {
        return "\\|";
    }

    public static String whitespacePattern() {
        return "\\s+";
    }

    public static String cliquePattern() {
        return "\\|Clique";
    }
}
