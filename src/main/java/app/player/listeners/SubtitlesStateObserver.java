/*
 * Reacts to a Resource holding the language list used for subtitles. On success it stores the
 * languages on the fragment, builds a subtitle list of an off entry followed by the current
 * source's subtitles, and binds a SubtitleListAdapter over both to the subtitle list view. It then
 * decodes the last VOD language saved in shared preferences. When that language has an id other
 * than -1, it walks the subtitles for entries with the same language id and, for each match, scans
 * the language list for the language with that id. Errors are logged, and loading writes a debug
 * line when a logging tree is planted.
 */
package app.player.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.series.Subtitle;
import com.welvania.iptv.ui.view.player.SerieExoPlayerFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.data.Resource;
import app.player.sources.adapter.SubtitleListAdapter;
import app.prefs.PrefsUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import timber.log.Timber;

public final class SubtitlesStateObserver implements Observer {
    public final SerieExoPlayerFragment fragment;

    public SubtitlesStateObserver(SerieExoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SerieExoPlayerFragment playerFragment = fragment;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        // 0 = success, 1 = error, 2 = loading
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            final List<DralatraLanguage> languageList = (List) resource.data;
            Intrinsics.checkNotNull(languageList);
            Intrinsics.checkNotNullParameter(languageList, "<set-?>");
            // Stored before the subtitle list is built; the search below reads the languages back
            // from this field.
            playerFragment.languages = languageList;
            ArrayList<Subtitle> subtitles = new ArrayList<Subtitle>();
            // Entry with the off label, put first so the list has at least one row even when the
            // source has no subtitles.
            Subtitle subtitle = new Subtitle(
                    "-2121",
                    playerFragment.getString(R.string.off));
            subtitles.add(0, subtitle);
            List<Subtitle> urlSubtitles;
            // Requires a current source with a non-empty subtitle list; otherwise the list holds
            // only the off entry.
            if (playerFragment.currentUrl != null &&
                    playerFragment.currentUrl.subtitles != null &&
                    !playerFragment.currentUrl.subtitles.isEmpty() &&
                    (urlSubtitles = playerFragment.currentUrl.subtitles) != null
            ) {
                int i = 0;
                // Copies indices 0 through size - 1 in order after the off entry, so source
                // subtitle k lands at position k + 1; with three subtitles the list has four rows.
                int length = urlSubtitles.size() - 1;
                if (0 <= length) {
                    while (true) {
                        int nextIndex = i + 1;
                        Subtitle urlSubtitle = playerFragment.currentUrl.subtitles.get(i);
                        // Each source entry must be non-null, or this check throws before the
                        // adapter is built.
                        Intrinsics.checkNotNull(urlSubtitle);
                        subtitles.add(urlSubtitle);
                        if (nextIndex <= length) {
                            i = nextIndex;
                        } else {
                            break;
                        }
                    }
                }
            }
            Context context = playerFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Json json = PrefsUtils.json;
            // Preferences come from PrefsUtils, and decoding uses its shared Json instance.
            SharedPreferences sharedPreferences = PrefsUtils.getPreferences(context);

            String defaultValue = "";

            // The last VOD language is stored as DralatraLanguage JSON under "lastVodLanguage";
            // its id picks the subtitle to preselect.
            String lastLanguage = sharedPreferences.getString("lastVodLanguage", defaultValue);
            Intrinsics.checkNotNull(lastLanguage);
            // The stored text is parsed with the serializer for the language type, and only its id
            // is kept for matching.
            Integer lastLanguageId = ((DralatraLanguage) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(DralatraLanguage.class)),
                    lastLanguage)).id;

            // The adapter gets the subtitle rows together with the language list; this first
            // adapter is bound whether or not the search below runs.
            playerFragment.subtitleAdapter = new SubtitleListAdapter(context, subtitles, languageList);
            playerFragment.getSubtitleAdapter().notifyDataSetChanged();
            playerFragment.getSubtitleListView().setAdapter(playerFragment.getSubtitleAdapter());

            // A null id or an id of -1 skips the search; the adapter installed above stays.
            if (lastLanguageId != null && lastLanguageId != -1) {
                int i = 0;
                Iterator<Subtitle> iterator = subtitles.iterator();
                while (iterator.hasNext()) {
                    Subtitle candidate = iterator.next();
                    int nextIndex = i + 1;
                    // Throws if the running index has gone past Integer.MAX_VALUE and wrapped
                    // negative.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (Timber.treeCount() > 0) {
                        Object[] objArr = new Object[0];
                        Timber.d("hey4", objArr);
                    }
                    // languageId is held as text and parsed with Integer.parseInt, so a
                    // non-numeric id throws NumberFormatException; a null id never equals the
                    // non-null lastLanguageId.
                    if (Intrinsics.areEqual((candidate.languageId == null ? null : Integer.valueOf(Integer.parseInt(candidate.languageId))), lastLanguageId)) {
                        // i counts positions in subtitles alongside the iterator, so this fetches
                        // the same entry as candidate.
                        Subtitle matchedSubtitle = subtitles.get(i);
                        Intrinsics.checkNotNullExpressionValue(matchedSubtitle, "subtitles[index]");
                        Subtitle selectedSubtitle = matchedSubtitle;
                        Iterable languageItems = playerFragment.languages;
                        if (languageItems == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dralatraLanguages");
                            throw null;
                        }
                        int languageIndex = 0;
                        // For a matched subtitle the language list is scanned in order; each pass
                        // builds a fresh adapter over the same two lists and binds it to the list
                        // view before comparing ids.
                        for (Object languageObject : languageItems) {
                            int nextLanguageIndex = languageIndex + 1;
                            if (languageIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            DralatraLanguage language = (DralatraLanguage) languageObject;
                            Context adapterContext = playerFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(adapterContext, "requireContext()");
                            final List<Subtitle> subtitleList = subtitles;
                            final List<DralatraLanguage> currentLanguages = playerFragment.languages;
                            if (currentLanguages == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dralatraLanguages");
                                throw null;
                            }

                            SubtitleListAdapter subtitleListAdapter = new SubtitleListAdapter(adapterContext, subtitleList, currentLanguages);
                            Intrinsics.checkNotNullParameter(subtitleListAdapter, "<set-?>");
                            playerFragment.subtitleAdapter = subtitleListAdapter;
                            playerFragment.getSubtitleAdapter().notifyDataSetChanged();
                            playerFragment.getSubtitleListView().setAdapter(playerFragment.getSubtitleAdapter());

                            // Stops at the first language whose id equals the subtitle's parsed
                            // language id; the position i is used only in the log line.
                            if (Intrinsics.areEqual(language.id, (selectedSubtitle.languageId == null ? null : Integer.valueOf(Integer.parseInt(selectedSubtitle.languageId))))) {
                                String.valueOf(language.name);
                                if (Timber.treeCount() > 0) {
                                    Timber.d((Throwable) null, Intrinsics.stringPlus("heyPos: ", Integer.valueOf(i)));
                                }
                                break;
                            }
                            languageIndex = nextLanguageIndex;
                        }
                    }
                    // The outer scan goes on after a match, so every subtitle carrying the saved
                    // language id is processed.
                    i = nextIndex;
                }
                return;
            }
            return;
        }
        if (ordinal == 1) {
            // An error is only logged; the adapter and list set by an earlier success are left as
            // they were.
            Timber.e(resource.error);
            return;
        }
        if (ordinal == 2 && Timber.treeCount() > 0) {
            Timber.d("Loading");
        }
    }
}
