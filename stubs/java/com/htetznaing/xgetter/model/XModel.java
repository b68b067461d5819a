package com.htetznaing.xgetter.model;

/**
 * Stand-in for xGetter's result model (xGetter is served by JitPack only): one playable link found by
 * {@link com.htetznaing.xgetter.XGetter}, with its quality label. Only the members the app reads.
 */
public class XModel {
    private final String quality;
    private final String url;

    public XModel(String quality, String url) {
        this.quality = quality;
        this.url = url;
    }

    public String getQuality() {
        return quality;
    }

    public String getUrl() {
        return url;
    }
}
