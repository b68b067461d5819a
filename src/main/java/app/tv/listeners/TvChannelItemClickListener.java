/*
 * Handles a click in the live-TV channel list. Three conditions together take a shortcut: no
 * search text, the channel list has focus, and the clicked row is the one already selected. In
 * that case the lists, header and EPG panel are hidden and the player controls are shown. Any
 * other click selects the row. It marks the row in the channel adapter, binds it, works out its
 * list position and stores it as JSON in preferences, and fills the language name, current
 * programme and the fragment's programme list. It then plays the stream picked by the stored
 * quality, resets the DVR seek bar and shows or hides the DVR widgets. All state lives on the
 * fragment and its binding, which must be non-null and whose adapters must be assigned.
 */
package app.tv.listeners;
import timber.log.Timber;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import app.support.CollectionUtils;
import app.data.Resource;
import app.prefs.PrefsUtils;
import app.model.ChannelEntry;
import app.tv.ui.model.EpgDayAdapter;
import app.tv.ui.model.TvChannelAdapter;
import app.ui.adapters.ListAdapter2;
import app.ui.binding.TvLiveBindingBase;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.api.models.contentindex.ContentIndex;
import com.welvania.iptv.api.models.contentlist.ContentList;
import com.welvania.iptv.api.models.contentlist.LiveItem;
import com.welvania.iptv.api.models.contentlist.Streams;
import com.welvania.iptv.api.models.epg.Programme;
import com.welvania.iptv.api.models.epg.Tv;
import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.TvVM;
import com.welvania.iptv.util.VerticalTextView;
import com.zhouyou.view.seekbar.SignConfigBuilder;
import com.zhouyou.view.seekbar.SignSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.threeten.bp.LocalTime;

public final class TvChannelItemClickListener implements AdapterView.OnItemClickListener {
   public final TvFragment fragment;

   public TvChannelItemClickListener(TvFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * These static getters return fixed strings. Some are preference keys read or written here,
    * some are the names Kotlin's Intrinsics checks put in their exception messages, and two are
    * the "{time}" and "%s" placeholders used on the DVR template.
    */
   public static String getTvGenreAdapterKey() {
      return "tvGenreAdapter";
   }

   public static String getTimePlaceholder() {
      return "{time}";
   }

   public static String getNowCallText() {
      return "now()";
   }

   public static String getTvChannelDaysListId() {
      return "binding.tvChannelDaysList";
   }

   public static String getInfoEpgHourId() {
      return "binding.infoBarChannel.rangeTextView";
   }

   public static String getLastTvLanguageNameKey() {
      return "lastTvLanguageName";
   }

   public static String getTvVerticalTextLangId() {
      return "binding.tvVerticalTextLang";
   }

   public static String getTvVerticalTextId() {
      return "binding.tvVerticalText";
   }

   public static String getLastTvChannelPositionKey() {
      return "lastTvChannelPosition";
   }

   public static String getRequireContextCall() {
      return "requireContext()";
   }

   public static String getTvLangListId() {
      return "binding.tvLangList";
   }

   public static String getInfoBarSeekBarId() {
      return "binding.infoBarChannel.seekBar";
   }

   public static String getThisOuterKey() {
      return "this$0";
   }

   public static String getLastTvGenrePositionKey() {
      return "lastTvGenrePosition";
   }

   public static String getFormatPlaceholder() {
      return "%s";
   }

   public static String getTvGenreListId() {
      return "binding.tvGenreList";
   }

   public static String getTvChannelListId() {
      return "binding.tvChannelList";
   }

   public static String getTvLanguageAdapterKey() {
      return "tvLanguageAdapter";
   }

   public static String getLastTvLanguagePositionKey() {
      return "lastTvLanguagePosition";
   }

   public static String getTvChannelEpgLayoutId() {
      return "binding.tvChannelEpgLayout";
   }

   public static String getChannelQualityKey() {
      return "channelQuality";
   }

   public static String getTvChannelAdapterKey() {
      return "tvChannelAdapter";
   }

   public static String getTvFragmentHeaderId() {
      return "binding.tvFragmentHeader.root";
   }

   public static String getInfoDvrIconId() {
      return "binding.infoBarChannel.infoDvrIcon";
   }

   public static String getEpgDayAdapterKey() {
      return "epgDayAdapter";
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // checkNotNullParameter throws if the field is null, naming it in the message. The binding
      // is fetched and checked again before every use below.
      TvFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, getThisOuterKey());
      ViewDataBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      // An empty search box is the first condition for the re-click shortcut. While text is
      // entered, every click goes straight to selection.
      boolean searchEmpty = String.valueOf(((TvLiveBindingBase) binding).searchTvText.getText()).length() == 0;
      String channelAdapterKey = getTvChannelAdapterKey();
      if (searchEmpty) {
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         if (((TvLiveBindingBase) binding).tvChannelList.hasFocus()) {
            ListAdapter2 channelAdapter = fragment.tvChannelAdapter;
            if (channelAdapter == null) {
               // An unassigned adapter throws UninitializedPropertyAccessException naming
               // tvChannelAdapter. The throw null after it is never reached and only closes the
               // branch.
               Intrinsics.throwUninitializedPropertyAccessException(channelAdapterKey);
               throw null;
            }
            // Clicking the already selected channel hides the lists
            if (channelAdapter.position == position) {
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               ListView channelList = ((TvLiveBindingBase) binding).tvChannelList;
               Intrinsics.checkNotNullExpressionValue(channelList, getTvChannelListId());
               ViewUtils.hide(channelList);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               ListView genreList = ((TvLiveBindingBase) binding).tvGenreList;
               Intrinsics.checkNotNullExpressionValue(genreList, getTvGenreListId());
               ViewUtils.hide(genreList);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               ListView langList = ((TvLiveBindingBase) binding).tvLangList;
               Intrinsics.checkNotNullExpressionValue(langList, getTvLangListId());
               ViewUtils.hide(langList);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               VerticalTextView verticalText = ((TvLiveBindingBase) binding).tvVerticalText;
               Intrinsics.checkNotNullExpressionValue(verticalText, getTvVerticalTextId());
               ViewUtils.hide(verticalText);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               VerticalTextView verticalTextLang = ((TvLiveBindingBase) binding).tvVerticalTextLang;
               Intrinsics.checkNotNullExpressionValue(verticalTextLang, getTvVerticalTextLangId());
               ViewUtils.hide(verticalTextLang);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               View headerRoot = ((TvLiveBindingBase) binding).tvFragmentHeader.getRoot();
               Intrinsics.checkNotNullExpressionValue(headerRoot, getTvFragmentHeaderId());
               ViewUtils.hide(headerRoot);
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               ConstraintLayout epgLayout = ((TvLiveBindingBase) binding).tvChannelEpgLayout;
               Intrinsics.checkNotNullExpressionValue(epgLayout, getTvChannelEpgLayoutId());
               ViewUtils.hide(epgLayout);
               // Returning here skips everything below. A second click on the current channel
               // therefore closes the browsing UI without restarting playback or writing
               // preferences.
               fragment.showControls();
               fragment.clearSearch();
               return;
            }
         }
      }

      // This point is reached when a search is active, when the channel list lacks focus, or when
      // a different row was clicked.
      ListAdapter2 channelAdapter = fragment.tvChannelAdapter;
      if (channelAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(channelAdapterKey);
         throw null;
      }
      // The item comes from the adapter's current items, so during a search it is the row of the
      // search results.
      LiveItem item = (LiveItem) channelAdapter.items.get(position);
      TvChannelAdapter tvChannelAdapter = fragment.tvChannelAdapter;
      if (tvChannelAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(channelAdapterKey);
         throw null;
      }
      // The stored index is what the equality test above compares on the next click.
      // notifyDataSetChanged makes the list rebind its rows with the new selection.
      tvChannelAdapter.position = position;
      tvChannelAdapter.notifyDataSetChanged();
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((TvLiveBindingBase) binding).setItem(item);
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      CharSequence searchText = ((TvLiveBindingBase) binding).searchTvText.getText();
      // Unlike the first check, a null text also counts as empty here.
      boolean searchTextEmpty = searchText == null || searchText.length() == 0;
      String dvrUrl = "";
      String requireContextMessage = getRequireContextCall();
      SharedPreferences preferences;
      String positionJson;
      if (!searchTextEmpty) {
         // While searching, store the channel's position within the current genre and language list
         ListAdapter2 genreAdapter = fragment.tvGenreAdapter;
         if (genreAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(getTvGenreAdapterKey());
            throw null;
         }
         // The last genre and language positions are kept as JSON-encoded integers. Each is read
         // as a string and decoded with the shared Json instance before it is used to index its
         // adapter.
         String genrePosition = CollectionUtils.getPreferenceString(fragment, requireContextMessage, getLastTvGenrePositionKey(), "");
         Json json = PrefsUtils.json;
         Intrinsics.checkNotNull(genrePosition);
         SerializersModule module = json.getSerializersModule();
         Class intClass = int.class;
         ContentIndex.Index.Genre genre = (ContentIndex.Index.Genre) genreAdapter.getItem((Integer) CollectionUtils.decodeValue(intClass, module, json,
                 genrePosition));
         ListAdapter2 languageAdapter = fragment.tvLanguageAdapter;
         if (languageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(getTvLanguageAdapterKey());
            throw null;
         }
         String languagePosition = CollectionUtils.getPreferenceString(fragment, requireContextMessage, getLastTvLanguagePositionKey(), "");
         ContentIndex.CountryAndLanguage countryAndLanguage = (ContentIndex.CountryAndLanguage) languageAdapter.getItem((Integer) CollectionUtils.decodeValue(intClass,
                 json.getSerializersModule(), json, languagePosition));
         // This rebuilds the channel list that the saved genre and language would show. The
         // content list is filtered by the language entry's itemType and id, then narrowed by the
         // genre's id.
         TvVM viewModel = fragment.getViewModel();
         String country = countryAndLanguage.itemType;
         String language = countryAndLanguage.id;
         Resource resource = fragment.getViewModel().getContentListData().getValue();
         ContentList contentList;
         if (resource == null) {
            contentList = null;
         } else {
            contentList = (ContentList) resource.data;
         }
         // If the view model holds no content list data, checkNotNull throws here.
         Intrinsics.checkNotNull(contentList);
         List<LiveItem> languageItems = viewModel.filterLiveItems(country, language, contentList);
         TvVM genreViewModel = fragment.getViewModel();
         String genreId = genre.id;
         Intrinsics.checkNotNull(genreId);
         List<LiveItem> genreItems = genreViewModel.filterFavChannels(genreId, "", languageItems);
         ListAdapter2 currentAdapter = fragment.tvChannelAdapter;
         if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(channelAdapterKey);
            throw null;
         }
         Object selectedItem = currentAdapter.items.get(position);
         // position is rewritten from the search-result index to the item's index in the rebuilt
         // list. For example, a hit in row 0 that is the fifth channel of the genre gives 4, which
         // is shown as 5 and stored as 4. An item not found in that list gives -1, shown as 0.
         position = ((ArrayList) genreItems).indexOf(selectedItem);
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         ((TvLiveBindingBase) binding).setPosition(position + 1);
         Context context = fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, requireContextMessage);
         Integer storedPosition = position;
         preferences = PrefsUtils.getPreferences(context);
         positionJson = CollectionUtils.encodeValue(intClass, json.getSerializersModule(), json, storedPosition);
      } else {
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         ((TvLiveBindingBase) binding).setPosition(position + 1);
         Context context = fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, requireContextMessage);
         Integer storedPosition = position;
         preferences = PrefsUtils.getPreferences(context);
         Json json = PrefsUtils.json;
         SerializersModule module = json.getSerializersModule();
         positionJson = CollectionUtils.encodeValue(int.class, module, json, storedPosition);
      }

      // Both branches leave preferences and positionJson set, so the position is written once
      // here.
      CollectionUtils.putPreference(preferences, getLastTvChannelPositionKey(), positionJson);
      // focusPosition gets the same index that was stored, which is the remapped one during a
      // search.
      fragment.focusPosition = position;
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      TvLiveBindingBase liveBinding = (TvLiveBindingBase) binding;
      String languageNameJson = CollectionUtils.getPreferenceString(fragment, requireContextMessage, getLastTvLanguageNameKey(), "");
      Json json = PrefsUtils.json;
      Intrinsics.checkNotNull(languageNameJson);
      // The language name is stored as a JSON-encoded string and is decoded before it is bound.
      liveBinding.setLanguageName((String) CollectionUtils.decodeValue(String.class, json.getSerializersModule(), json, languageNameJson));
      String infoEpgHourMessage = getInfoEpgHourId();
      // Any exception in the EPG lookup lands in the catch, for example an item without an EPG
      // object failing checkNotNull, or a programme lacking start or stop. The catch logs it,
      // clears programme and listener, and hides the hour label.
      try {
         TvVM viewModel = fragment.getViewModel();
         Tv epg = item.getEpgObj();
         Intrinsics.checkNotNull(epg);
         Programme programme = viewModel.getCurrentProgramme(epg);
         // When there is a current programme, it is bound together with the time range built from
         // its start and stop, and the hour label is shown. When there is none, the programme is
         // cleared and the label hidden.
         if (programme != null) {
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((TvLiveBindingBase) binding).setProgramme(programme);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            TvLiveBindingBase programmeBinding = (TvLiveBindingBase) binding;
            String start = programme.getStart();
            Intrinsics.checkNotNull(start);
            String stop = programme.getStop();
            Intrinsics.checkNotNull(stop);
            programmeBinding.setListener(fragment.createTimeRange(start, stop));
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            AppCompatTextView epgHour = ((TvLiveBindingBase) binding).infoBarChannel.rangeTextView;
            Intrinsics.checkNotNullExpressionValue(epgHour, infoEpgHourMessage);
            ViewUtils.show(epgHour);
         } else {
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((TvLiveBindingBase) binding).setProgramme(null);
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            AppCompatTextView epgHour = ((TvLiveBindingBase) binding).infoBarChannel.rangeTextView;
            Intrinsics.checkNotNullExpressionValue(epgHour, infoEpgHourMessage);
            ViewUtils.hide(epgHour);
         }
      } catch (Exception e) {
         Timber.e(e);
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         ((TvLiveBindingBase) binding).setProgramme(null);
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         ((TvLiveBindingBase) binding).setListener(null);
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         AppCompatTextView epgHour = ((TvLiveBindingBase) binding).infoBarChannel.rangeTextView;
         Intrinsics.checkNotNullExpressionValue(epgHour, infoEpgHourMessage);
         ViewUtils.hide(epgHour);
      }

      // Clearing first means a channel without EPG leaves the list empty rather than keeping the
      // previous channel's programmes.
      fragment.programmes.clear();
      Tv epg = item.getEpgObj();
      if (epg != null) {
         ArrayList<Programme> programmes = fragment.programmes;
         Intrinsics.checkNotNull(epg);
         programmes.addAll(epg.getProgramme());
      }

      // The preferred quality is a JSON-encoded string in preferences. createChannelEntry combines
      // it with the item's streams to produce the entry whose URL is played.
      String qualityJson = CollectionUtils.getPreferenceString(fragment, requireContextMessage, getChannelQualityKey(), "");
      json = PrefsUtils.json;
      Intrinsics.checkNotNull(qualityJson);
      String quality = (String) CollectionUtils.decodeValue(String.class, json.getSerializersModule(), json, qualityJson);
      Streams streams = item.getStreams();
      // An item without streams throws here, after the position and EPG parts have already been
      // applied.
      Intrinsics.checkNotNull(streams);
      ChannelEntry channelEntry = ViewUtils.createChannelEntry(quality, streams);
      fragment.playUrl(fragment.getPlayer(), channelEntry.url);
      fragment.languageName = channelEntry.url;
      item.getStreams().toString();
      // LiveData.setValue must run on the main thread, which holds for click callbacks.
      fragment.liveItems.setValue(item);
      // The time of the switch is recorded on the fragment.
      LocalTime time = LocalTime.now();
      Intrinsics.checkNotNullExpressionValue(time, getNowCallText());
      fragment.currentTime = time;
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      SignConfigBuilder configBuilder = ((TvLiveBindingBase) binding).infoBarChannel.seekBar.getConfigBuilder();
      // The bar is reset to the range 0 to dayMinutes with progress 0. The next call then moves
      // the thumb to dayMinutes, the right end. With dayMinutes at 120, for example, the bar spans
      // 0 to 120 and sits at 120, and fragment.progress is set to 120 to match.
      configBuilder.min = 0;
      configBuilder.progress = 0;
      configBuilder.max = fragment.dayMinutes;
      // Apply the builder's settings to the seek bar
      configBuilder.build();
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((TvLiveBindingBase) binding).infoBarChannel.seekBar.setProgress(fragment.dayMinutes);
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ((TvLiveBindingBase) binding).infoBarChannel.seekBar.setCurrentTime(fragment.getCurrentTimeMillis());
      fragment.progress = fragment.dayMinutes;
      // A DVR template has "{time}" replaced case-sensitively by "%s", so "abc{time}" becomes
      // "abc%s", a format pattern with one argument. With no DVR entry, dvrUrl stays empty.
      String dvr = item.getStreams().getDvr();
      if (dvr != null) {
         dvrUrl = StringsKt.replace(dvr, getTimePlaceholder(), getFormatPlaceholder(), false);
      }

      // The converted template is kept on the fragment; it is empty when the stream has no DVR.
      fragment.lastGenreNameCache = dvrUrl;
      boolean dvrMissing = dvrUrl.length() == 0;
      String dvrIconMessage = getInfoDvrIconId();
      String seekBarMessage = getInfoBarSeekBarId();
      LinearLayout bottomLayout;
      int visibility;
      // An empty template hides the seek bar and DVR icon and sets the bottom layout to View.GONE
      // (8). Otherwise they are shown and the layout is set to View.VISIBLE (0).
      if (dvrMissing) {
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         SignSeekBar seekBar = ((TvLiveBindingBase) binding).infoBarChannel.seekBar;
         Intrinsics.checkNotNullExpressionValue(seekBar, seekBarMessage);
         ViewUtils.hide(seekBar);
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         AppCompatImageView dvrIcon = ((TvLiveBindingBase) binding).infoBarChannel.infoDvrIcon;
         Intrinsics.checkNotNullExpressionValue(dvrIcon, dvrIconMessage);
         ViewUtils.hide(dvrIcon);
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         bottomLayout = ((TvLiveBindingBase) binding).infoBarChannel.infoLayoutBottom;
         visibility = 8;
      } else {
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         SignSeekBar seekBar = ((TvLiveBindingBase) binding).infoBarChannel.seekBar;
         Intrinsics.checkNotNullExpressionValue(seekBar, seekBarMessage);
         ViewUtils.show(seekBar);
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         AppCompatImageView dvrIcon = ((TvLiveBindingBase) binding).infoBarChannel.infoDvrIcon;
         Intrinsics.checkNotNullExpressionValue(dvrIcon, dvrIconMessage);
         ViewUtils.show(dvrIcon);
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         bottomLayout = ((TvLiveBindingBase) binding).infoBarChannel.infoLayoutBottom;
         visibility = 0;
      }

      bottomLayout.setVisibility(visibility);
      binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ListView daysList = ((TvLiveBindingBase) binding).tvChannelDaysList;
      Intrinsics.checkNotNullExpressionValue(daysList, getTvChannelDaysListId());
      // The EPG day adapter must be assigned before any channel is selected, or this throws.
      EpgDayAdapter epgDayAdapter = fragment.epgDayAdapter;
      if (epgDayAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(getEpgDayAdapterKey());
         throw null;
      }
      ViewUtils.setupList(daysList, epgDayAdapter, 1);
   }
}
