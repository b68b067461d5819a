/*
 * Asks a host's source API for a list of playable files and reports them, each with its label, to
 * ResultDispatcher. doInBackground rewrites a viewer URL into the API endpoint, POSTs to it and
 * parses the JSON "data" array into per-task file and label lists. onPostExecute publishes those
 * lists to the static fields and builds one Stream per entry. Errors are printed and swallowed, so
 * a failure shows up only as a shorter or empty list.
 */
package app.scraper;

import android.os.AsyncTask;

import app.model.Stream;
import app.result.ResultDispatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SourceListTask extends AsyncTask<String, Void, Void> {
    /**
     * These lists are static and replaced when each run delivers its result, so they hold the
     * entries of the most recently finished task.
     */
    public static ArrayList<String> files;
    public static ArrayList<String> labels;
    /**
     * Per-run accumulators filled on the background thread and handed to the static fields only in
     * onPostExecute.
     */
    private ArrayList<String> taskFiles = new ArrayList<>();
    private ArrayList<String> taskLabels = new ArrayList<>();
    public ArrayList<Stream> items;

    @Override
    public Void doInBackground(String... strings) {
        taskFiles = new ArrayList<>();
        taskLabels = new ArrayList<>();
        String url = strings[0];
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            URL content;
            url = url.replace(viewPathMarker(), apiSourcePath()).replace(wwwPrefix(), "");
            content = new URL(url);
            conn = (HttpURLConnection) content.openConnection();
            // make conn properties etc.
            conn.setRequestMethod(postMethod());
            conn.setRequestProperty(contentTypeHeader(), jsonUtf8ContentType());
            conn.setRequestProperty(acceptHeader(), jsonContentType());
            // No request body is written; the request goes out when getInputStream is first
            // called.
            conn.setDoOutput(true);

            in = new BufferedReader(
                    new InputStreamReader(conn.getInputStream(), Charset.forName(latin15Charset())));
            String line, jsonString = null;
            // Only the last line read is kept, so the JSON must arrive as the final line; an empty
            // body leaves jsonString null, parsing then throws, and the catch below handles it.
            while ((line = in.readLine()) != null) {
                jsonString = line;
            }
            in.close();

            JSONObject json = new JSONObject(jsonString);
            JSONArray array = json.getJSONArray(dataKey());

            // Each element needs string "file" and "label" values; if one lacks either, getString
            // throws and the entries added before it are kept.
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                taskFiles.add(item.getString(fileKey()));
                taskLabels.add(item.getString(labelKey()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the reader again to cover paths where an exception skipped the earlier close;
            // the connection is released in every case.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // The static lists are replaced, not appended to, so they hold only this run's entries.
        files = taskFiles;
        labels = taskLabels;
        items = new ArrayList<>(1);
        // Files and labels were added in pairs, so index i matches in both lists; this task passes
        // true where the single-link tasks pass false.
        if (!files.isEmpty()) {
            for (int i = 0; i < files.size(); i++) {
                Stream x = new Stream();
                x.url = files.get(i);
                x.label = labels.get(i);
                items.add(x);
            }
            ResultDispatcher.showResults(items, true);
        } else {
            ResultDispatcher.showNoResult();
        }
        super.onPostExecute(aVoid);
    }

    public static String apiSourcePath() {
        return "/api/source/";
    }

    public static String latin15Charset() {
        return "ISO-8859-15";
    }

    public static String jsonUtf8ContentType() {
        return "application/json; utf-8";
    }

    public static String viewPathMarker() {
        return "/v/";
    }

    public static String postMethod() {
        return "POST";
    }

    public static String fileKey() {
        return "file";
    }

    public static String contentTypeHeader() {
        return "Content-Type";
    }

    public static String acceptHeader() {
        return "Accept";
    }

    public static String dataKey() {
        return "data";
    }

    public static String jsonContentType() {
        return "application/json";
    }

    public static String wwwPrefix() {
        return "www.";
    }

    public static String labelKey() {
        return "label";
    }
}
