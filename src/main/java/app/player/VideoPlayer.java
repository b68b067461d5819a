/*
 * Turns a url string into an ExoPlayer media source and drives playback of it. Callers set url
 * through setUrl, and may set context, playerView, subtitleUrl, playlistItems and autoPlay, then
 * call prepare(). prepare() strips an optional "+++" referer part and a "-----" suffix, and
 * rebuilds the data source factories when a referer or cookie header is needed. It then picks a
 * DASH, SmoothStreaming, HLS or progressive source from the path and host, and hands it to the
 * player, merged with a subtitle track when one is set. All control methods act on currentPlayer;
 * release() and pause() release it and set released, so the next prepare() builds a fresh
 * ExoPlayer from context and the shared track selector.
 */
package app.player;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.htetznaing.xgetter.model.XModel;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public final class VideoPlayer implements Player.Listener {
    /**
     * The player that prepare() configures. It is replaced by a newly built instance when
     * prepare() runs after release().
     */
    public ExoPlayer exoPlayer;
    public final ProgressiveMediaSource.Factory progressiveFactory;
    public HlsMediaSource.Factory hlsFactory;
    public SsMediaSource.Factory ssFactory;
    public DataSource.Factory dataSourceFactory;
    public final DefaultTrackSelector trackSelector;
    /**
     * Starts empty. Each prepare() appends the url of every playlist item in index order, and
     * nothing in this class clears it.
     */
    public ArrayList<String> urls;
    public List<? extends XModel> playlistItems;
    /**
     * Raw input url. prepare() overwrites it through setUrl with the trimmed media url, so a
     * second prepare() sees the url without its "+++" referer part.
     */
    public String url;
    public Context context;
    public String refererUrl;
    /**
     * Working copy of url with the referer and "-----" parts removed. The source type and host
     * checks in prepare() read this value.
     */
    public String mediaUrl;
    public String subtitleUrl;
    public String cookieValue;
    /**
     * Defaults to true in the constructor. prepare() applies it as the final play-when-ready
     * value.
     */
    public boolean autoPlay;
    /**
     * The player most recently prepared. It is null before the first prepare() and after
     * release(), and every control method checks for that.
     */
    public ExoPlayer currentPlayer;
    public PlayerView playerView;
    /**
     * Last source built by prepare(). prepareWithSubtitle() throws if it has not been assigned
     * yet.
     */
    public MediaSource mediaSource;
    /**
     * Set by release() and consumed by prepare(), which then builds a new player and clears it.
     */
    public boolean released;

    /**
     * Each of the six arguments is null-checked, with the label methods below supplying the
     * parameter names for the error. context, url and playerView are not set here and must be
     * assigned before prepare() where they are needed.
     */
    public VideoPlayer(ExoPlayer exoPlayer, ProgressiveMediaSource.Factory progressiveFactory, HlsMediaSource.Factory hlsFactory, SsMediaSource.Factory ssFactory, DataSource.Factory dataSourceFactory, DefaultTrackSelector trackSelector) {
        Intrinsics.checkNotNullParameter(exoPlayer, exoPlayerName());
        Intrinsics.checkNotNullParameter(progressiveFactory, progressiveFactoryName());
        Intrinsics.checkNotNullParameter(hlsFactory, hlsFactoryName());
        Intrinsics.checkNotNullParameter(ssFactory, ssFactoryName());
        Intrinsics.checkNotNullParameter(dataSourceFactory, dataSourceFactoryName());
        Intrinsics.checkNotNullParameter(trackSelector, trackSelectorName());
        this.exoPlayer = exoPlayer;
        this.progressiveFactory = progressiveFactory;
        this.hlsFactory = hlsFactory;
        this.ssFactory = ssFactory;
        this.dataSourceFactory = dataSourceFactory;
        this.trackSelector = trackSelector;

        this.autoPlay = true;
        this.urls = new ArrayList();
    }

    /**
     * Each of these static methods returns a fixed string used below as a null-check label, log
     * text, MIME type, host fragment, file extension or pattern.
     */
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
     * Matches a lowercased path ending in ".ism" or ".isml", optionally followed by "/manifest"
     * and a parenthesised suffix. For example "/video.ism/manifest(format=x)" matches, with ".*"
     * taking "/video".
     */
    public static String smoothStreamingRegex() {
        return ".*\\.ism(l)?(/manifest(\\(.+\\))?)?";
    }

    public static String plusSeparator() {
        return "+++";
    }

    /**
     * Escaped form of "+++" for Pattern.compile, since a bare "+" is a regex quantifier.
     */
    public static String plusSeparatorRegex() {
        return "\\+\\+\\+";
    }

    /**
     * Used both as a literal substring and as a regex; dashes outside brackets carry no regex
     * meaning, so the two uses agree.
     */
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

    /**
     * Value sent in the "cookie" header when the raw url contains "my.mail.ru".
     */
    public static String videoKeyValue() {
        return "video_key=YOUR_VIDEO_KEY";
    }

    /**
     * User agent given to the HTTP factory that prepare() builds when headers are needed.
     */
    public static String userAgent() {
        return "playeragent";
    }

    public static String exomTag() {
        return "EXOM";
    }

    public static String mediaSourceName() {
        return "mediaSource";
    }

    /**
     * This method and the ones below only supply the expression text shown if a Kotlin null check
     * on an expression fails.
     */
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
     * Logging happens only when at least one Timber tree is planted, so the message string is not
     * built otherwise.
     */
    public final void setUrl(String value) {
        Intrinsics.checkNotNullParameter(value, urlName());
        this.url = value;
        boolean loggingEnabled = (Timber.treeCount() > 0);
        if (loggingEnabled) {
            String preparedLog = preparedLogPrefix();
            Timber.d(Intrinsics.stringPlus(preparedLog, this.url));
        }
    }

    /**
     * Once set, the value stays for every later prepare(), which takes the merged subtitle path
     * whenever it is non-null.
     */
    public final void setSubtitle(String value) {
        Intrinsics.checkNotNullParameter(value, subTitleName());
        this.subtitleUrl = value;
    }

    // Merges the current media source with a side-loaded subtitle track and prepares the player.
    public final void prepareWithSubtitle() {
        String.valueOf(subtitleUrl);
        boolean isVtt = true;

        // The url is parsed before its null check, so the check below guards only the string test.
        Uri subtitleUri = Uri.parse(subtitleUrl);
        Intrinsics.checkNotNull(subtitleUrl);
        String fileName = subtitleUrl;

        // The match is case-sensitive and may fall anywhere in the string. "subs.vtt?x=1" picks
        // text/vtt, while "subs.srt" and "SUBS.VTT" both fall to SubRip.
        if (!StringsKt.contains(fileName, vttExtension(), false)) {
            isVtt = false;
        }

        String mimeType;
        if (isVtt) {
            mimeType = mimeVtt();
        } else {
            mimeType = mimeSubrip();
        }

        // The default selection flag lets the track selector enable this text track without the
        // user choosing it.
        MediaItem.SubtitleConfiguration subtitleFormat =
                new MediaItem.SubtitleConfiguration.Builder(subtitleUri).setMimeType(mimeType).setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build();

        Intrinsics.checkNotNullExpressionValue(subtitleFormat, subtitleFormatLog());

        DataSource.Factory subtitleDataFactory = dataSourceFactory;
        Objects.requireNonNull(subtitleDataFactory);
        DefaultLoadErrorHandlingPolicy customLoadErrorHandling = new DefaultLoadErrorHandlingPolicy();
        // The subtitle is loaded through dataSourceFactory, so it carries any referer or cookie
        // headers that prepare() installed. C.TIME_UNSET leaves the duration unknown.
        MediaSource subTitleSource =
                new SingleSampleMediaSource.Factory(subtitleDataFactory).setLoadErrorHandlingPolicy(customLoadErrorHandling)
                .createMediaSource(subtitleFormat, C.TIME_UNSET);

        Intrinsics.checkNotNullExpressionValue(subTitleSource, defaultSubtitleFactoryLog());
        MediaSource[] sources = new MediaSource[2];

        // prepare() assigns mediaSource before calling here, so this throws only when the method
        // is called on its own first.
        MediaSource mSource = mediaSource;
        if (mSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException(mediaSourceName());
            throw null;
        }

        // The main source comes first in the merge and the subtitle second; MergingMediaSource
        // plays them side by side over one timeline.
        sources[0] = mSource;

        sources[1] = subTitleSource;
        MergingMediaSource mediaSources =
                new MergingMediaSource(sources);

        // The player is prepared but not started here; prepare() sets play-when-ready afterwards
        // from autoPlay.
        ExoPlayer exoPlayer = this.exoPlayer;
        currentPlayer = exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.setMediaSource(mediaSources);
            exoPlayer.prepare();
        }
    }

    public final void prepare() {
        // Collects the Referer and cookie values. It is only read to decide on, and fill, the
        // header-bearing HTTP factory.
        Map headers = new LinkedHashMap<String, String>();
        // A released player cannot play again, so a new one is built on the same track selector.
        if (released) {
            exoPlayer = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
            released = false;
        }

        // url must have been set first; otherwise the null check throws.
        String urlPath = url;
        Intrinsics.checkNotNull(urlPath);

        mediaUrl = urlPath;
        // getIndices of an empty list is 0..-1, so first > last and the loop is skipped.
        if (playlistItems != null) {
            IntRange urlRange = CollectionsKt.getIndices(playlistItems);
            Intrinsics.checkNotNull(urlRange);

            int first = urlRange.getFirst();

            int last = urlRange.getLast();

            if (first <= last) {
                while (true) {
                    int next = first + 1;
                    List<? extends XModel> items = playlistItems;
                    Intrinsics.checkNotNull(items);
                    urls.add(items.get(first).getUrl());
                    if (first == last) {
                        break;
                    }
                    first = next;
                }
            }
        }

        String urlPathVal = urlPath;
        // "<media url>+++<referer>"
        boolean includesPlusSeparator = StringsKt.contains(urlPathVal, plusSeparator(), false);
        String refererKey = refererKey();
        if (includesPlusSeparator) {

            String pattern = plusSeparatorRegex();
            String patternLabel = patternName();
            Intrinsics.checkNotNullParameter(pattern, patternLabel);

            Pattern compiledPattern = Pattern.compile(pattern);
            Intrinsics.checkNotNullExpressionValue(compiledPattern, patternCompileLog());
            String nativePatternLabel = nativePatternName();
            Intrinsics.checkNotNullParameter(compiledPattern, nativePatternLabel);
            Intrinsics.checkNotNullParameter(urlPathVal, inputName());

            List mediaSourceList;
            int index = 0;
            Matcher matcher = compiledPattern.matcher(urlPathVal);
            boolean matcherFound = matcher.find();
            if (!matcherFound) {

                mediaSourceList = Collections.singletonList(urlPathVal.toString());
            } else {

                // Every segment before a match is added, then the tail after the last match, so n
                // matches give n+1 parts.
                ArrayList resultList = new ArrayList(10);
                int startVal = 0;

                do {
                    resultList.add(urlPathVal.subSequence(startVal, matcher.start()).toString());
                    startVal = matcher.end();
                } while (matcher.find());

                resultList.add(urlPathVal.subSequence(startVal, urlPathVal.length()).toString());
                mediaSourceList = resultList;
            }

            // The part before the first "+++" becomes the media url; any parts after the second
            // are ignored.
            Object mediaSourcesListFirst = mediaSourceList.get(index);
            index = 1;
            mediaUrl = (String) mediaSourcesListFirst;
            boolean loggingEnabled = Timber.treeCount() > 0;
            if (loggingEnabled) {
                String msg = mediaUrl;
                Timber.d(Intrinsics.stringPlus(urlLogPrefix(), msg));
            }

            // Index 1 always exists here, because the literal "+++" was found and the regex
            // matches the same text.
            String urlString = (String) mediaSourceList.get(index);
            refererUrl = urlString;
            Intrinsics.checkNotNull(refererUrl);
            // Stored under "Referer" here; the HTTP factory sends it under the lowercase "referer"
            // name.
            headers.put(refererKey, refererUrl);
        } else {
            // Clearing it keeps a referer from an earlier prepare() from forcing a new HTTP
            // factory.
            refererUrl = null;
        }
        String separatorDashes = separatorDashes();
        // The check and the split run on mediaUrl, which may already be trimmed by the "+++" step.
        // Only the text before the first "-----" is kept. For example "a-----b" becomes "a".
        if (StringsKt.contains(mediaUrl, separatorDashes, false)) {

            String segmentInput = mediaUrl;
            Intrinsics.checkNotNull(segmentInput);

            String dashPatternText = separatorDashes();
            String patternLabel = patternName();
            Intrinsics.checkNotNullParameter(dashPatternText, patternLabel);

            Pattern dashPattern = Pattern.compile(dashPatternText);
            Intrinsics.checkNotNullExpressionValue(dashPattern, patternCompileLog());
            String nativePatternLabel = nativePatternName();
            Intrinsics.checkNotNullParameter(dashPattern, nativePatternLabel);
            Intrinsics.checkNotNullParameter(segmentInput, inputName());

            List dashParts;
            Matcher dashMatcher = dashPattern.matcher(segmentInput);
            boolean dashFound = dashMatcher.find();
            if (!dashFound) {

                dashParts = Collections.singletonList(segmentInput.toString());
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

            // A url whose "-----" part was already trimmed on an earlier call no longer contains
            // the marker, so this branch is skipped then.
            mediaUrl = (String) dashParts.get(0);

            String secondPart = (String) dashParts.get(1);
        }
        // The flag is reused for the host test, which runs on urlPathVal, the full url that still
        // includes any "+++" referer part.
        includesPlusSeparator = StringsKt.contains(urlPathVal, mailRuHost(), false);
        String cookieKey = cookieHeaderName();
        if (includesPlusSeparator) {
            // Kept in cookieValue and added to headers, which alone makes the header-bearing
            // factory below get built.
            cookieValue = videoKeyValue();

            String cookie = cookieValue;
            Intrinsics.checkNotNull(cookie);

            headers.put(cookieKey, cookie);
        }
        StringsKt.contains(urlPathVal, imvboxHost(), false);
        String preparedUrl = mediaUrl;
        Intrinsics.checkNotNull(preparedUrl);
        // Writes the trimmed url back into url, and logs it when a Timber tree is planted.
        setUrl(preparedUrl);

        boolean loggingEnabled = Timber.treeCount() > 0;
        if (loggingEnabled) {
            String logUrl = mediaUrl;
            Intrinsics.checkNotNull(logUrl);

            Timber.d(logUrl);
        }

        // The new factories replace the fields and stay in place. Later prepares without a referer
        // or cookie, and the subtitle source, keep using them.
        if (refererUrl != null || headers.get(cookieKey) != null) {
            String agent = userAgent();

            // Default request properties go out with every request this factory makes, covering
            // manifests, segments and subtitles alike.
            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory().setUserAgent(agent);
            Map<String, String> requestProperties = new HashMap<>();
            String cookieHeader = (String) headers.get(cookieKey);
            // The header name is lowercase; HTTP header names are case-insensitive.
            if (cookieHeader != null) requestProperties.put(cookieKey, cookieHeader);

            // refererValue is null when the url has a cookie but no referer part.
            String refererValue = (String) headers.get(refererKey);
            String refererHeaderName = refererHeaderName();
            if (refererValue != null) requestProperties.put(refererHeaderName, refererValue);
            httpFactory.setDefaultRequestProperties(requestProperties);

            Context applicationContext = context;
            // context has to be assigned before prepare() whenever the url carries a referer or a
            // cookie. Otherwise a NullPointerException is thrown.
            if (applicationContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException(applicationContextName());
                throw null;
            }

            Context appContext = applicationContext;
            // DefaultDataSource.Factory serves local, asset and content uris itself and passes
            // http(s) requests to httpFactory. hlsFactory and ssFactory are rebuilt on top of it,
            // while the DASH and progressive branches read dataSourceFactory directly.
            dataSourceFactory = new DefaultDataSource.Factory(appContext, httpFactory);
            hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
            ssFactory = new SsMediaSource.Factory(dataSourceFactory);
        }

        String parsedUrl = mediaUrl;
        Uri parsedUri = Uri.parse(parsedUrl);
        int utilConstant = Util.SDK_INT;
        String path = parsedUri.getPath();
        byte otherTypeCode = 3;
        // 0 = mpd, 1 = smooth streaming, 2 = m3u8, 3 = anything else
        byte type;
        if (path != null) {

            String lowerPath = com.google.common.base.Ascii.toLowerCase(path);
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

        MediaSource source;
        switch (type) {
            case 0:
                if (Timber.treeCount() > 0) {

                    Object[] logArgs = new Object[0];
                    Timber.d(dashType(), logArgs);
                }
                // .mpd paths are DASH manifests, read through dataSourceFactory.
                DashMediaSource.Factory factory = new DashMediaSource.Factory(dataSourceFactory);
                Uri dashUri = Uri.parse(mediaUrl);

                DashMediaSource mediaSourceDash = factory.createMediaSource(MediaItem.fromUri(dashUri));
                Intrinsics.checkNotNullExpressionValue(mediaSourceDash, progressiveCreateLog());
                source = mediaSourceDash;
                break;
            case 1:
                if (Timber.treeCount() > 0) {
                    Object[] logArgs = new Object[0];
                    Timber.d(ssTypeName(), logArgs);
                }

                // ssFactory carries the request headers only if it was rebuilt by this or an
                // earlier prepare().
                SsMediaSource ssSource = ssFactory.createMediaSource(MediaItem.fromUri(mediaUrl));
                Intrinsics.checkNotNullExpressionValue(ssSource, ssCreateLog());
                source = ssSource;
                break;
            case 2:
                if (Timber.treeCount() > 0) {
                    Object[] logArgs = new Object[0];
                    Timber.d(hlsType(), logArgs);
                }

                // A path ending in ".m3u8" is read as an HLS playlist through hlsFactory.
                HlsMediaSource hlsSource = hlsFactory.createMediaSource(MediaItem.fromUri(mediaUrl));
                Intrinsics.checkNotNullExpressionValue(hlsSource, hlsCreateLog());
                source = hlsSource;
                break;
            case 3:
                boolean otherLogging = Timber.treeCount() > 0;
                if (otherLogging) {
                    Object[] logArgs = new Object[0];
                    Timber.d(otherType(), logArgs);
                }

                String hdvCheckUrl = mediaUrl;
                Intrinsics.checkNotNull(hdvCheckUrl);

                boolean isHdvMatch = StringsKt.contains(hdvCheckUrl, hdvHost(), false);
                if (!isHdvMatch) {

                    String fileRuCheckUrl = mediaUrl;
                    Intrinsics.checkNotNull(fileRuCheckUrl);
                    boolean isFileRuMatch = StringsKt.contains(fileRuCheckUrl, fileRuHost(), false);

                    if (!isFileRuMatch) {

                        String authCheckUrl = mediaUrl;
                        Intrinsics.checkNotNull(authCheckUrl);
                        boolean isAuthRedIptvMatch = StringsKt.contains(authCheckUrl, authRedIptvHost(), false);

                        if (!isAuthRedIptvMatch) {
                            DataSource.Factory defaultFactory = dataSourceFactory;
                            DefaultLoadErrorHandlingPolicy loadErrorHandling = new DefaultLoadErrorHandlingPolicy();
                            Uri progressiveUri = Uri.parse(mediaUrl);
                            DefaultExtractorsFactory extractorFactory = new DefaultExtractorsFactory();
                            // 1048576 is 1024 × 1024, so the loader checks whether to keep loading
                            // after each mebibyte read.
                            MediaSource progressiveSource =
                                    new ProgressiveMediaSource.Factory(defaultFactory, extractorFactory).setLoadErrorHandlingPolicy(loadErrorHandling)
                                    .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(progressiveUri));

                            Intrinsics.checkNotNullExpressionValue(progressiveSource, defaultFactoryCreateLog());
                            source = progressiveSource;
                        } else {
                            HlsMediaSource createHlsSource = hlsFactory.createMediaSource(MediaItem.fromUri(mediaUrl));
                            Intrinsics.checkNotNullExpressionValue(createHlsSource, hlsCreateWrappedLog());

                            source = createHlsSource;
                        }
                    } else {
                        HlsMediaSource createHlsSource = hlsFactory.createMediaSource(MediaItem.fromUri(mediaUrl));
                        Intrinsics.checkNotNullExpressionValue(createHlsSource, hlsCreateWrappedLog());

                        source = createHlsSource;
                    }
                } else {
                    HlsMediaSource createHlsSource = hlsFactory.createMediaSource(MediaItem.fromUri(mediaUrl));
                    Intrinsics.checkNotNullExpressionValue(createHlsSource, hlsCreateWrappedLog());

                    source = createHlsSource;
                }
                break;
            default:
                String message = unsupportedTypeMessage();
                throw new IllegalStateException(message);
        }

        MediaSource preparedSource = source;
        // Kept so that prepareWithSubtitle() can merge it with the subtitle source.
        mediaSource = preparedSource;

        ExoPlayer exoPlayer = this.exoPlayer;
        currentPlayer = exoPlayer;

        // The subtitle path prepares the player itself and does not set play-when-ready; the
        // autoPlay call below covers both paths.
        if (subtitleUrl != null) {
            prepareWithSubtitle();
        } else {
            if (exoPlayer != null) {
                exoPlayer.setMediaSource(preparedSource);
                exoPlayer.prepare();
            }
            // setPlayWhenReady(autoPlay) further down decides the final value.
            if (currentPlayer != null) {
                currentPlayer.setPlayWhenReady(true);
            }
        }
        if (playerView != null) {
            PlayerView view = playerView;
            // playerView is optional; when present it is pointed at the new player, which matters
            // after release() replaced it.
            view.setPlayer(currentPlayer);
        }
        if (currentPlayer != null) {
            // Restarts from 0 ms in the current media item on every prepare().
            currentPlayer.seekTo(0L);
        }
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(autoPlay);
        }
        if (currentPlayer != null) {
            // Registers this object so that onPlayerError logs playback errors; release() removes
            // it again.
            currentPlayer.addListener(this);
        }
        if (currentPlayer != null) {
            // The EventLogger writes analytics events under the "EXOM" tag.
            currentPlayer.addAnalyticsListener(new EventLogger(exomTag()));
        }
        // Resumes a spherical video surface, the counterpart of onPause in pause().
        if (playerView != null) {
            View videoSurface = playerView.getVideoSurfaceView();
            if (videoSurface instanceof SphericalGLSurfaceView) {
                ((SphericalGLSurfaceView) videoSurface).onResume();
            }
        }
    }

    /**
     * Returns 0 when no player is prepared, both before the first prepare() and after release().
     */
    public final long getCurrentPosition() {
        ExoPlayer player = currentPlayer;

        if (player == null) {
            return 0L;
        } else {
            long value = player.getCurrentPosition();
            return value;
        }
    }

    /**
     * The position is in milliseconds within the current media item. Without a player no seek
     * happens, but the position is still logged.
     */
    public final void seekTo(long duration) {
        ExoPlayer exoPlayer = currentPlayer;

        if (exoPlayer != null) {
            int currentWindowIndex = exoPlayer.getCurrentMediaItemIndex();
            exoPlayer.seekTo(currentWindowIndex, duration);
        }

        boolean isEnabled = Timber.treeCount() > 0;
        if (isEnabled) {
            long durationDebug = duration;

            Timber.d(Intrinsics.stringPlus(durationLogPrefix(), durationDebug));
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, errorName());

        // Errors are only logged; playback is neither retried nor released here.
        Timber.e(error);
    }

    /**
     * The steps run in this order: stop, release, set released, remove listener, clear
     * currentPlayer. released is set only if a player existed, and the exoPlayer field keeps the
     * released instance until prepare() replaces it.
     */
    public final void release() {
        ExoPlayer exoPlayer = currentPlayer;

        if (exoPlayer != null) {
            exoPlayer.stop();
        }

        exoPlayer = currentPlayer;
        if (exoPlayer != null) {
            exoPlayer.release();
            released = true;
        }

        exoPlayer = currentPlayer;
        if (exoPlayer != null) {
            exoPlayer.removeListener(this);
        }

        currentPlayer = null;
    }

    /**
     * Releases the player outright rather than pausing it, so playback resumes only through a new
     * prepare(), which builds a new player and restarts at 0 ms.
     */
    public final void pause() {
        release();

        PlayerView view = playerView;
        if (view != null) {
            PlayerView currentView = view;

            View videoSurface = currentView.getVideoSurfaceView();
            if (videoSurface instanceof SphericalGLSurfaceView) {
                ((SphericalGLSurfaceView) videoSurface).onPause();
            }
        }
    }
}
