package app.player;

import a1.j.a.b.d1_2;
import a1.j.a.b.h1_2;
import a1.j.a.b.n1.o;
import a1.j.a.b.p;
import a1.j.a.b.r1.c1_2;
import a1.j.a.b.r1.i0;
import a1.j.a.b.r1.m;
import a1.j.a.b.r1.n0;
import a1.j.a.b.r1.o0;
import a1.j.a.b.s0;
import a1.j.a.b.t1.r;
import a1.j.a.b.u0;
import a1.j.a.b.u1.n.k;
import a1.j.a.b.v0;
import a1.j.a.b.v1.a0;
import a1.j.a.b.v1.t;
import a1.j.a.b.v1.v;
import a1.j.a.b.v1.w;
import a1.j.a.b.v1.y;
import a1.j.a.b.w1.m0;
import a1.j.a.b.w1.q;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.data.api.model.Stream;
import app.media.core.util.ViewUtils;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import f1.f.j;
import f1.j.b.h;
import f1.p.g;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import m1.a.b;

/**
 * Builds an ExoPlayer media source from a url string that may carry a referer after "+++", picks
 * the source type from the url path, and attaches it to currentPlayer.
 */
public final class VideoPlayer implements v0.a {
    public final d1_2 exoPlayer;
    public final n0 progressiveFactory;
    public final HlsMediaSource.Factory hlsFactory;
    public final SsMediaSource.Factory ssFactory;
    public t dataSourceFactory;
    public final DefaultTrackSelector trackSelector;
    public ArrayList<String> urls;
    public List<? extends Stream> playlistItems;
    public String url;
    public Context context;
    public String refererUrl;
    public String mediaUrl;
    public String subtitleUrl;
    public String cookieValue;
    public boolean autoPlay;
    public d1_2 currentPlayer;
    public PlayerView playerView;
    public m mediaSource;

    public VideoPlayer(d1_2 exoPlayer, n0 progressiveFactory, HlsMediaSource.Factory hlsFactory, SsMediaSource.Factory ssFactory, t dataSourceFactory, DefaultTrackSelector trackSelector) {
        h.e(exoPlayer, exoPlayerName());
        h.e(progressiveFactory, progressiveFactoryName());
        h.e(hlsFactory, hlsFactoryName());
        h.e(ssFactory, ssFactoryName());
        h.e(dataSourceFactory, dataSourceFactoryName());
        h.e(trackSelector, trackSelectorName());
        this.exoPlayer = exoPlayer;
        this.progressiveFactory = progressiveFactory;
        this.hlsFactory = hlsFactory;
        this.ssFactory = ssFactory;
        this.dataSourceFactory = dataSourceFactory;
        this.trackSelector = trackSelector;

        // Playback starts on its own unless autoPlay is cleared before prepare(). urls starts
        // empty.
        this.autoPlay = true;
        this.urls = new ArrayList();
    }

    public static String exoPlayerName() {
        return "exoPlayer";
    }

    public static String progressiveFactoryName() {
        return "progressiveFactory";
    }

    public static String hlsFactoryName() {
        return "hlsfactory";
    }

    public static String ssFactoryName() {
        return "ssMediaSourceFactory";
    }

    public static String dataSourceFactoryName() {
        return "defaultDataSourceFactory";
    }

    public static String trackSelectorName() {
        return "defaultTrackSelector";
    }

    public static String applicationContextName() {
        return "applicationContext";
    }

    public static String preparedLogPrefix() {
        return "url has been prepared -> ";
    }

    public static String urlLogPrefix() {
        return "URLLLL : ";
    }

    public static String urlName() {
        return "url";
    }

    public static String subTitleName() {
        return "subTitle";
    }

    public static String mimeSubrip() {
        return "application/x-subrip";
    }

    public static String mimeVtt() {
        return "text/vtt";
    }

    public static String dashType() {
        return "dash";
    }

    public static String hlsType() {
        return "hls";
    }

    public static String ssTypeName() {
        return "ss";
    }

    public static String otherType() {
        return "other";
    }

    public static String unsupportedTypeMessage() {
        return "Unsupported type: ";
    }

    public static String durationLogPrefix() {
        return "heyDuration2: ";
    }

    public static String fileRuHost() {
        return "fileru.net";
    }

    public static String imvboxHost() {
        return "imvbox";
    }

    public static String mailRuHost() {
        return "my.mail.ru";
    }

    public static String hdvHost() {
        return "hdv.fun";
    }

    public static String authRedIptvHost() {
        return "auth.rediptv.co";
    }

    public static String m3u8Extension() {
        return ".m3u8";
    }

    public static String vttExtension() {
        return ".vtt";
    }

    public static String mpdExtension() {
        return ".mpd";
    }

    /**
     * matches() needs the whole path to fit. For example "/v.ism", "/v.isml/manifest" and
     * "/v.ism/manifest(format=x)" all fit.
     */
    public static String smoothStreamingRegex() {
        return ".*\\.ism(l)?(/manifest(\\(.+\\))?)?";
    }

    public static String plusSeparator() {
        return "+++";
    }

    /**
     * The "+" signs are escaped because "+" is a regex quantifier. The literal separator is "+++".
     */
    public static String plusSeparatorRegex() {
        return "\\+\\+\\+";
    }

    public static String separatorDashes() {
        return "-----";
    }

    public static String refererKey() {
        return "Referer";
    }

    public static String refererHeaderName() {
        return "referer";
    }

    public static String cookieHeaderName() {
        return "cookie";
    }

    public static String errorName() {
        return "error";
    }

    public static String patternName() {
        return "pattern";
    }

    public static String patternCompileLog() {
        return "Pattern.compile(pattern)";
    }

    public static String nativePatternName() {
        return "nativePattern";
    }

    public static String inputName() {
        return "input";
    }

    public static String videoKeyValue() {
        return "video_key=YOUR_VIDEO_KEY";
    }

    public static String userAgent() {
        return "playeragent";
    }

    public static String exomTag() {
        return "EXOM";
    }

    public static String mediaSourceName() {
        return "mediaSource";
    }

    public static String subtitleFormatLog() {
        return "createTextSampleFormat(\n\u2026           null\n        )";
    }

    public static String defaultSubtitleFactoryLog() {
        return "Factory(defaultDataSourc\u2026textFormat, C.TIME_UNSET)";
    }

    public static String progressiveCreateLog() {
        return "progressiveFactory.creat\u2026diaSource(Uri.parse(url))";
    }

    public static String ssCreateLog() {
        return "ssMediaSourceFactory.cre\u2026diaSource(Uri.parse(url))";
    }

    public static String hlsCreateLog() {
        return "hlsfactory.createMediaSource(Uri.parse(url))";
    }

    public static String hlsCreateWrappedLog() {
        return "hlsfactory\n             \u2026diaSource(Uri.parse(url))";
    }

    public static String defaultFactoryCreateLog() {
        return "Factory(defaultDataSourc\u2026                        )";
    }

    /**
     * These overrides only hand their arguments to u0. l is the only listener override with its
     * own body.
     */
    @Override
    public void B(TrackGroupArray trackGroups, r selections) {
        u0.j(this, trackGroups, selections);
    }

    @Override
    public void E(boolean enabled) {
        u0.h(this, enabled);
    }

    @Override
    public void G(s0 parameters) {
        u0.b(this, parameters);
    }

    @Override
    public void c(boolean flag, int state) {
        u0.d(this, flag, state);
    }

    @Override
    public void d(boolean flag) {
        u0.a(this, flag);
    }

    @Override
    public void e(int value) {
        u0.e(this, value);
    }

    @Override
    public void j(h1_2 timeline, Object manifest, int reason) {
        u0.i(this, timeline, manifest, reason);
    }

    @Override
    public void k(int value) {
        u0.f(this, value);
    }

    @Override
    public void o() {
        u0.g(this);
    }

    public final void setUrl(String value) {
        h.e(value, urlName());
        this.url = value;
        boolean loggingEnabled = (b.d() > 0);
        if (loggingEnabled) {
            String preparedLog = preparedLogPrefix();
            b.c(null, h.j(preparedLog, this.url));
        }
    }

    /**
     * Only stores the value. It takes effect on the next prepare(), which checks subtitleUrl.
     */
    public final void setSubtitle(String value) {
        h.e(value, subTitleName());
        this.subtitleUrl = value;
    }

    // Merges the current media source with a side-loaded subtitle track and prepares the player.
    public final void prepareWithSubtitle() {
        // Requires subtitleUrl and mediaSource to be set. prepare() assigns mediaSource before
        // calling this.
        String.valueOf(subtitleUrl);
        boolean isVtt = true;

        Uri subtitleUri = Uri.parse(subtitleUrl);
        h.c(subtitleUrl);
        String fileName = subtitleUrl;

        // Any subtitle that fails the vttExtension() check is treated as SubRip, whatever its real
        // format.
        if (!g.d(fileName, vttExtension(), false, 2)) {
            isVtt = false;
        }

        String mimeType;
        if (isVtt) {
            mimeType = mimeVtt();
        } else {
            mimeType = mimeSubrip();
        }

        Format subtitleFormat =
                Format.A(null, mimeType,
                        -1, (String) null);

        h.d(subtitleFormat, subtitleFormatLog());

        t subtitleDataFactory = dataSourceFactory;
        Objects.requireNonNull(subtitleDataFactory);
        w customLoadErrorHandling = new w();
        // The log text names this value C.TIME_UNSET (Long.MIN_VALUE + 1), so no duration is given
        // for the subtitle.
        c1_2 subTitleSource =
                new c1_2(subtitleUri, subtitleDataFactory, subtitleFormat, -9223372036854775807L, customLoadErrorHandling
                ,false,null,  null);

        h.d(subTitleSource, defaultSubtitleFactoryLog());
        m[] sources = new m[2];

        m mSource = mediaSource;
        // throw null raises a NullPointerException when no media source has been built yet.
        if (mSource == null) {
            h.l(mediaSourceName());
            throw null;
        }

        sources[0] = mSource;

        sources[1] = subTitleSource;
        i0 mediaSources =
                new i0(sources);

        d1_2 exoPlayer = this.exoPlayer;
        currentPlayer = exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.p(mediaSources);
        }
    }

    /**
     * Several steps depend on fields set earlier: context when a referer is present, and
     * subtitleUrl and playerView if they are to be used.
     */
    public final void prepare() {
        Map headers = new LinkedHashMap<String, String>();

        String urlPath = url;
        h.c(urlPath);

        mediaUrl = urlPath;
        if (playlistItems != null) {
            f1.m.a urlRange = j.v(playlistItems);
            h.c(urlRange);

            int first = urlRange.o;

            int last = urlRange.p;

            // Walks the inclusive range urlRange.o..urlRange.p and appends each item's url in
            // order. urls is never cleared here, so each call appends the playlist again.
            if (first <= last) {
                while (true) {
                    int next = first + 1;
                    List<? extends Stream> items = playlistItems;
                    h.c(items);
                    urls.add(items.get(first).url);
                    if (first == last) {
                        break;
                    }
                    first = next;
                }
            }
        }

        String urlPathVal = urlPath;
        // "<media url>+++<referer>"
        boolean includesPlusSeparator = g.d(urlPathVal, plusSeparator(), false, 2);
        // The same key is used both to store and to read back the referer from headers.
        String refererKey = refererKey();
        // When the url has this form, for example "a.m3u8+++r", mediaUrl becomes "a.m3u8" and
        // refererUrl becomes "r".
        if (includesPlusSeparator) {

            String pattern = plusSeparatorRegex();
            String patternLabel = patternName();
            h.e(pattern, patternLabel);

            Pattern compiledPattern = Pattern.compile(pattern);
            h.d(compiledPattern, patternCompileLog());
            String nativePatternLabel = nativePatternName();
            h.e(compiledPattern, nativePatternLabel);
            h.e(urlPathVal, inputName());
            g.B(0);

            List mediaSourceList;
            int index = 0;
            Matcher matcher = compiledPattern.matcher(urlPathVal);
            boolean matcherFound = matcher.find();
            if (!matcherFound) {

                mediaSourceList = ViewUtils.singletonList(urlPathVal.toString());
            } else {

                ArrayList resultList = new ArrayList(10);
                int startVal = 0;

                // With n matches this yields n + 1 parts, including empty ones. For example "a+++"
                // gives ["a", ""]. So the list always has at least two entries here, and index 1
                // exists.
                do {
                    resultList.add(urlPathVal.subSequence(startVal, matcher.start()).toString());
                    startVal = matcher.end();
                } while (matcher.find());

                resultList.add(urlPathVal.subSequence(startVal, urlPathVal.length()).toString());
                mediaSourceList = resultList;
            }

            // Any parts after the second are ignored.
            Object mediaSourcesListFirst = mediaSourceList.get(index);
            index = 1;
            mediaUrl = (String) mediaSourcesListFirst;
            boolean loggingEnabled = b.d() > 0;
            if (loggingEnabled) {
                String msg = mediaUrl;
                b.c(null, h.j(urlLogPrefix(), msg));
            }

            String urlString = (String) mediaSourceList.get(index);
            refererUrl = urlString;
            h.c(refererUrl);
            headers.put(refererKey, refererUrl);
        } else {
            // A null refererUrl later means dataSourceFactory is left unchanged.
            refererUrl = null;
        }
        String separatorDashes = separatorDashes();
        // The split runs on mediaUrl, which may already be trimmed by the "+++" step. Only the
        // text before the first "-----" is kept. For example "a-----b" becomes "a".
        if (g.d(urlPathVal, separatorDashes, false, 2)) {

            String segmentInput = mediaUrl;
            h.c(segmentInput);

            // "-----" is used both as a literal and as a pattern. "-" has no special meaning
            // outside a character class.
            String dashPatternText = separatorDashes();
            String patternLabel = patternName();
            h.e(dashPatternText, patternLabel);

            Pattern dashPattern = Pattern.compile(dashPatternText);
            h.d(dashPattern, patternCompileLog());
            String nativePatternLabel = nativePatternName();
            h.e(dashPattern, nativePatternLabel);
            h.e(segmentInput, inputName());
            g.B(0);

            List dashParts;
            Matcher dashMatcher = dashPattern.matcher(segmentInput);
            boolean dashFound = dashMatcher.find();
            if (!dashFound) {

                dashParts = ViewUtils.singletonList(segmentInput.toString());
            } else {

                ArrayList partList = new ArrayList(10);
                int partStart = 0;

                do {

                    partList.add(segmentInput.subSequence(partStart, dashMatcher.start()).toString());
                    partStart = dashMatcher.end();
                } while (dashMatcher.find());

                partList.add(segmentInput.subSequence(partStart, segmentInput.length()).toString());
                dashParts = partList;
            }

            mediaUrl = (String) dashParts.get(0);

            String secondPart = (String) dashParts.get(1);
        }
        // The cookie is the fixed videoKeyValue() string, added only for urls matching
        // mailRuHost().
        includesPlusSeparator = g.d(urlPathVal, mailRuHost(), false, 2);
        String cookieKey = cookieHeaderName();
        if (includesPlusSeparator) {
            cookieValue = videoKeyValue();

            String cookie = cookieValue;
            h.c(cookie);

            headers.put(cookieKey, cookie);
        }
        g.d(urlPathVal, imvboxHost(), false, 2);
        String preparedUrl = mediaUrl;
        h.c(preparedUrl);
        // setUrl overwrites url with the trimmed mediaUrl. A second prepare() therefore no longer
        // sees the "+++" or "-----" parts.
        setUrl(preparedUrl);

        boolean loggingEnabled = b.d() > 0;
        if (loggingEnabled) {
            String logUrl = mediaUrl;
            h.c(logUrl);

            b.c(null, logUrl);
        }

        // The new factory replaces the field and stays in place. Later prepares without a referer,
        // and the subtitle source, keep using it.
        if (refererUrl != null) {
            String agent = userAgent();

            y httpFactory = new v(agent, null);
            // cookieHeader is null when the mail host check did not add a cookie.
            String cookieHeader = (String) headers.get(cookieKey);
            httpFactory.b(cookieKey, cookieHeader);

            String refererValue = (String) headers.get(refererKey);
            String refererHeaderName = refererHeaderName();
            httpFactory.b(refererHeaderName, refererValue);

            Context applicationContext = context;
            // context has to be assigned before prepare() whenever the url carries a referer.
            // Otherwise a NullPointerException is thrown.
            if (applicationContext == null) {
                h.l(applicationContextName());
                throw null;
            }

            Context appContext = applicationContext;
            dataSourceFactory = new t(appContext, null, httpFactory);
        }

        String parsedUrl = mediaUrl;
        // Only the path is inspected, so a query string such as "?x=1" does not hide the
        // extension. A null path falls through to type 3.
        Uri parsedUri = Uri.parse(parsedUrl);
        int utilConstant = m0.a_3;
        String path = parsedUri.getPath();
        byte otherTypeCode = 3;
        // 0 = mpd, 1 = smooth streaming, 2 = m3u8, 3 = anything else
        byte type;
        if (path != null) {

            String lowerPath = m0.K(path);
            // The checks run in order: .mpd, then .m3u8, then the smooth streaming pattern. The
            // first match wins.
            if (lowerPath.endsWith(mpdExtension())) {

                type = 0;
            } else if (lowerPath.endsWith(m3u8Extension())) {

                type = 2;
            } else if (lowerPath.matches(smoothStreamingRegex())) {

                type = 1;
            } else {

                type = 3;
            }
        } else {

            type = otherTypeCode;
        }

        m source;
        switch (type) {
            case 0:
                if (b.d() > 0) {

                    Object[] logArgs = new Object[0];
                    b.c(null, dashType(), logArgs);
                }
                // .mpd paths are built from progressiveFactory's fields: its a, b, c and d.
                n0 factory = progressiveFactory;
                Uri dashUri = Uri.parse(mediaUrl);

                o drmManager = factory.b;
                a0 errorPolicy = factory.c;
                int checkInterval = factory.d;

                o0 mediaSourceProgressive = new o0(dashUri, factory.a, drmManager, errorPolicy, null, checkInterval, null);
                h.d(mediaSourceProgressive, progressiveCreateLog());
                source = mediaSourceProgressive;
                break;
            case 1:
                if (b.d() > 0) {
                    Object[] logArgs = new Object[0];
                    b.c(null, ssTypeName(), logArgs);
                }

                SsMediaSource ssSource = ssFactory.createMediaSource(Uri.parse(mediaUrl));
                h.d(ssSource, ssCreateLog());
                source = ssSource;
                break;
            case 2:
                if (b.d() > 0) {
                    Object[] logArgs = new Object[0];
                    b.c(null, hlsType(), logArgs);
                }

                HlsMediaSource hlsSource = hlsFactory.createMediaSource(Uri.parse(mediaUrl));
                h.d(hlsSource, hlsCreateLog());
                source = hlsSource;
                break;
            case 3:
                boolean otherLogging = b.d() > 0;
                if (otherLogging) {
                    Object[] logArgs = new Object[0];
                    b.c(null, otherType(), logArgs);
                }

                // Hosts matched by hdvHost(), fileRuHost() or authRedIptvHost() are given to the
                // HLS factory whatever their extension. Every other url becomes a source built
                // from dataSourceFactory.
                String hdvCheckUrl = mediaUrl;
                h.c(hdvCheckUrl);

                boolean isHdvMatch = g.d(hdvCheckUrl, hdvHost(), false, 2);
                if (!isHdvMatch) {

                    String fileRuCheckUrl = mediaUrl;
                    h.c(fileRuCheckUrl);
                    boolean isFileRuMatch = g.d(fileRuCheckUrl, fileRuHost(), false, 2);

                    if (!isFileRuMatch) {

                        String authCheckUrl = mediaUrl;
                        h.c(authCheckUrl);
                        boolean isAuthRedIptvMatch = g.d(authCheckUrl, authRedIptvHost(), false, 2);

                        if (!isAuthRedIptvMatch) {
                            t defaultFactory = dataSourceFactory;
                            w loadErrorHandling = new w();
                            Uri progressiveUri = Uri.parse(mediaUrl);
                            a1.j.a.b.n1.k extractorFactory = new a1.j.a.b.n1.k();
                            // 1048576 is 2^20 (1 MiB).
                            a1.j.a.b.r1.v progressiveSource =
                                    new a1.j.a.b.r1.v(progressiveUri, defaultFactory, extractorFactory, loadErrorHandling, null, 1048576, null, null);

                            h.d(progressiveSource, defaultFactoryCreateLog());
                            source = progressiveSource;
                        } else {
                            HlsMediaSource createHlsSource = hlsFactory.createMediaSource(Uri.parse(mediaUrl));
                            h.d(createHlsSource, hlsCreateWrappedLog());

                            source = createHlsSource;
                        }
                    } else {
                        HlsMediaSource createHlsSource = hlsFactory.createMediaSource(Uri.parse(mediaUrl));
                        h.d(createHlsSource, hlsCreateWrappedLog());

                        source = createHlsSource;
                    }
                } else {
                    HlsMediaSource createHlsSource = hlsFactory.createMediaSource(Uri.parse(mediaUrl));
                    h.d(createHlsSource, hlsCreateWrappedLog());

                    source = createHlsSource;
                }
                break;
            // type is only ever set to 0–3 above.
            default:
                String message = unsupportedTypeMessage();
                throw new IllegalStateException(message);
        }

        m preparedSource = source;
        // This must be stored before prepareWithSubtitle(), which reads mediaSource and throws if
        // it is null.
        mediaSource = preparedSource;

        d1_2 exoPlayer = this.exoPlayer;
        currentPlayer = exoPlayer;

        // With a subtitle, the combined source is handed to the player in place of preparedSource.
        if (subtitleUrl != null) {
            prepareWithSubtitle();
        } else {
            if (exoPlayer != null) {
                exoPlayer.p(preparedSource);
            }
            if (currentPlayer != null) {
                currentPlayer.b(true);
            }
        }
        if (playerView != null) {
            PlayerView view = playerView;
            view.setPlayer(currentPlayer);
        }
        if (currentPlayer != null) {
            currentPlayer.L(0L);
        }
        if (currentPlayer != null) {
            currentPlayer.b(autoPlay);
        }
        if (currentPlayer != null) {
            currentPlayer.U();
            currentPlayer.c.h.addIfAbsent(new p(this));
        }
        if (currentPlayer != null) {
            currentPlayer.U();
            currentPlayer.m_2.o.add(new q(trackSelector, exomTag()));
        }
        if (playerView != null) {
            View videoSurface = playerView.r;
            if (videoSurface instanceof k) {
                ((k) videoSurface).onResume();
            }
        }
    }

    /**
     * Returns 0 whenever no player is attached, for example after release() or pause().
     */
    public final long getCurrentPosition() {
        d1_2 player = currentPlayer;

        if (player == null) {
            return 0L;
        } else {
            long value = player.F();
            return value;
        }
    }

    /**
     * Does nothing to playback while currentPlayer is null. Only the log line still runs.
     */
    public final void seekTo(long duration) {
        d1_2 exoPlayer = currentPlayer;

        if (exoPlayer != null) {
            int currentWindowIndex = exoPlayer.C();
            exoPlayer.g(currentWindowIndex, duration);
        }

        boolean isEnabled = b.d() > 0;
        if (isEnabled) {
            long durationDebug = duration;

            b.c(null, h.j(durationLogPrefix(), durationDebug));
        }
    }

    @Override
    public void l(ExoPlaybackException error) {
        h.e(error, errorName());

        b.a(error);
    }

    /**
     * currentPlayer is read again before each step, and then cleared. After this,
     * getCurrentPosition returns 0 and seekTo has no effect until prepare() reassigns
     * currentPlayer from exoPlayer.
     */
    public final void release() {
        d1_2 exoPlayer = currentPlayer;

        if (exoPlayer != null) {
            exoPlayer.k(false);
        }

        exoPlayer = currentPlayer;
        if (exoPlayer != null) {
            exoPlayer.N();
        }

        exoPlayer = currentPlayer;
        if (exoPlayer != null) {
            exoPlayer.U();
            exoPlayer.c.A(this);
        }

        currentPlayer = null;
    }

    /**
     * Pausing fully releases the player through release(), so playback can only resume through
     * prepare().
     */
    public final void pause() {
        release();

        PlayerView view = playerView;
        if (view != null) {
            PlayerView currentView = view;

            View videoSurface = currentView.r;
            if (videoSurface instanceof k) {
                ((k) videoSurface).onPause();
            }
        }
    }
}
