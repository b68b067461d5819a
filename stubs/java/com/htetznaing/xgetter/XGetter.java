package com.htetznaing.xgetter;

import android.content.Context;
import android.os.Handler;

import com.htetznaing.xgetter.model.XModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Stand-in for the xGetter link extractor (served by JitPack only): turns the page address of a video
 * host into direct stream links with their qualities. A direct media link (.m3u8, .mp4, .mpd) comes back
 * as the single result; any other http(s) page is fetched with OkHttp and the media links in it (tags and
 * scripts) are the results; a page that only embeds a player (iframe) is handed back to be resolved in
 * turn. Results go to the static {@link #onTaskCompleted} callback, always later on the main thread, so a
 * caller may set the callback just after calling {@link #find}.
 */
public class XGetter {
    /** Receives the results of every XGetter; read when a result is delivered. */
    public static OnTaskCompleted onTaskCompleted;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Pattern MEDIA =
            Pattern.compile("(?i)^https?://[^?#\\s]*\\.(m3u8|mp4|mpd)\\b.*");
    private static final Pattern ABSOLUTE_URL = Pattern.compile("(?i)https?://[^\\s\"'<>\\\\]+");
    private static final Pattern QUALITY = Pattern.compile("(?i)(\\d{3,4})p");

    private final Handler mainHandler;

    public XGetter(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * Starts resolving url. Returns false, and calls nothing back, when url is no http(s) address;
     * otherwise true, and the callback gets the result.
     */
    public boolean find(String url) {
        if (url == null || !url.matches("(?i)^https?://.+")) {
            return false;
        }
        if (MEDIA.matcher(url).matches()) {
            ArrayList<XModel> single = new ArrayList<>();
            single.add(new XModel(quality(url, 0), url));
            deliver(single, null);
            return true;
        }
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(new ArrayList<XModel>(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        deliver(new ArrayList<XModel>(), null);
                        return;
                    }
                    String html = body.string();
                    Document page = Jsoup.parse(html, response.request().url().toString());
                    Set<String> links = new LinkedHashSet<>();
                    for (Element element : page.select("[src], [href]")) {
                        addMedia(links, element.hasAttr("src") ? element.absUrl("src") : element.absUrl("href"));
                    }
                    Matcher matcher = ABSOLUTE_URL.matcher(html.replace("\\/", "/"));
                    while (matcher.find()) {
                        addMedia(links, matcher.group());
                    }
                    ArrayList<XModel> found = new ArrayList<>();
                    for (String link : links) {
                        found.add(new XModel(quality(link, found.size()), link));
                    }
                    Element frame = page.selectFirst("iframe[src]");
                    deliver(found, found.isEmpty() && frame != null ? frame.absUrl("src") : null);
                }
            }
        });
        return true;
    }

    private static void addMedia(Set<String> links, String link) {
        if (MEDIA.matcher(link).matches()) {
            links.add(link);
        }
    }

    /** The "NNNp" in the link if it has one, else "Source n". */
    private static String quality(String link, int index) {
        Matcher matcher = QUALITY.matcher(link);
        return matcher.find() ? matcher.group(1) + "p" : "Source " + (index + 1);
    }

    /** Links found go to onTaskCompleted; else an embedded page to onRedirect; else onError. */
    private void deliver(final ArrayList<XModel> found, final String embedded) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnTaskCompleted callback = onTaskCompleted;
                if (callback == null) {
                    return;
                }
                if (!found.isEmpty()) {
                    callback.onTaskCompleted(found, found.size() > 1);
                } else if (embedded != null && !embedded.isEmpty()) {
                    callback.onRedirect(embedded);
                } else {
                    callback.onError();
                }
            }
        });
    }
}
