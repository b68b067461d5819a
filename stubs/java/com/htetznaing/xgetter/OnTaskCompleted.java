package com.htetznaing.xgetter;

import com.htetznaing.xgetter.model.XModel;

import java.util.ArrayList;

/**
 * Stand-in for xGetter's result callback (xGetter is served by JitPack only). Every call arrives on the
 * main thread.
 */
public interface OnTaskCompleted {
    /** The page only embeds another player page; the caller resolves that url in turn. */
    void onRedirect(String url);

    /** Nothing playable was found, or the page could not be read. */
    void onError();

    /** The playable links found; multipleQuality is true when there is more than one to choose from. */
    void onTaskCompleted(ArrayList<XModel> vidURL, boolean multipleQuality);
}
