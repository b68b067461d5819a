/*
 * Builds the subtitle picker when the language list arrives. The emitted languages are stored on
 * the fragment, and an "off" entry plus the selected url's subtitles form the items. A
 * MovieSubtitleListAdapter over both is attached to the subtitle list view. The last chosen VOD
 * language is read from preferences as JSON; when a subtitle's language id matches it, adapters
 * are built and attached again. Finally the subtitle button gets PlayerSubtitleButtonListener and
 * the episode button NotFoundClickListener.
 */
package app.player.listeners;

import android.content.Context;
import android.widget.ImageButton;

import androidx.lifecycle.Observer;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.languagelist.DralatraLanguage;
import com.welvania.iptv.api.models.dralatra.movies.MovieList;
import com.welvania.iptv.ui.view.player.ExoPlayerFragment;

import app.data.Resource;
import app.player.sources.adapter.MovieSubtitleListAdapter;
import app.prefs.PrefsUtils;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Observer for subtitle/language availability
 * Sets up subtitle adapter and button click listeners
 */
public final class PlayerSubtitleObserver implements Observer {

    public final ExoPlayerFragment fragment;

    public PlayerSubtitleObserver(ExoPlayerFragment exoPlayerFragment) {
        this.fragment = exoPlayerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ExoPlayerFragment this$0 = fragment;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            Object obj2 = resource.data;
            Intrinsics.checkNotNull(obj2);
            List list = (List) obj2;
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            // Stored first, because the rebuild loop below iterates this field rather than the
            // local list.
            this$0.languages = list;
            ArrayList<MovieList.Data.Subtitle> arrayList = new ArrayList<>();
            String string = this$0.getString(R.string.off);
            // The "off" entry always sits at index 0, so the url's own subtitles take positions
            // from 1 onward.
            arrayList.add(0, new MovieList.Data.Subtitle("-2121", string));
            // With no selected url, or a null or empty subtitle list, the picker holds only the
            // "off" entry.
            MovieList.Data.Url url = this$0.selectedUrl;
            if (url != null) {
                Intrinsics.checkNotNull(url);
                if (url.subtitles != null) {
                    MovieList.Data.Url url2 = this$0.selectedUrl;
                    Intrinsics.checkNotNull(url2);
                    Collection collection = url2.subtitles;
                    Intrinsics.checkNotNull(collection);
                    if (!collection.isEmpty()) {
                        MovieList.Data.Url url3 = this$0.selectedUrl;
                        Intrinsics.checkNotNull(url3);
                        List<MovieList.Data.Subtitle> subtitles = url3.subtitles;
                        Intrinsics.checkNotNull(subtitles);
                        int size = subtitles.size();
                        // Copies every subtitle in order; a null element fails the not-null check
                        // and stops the setup.
                        for (int i3 = 0; i3 <= size - 1; i3++) {
                            MovieList.Data.Url url4 = this$0.selectedUrl;
                            Intrinsics.checkNotNull(url4);
                            List<MovieList.Data.Subtitle> subtitles2 = url4.subtitles;
                            MovieList.Data.Subtitle subtitle = subtitles2 == null ? null : subtitles2.get(i3);
                            Intrinsics.checkNotNull(subtitle);
                            arrayList.add(subtitle);
                        }
                    }
                }
            }
            Context context = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String lastLanguage = PrefsUtils.getPrefs(context).getString("lastVodLanguage", "");
            Json json = PrefsUtils.json;
            // The stored value must decode as a DralatraLanguage; decodeFromString throws
            // otherwise, and nothing after this point runs, button listeners included.
            Intrinsics.checkNotNull(lastLanguage);
            // Only the id of the decoded DralatraLanguage is used. A null or -1 id skips the
            // adapter setup entirely.
            Integer lastLanguageId = ((DralatraLanguage) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(DralatraLanguage.class)), lastLanguage)).id;
            // This adapter is attached whatever the stored language id is; the loop below can only
            // replace it.
            this$0.subtitleAdapter = new MovieSubtitleListAdapter(context, arrayList, list);
            this$0.getSubtitleAdapter().notifyDataSetChanged();
            this$0.getSubtitleListView().setAdapter(this$0.getSubtitleAdapter());
            // Rebuild the adapter when a subtitle matches the last chosen language
            if (lastLanguageId != null && lastLanguageId.intValue() != -1) {
                // Without a matching subtitle the adapter installed above stays.
                int i4 = 0;
                // Walks every item, the "off" entry included. Each non-null languageId goes
                // through Integer.parseInt, so a non-numeric id throws NumberFormatException.
                for (Object obj3 : arrayList) {
                    int i5 = i4 + 1;
                    // The counter goes negative only after int overflow, which throwIndexOverflow
                    // reports.
                    if (i4 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String subtitleCodeString = ((MovieList.Data.Subtitle) obj3).languageId;
                    Integer subtitleCodeInt = subtitleCodeString == null ? null : Integer.valueOf(Integer.parseInt(subtitleCodeString));
                    // On a match, the inner loop builds and attaches a fresh adapter, with the
                    // same items and languages, for each language it visits. It stops after the
                    // language whose id equals the subtitle's. For example, if that language is
                    // third, three adapters are built in turn and the third stays. The outer loop
                    // keeps going, so a later matching subtitle repeats this.
                    if (Intrinsics.areEqual(subtitleCodeInt, lastLanguageId)) {
                        Object obj4 = arrayList.get(i4);
                        Intrinsics.checkNotNullExpressionValue(obj4, "subtitles[index]");
                        MovieList.Data.Subtitle subtitle3 = (MovieList.Data.Subtitle) obj4;
                        Iterable languages = this$0.languages;
                        if (languages == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dralatraLanguages");
                            throw null;
                        }
                        int i6 = 0;
                        for (Object obj5 : languages) {
                            int index = i6 + 1;
                            if (i6 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            DralatraLanguage dralatraLanguage = (DralatraLanguage) obj5;
                            Context adapterContext = this$0.requireContext();
                            Intrinsics.checkNotNullExpressionValue(adapterContext, "requireContext()");
                            List<DralatraLanguage> languages2 = this$0.languages;
                            if (languages2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dralatraLanguages");
                                throw null;
                            }
                            MovieSubtitleListAdapter subtitleAdapter = new MovieSubtitleListAdapter(adapterContext, arrayList, languages2);
                            Intrinsics.checkNotNullParameter(subtitleAdapter, "<set-?>");
                            this$0.subtitleAdapter = subtitleAdapter;
                            this$0.getSubtitleAdapter().notifyDataSetChanged();
                            this$0.getSubtitleListView().setAdapter(this$0.getSubtitleAdapter());
                            Integer num2 = dralatraLanguage.id;
                            String subtitleString2 = subtitle3.languageId;
                            if (Intrinsics.areEqual(num2, subtitleString2 == null ? null : Integer.valueOf(Integer.parseInt(subtitleString2)))) {
                                break;
                            }
                            i6 = index;
                        }
                    }
                    i4 = i5;
                }
            }
            // subtitleButton must be set, then episodeButton; if only the episode button is
            // missing, the subtitle listener is already installed when the exception is thrown.
            ImageButton imageButton = this$0.subtitleButton;
            if (imageButton != null) {
                imageButton.setOnClickListener(new PlayerSubtitleButtonListener(this$0));
                ImageButton imageButton2 = this$0.episodeButton;
                if (imageButton2 != null) {
                    imageButton2.setOnClickListener(new NotFoundClickListener(this$0));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("playerLanguageButton");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("playerSubtitleButton");
            throw null;
        } else if (ordinal == 1) {
            // Unlike the loading branch, this logs without checking for a planted Timber tree.
            Timber.e(resource.error);
        } else if (ordinal == 2 && Timber.treeCount() > 0) {
            Timber.d("Loading", new Object[0]);
        }
    }
}
