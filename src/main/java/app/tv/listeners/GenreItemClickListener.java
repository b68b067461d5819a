/*
 * Handles a tap in the TV genre list by updating the selection kept in shared preferences and in
 * the fragment's lists. Values are JSON-encoded with PrefsUtils.json before they are stored and
 * decoded when read back by key through CollectionUtils. The language position stored by the
 * language handler picks the country used to filter channels. Tapping the favourites genre with no
 * favourite channels calls applySavedSelection and shows a hint snackbar. Any other tap stores the
 * genre position and the whole genre, marks it in the adapter, shows it on the binding and filters
 * the channels.
 */
package app.tv.listeners;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

import app.prefs.PrefsUtils;
import app.tv.ui.model.TvChannelAdapter;
import app.tv.ui.model.TvGenreAdapter;
import app.ui.adapters.ListAdapter2;
import app.ui.binding.HeaderTextBinding;
import app.ui.binding.TvLiveBindingBase;
import app.util.ViewUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.rediptv.plus.R;
import com.welvania.iptv.api.models.contentindex.ContentIndex;
import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.RefreshChannelListAfterGenreClickKt;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import app.support.CollectionUtils;

public final class GenreItemClickListener implements AdapterView.OnItemClickListener {
   public final TvFragment fragment;

   public GenreItemClickListener(TvFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * position indexes tvGenreAdapter.items directly, so it must be a valid index into that list.
    */
   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      TvFragment fragment = this.fragment;
      // Reset the stored channel position.
      Context context = fragment.requireContext();
      String requireContextKey = requireContextKey();
      Integer zero = 0;
      SharedPreferences preferences = PrefsUtils.getSharedPreferences(context);
      Json json = PrefsUtils.json;
      SerializersModule module = json.getSerializersModule();
      Class intClass = int.class;
      // The int 0 is turned into JSON text so it can go through putString; every position these
      // handlers store uses this text form and is decoded with the same Json and int type.
      String encodedZero = CollectionUtils.encodeValue(intClass, module, json, zero);
      String channelPositionKey = lastTvChannelPositionKey();
      // This reset runs before the branch, so even the no-favourites hint path leaves the stored
      // channel position at 0.
      CollectionUtils.putString(preferences, channelPositionKey, encodedZero);
      ListAdapter2 genreAdapter = fragment.tvGenreAdapter;
      String genreAdapterKey = tvGenreAdapterKey();
      // If the adapter field is unset, this throws UninitializedPropertyAccessException naming
      // tvGenreAdapter rather than a plain NullPointerException; the throw null after it is never
      // reached.
      if (genreAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException(genreAdapterKey);
         throw null;
      }
      // The favourites case is found by comparing the tapped genre's name with the localized
      // favourites string, not by position; a null name never matches.
      boolean isFavourites = Intrinsics.areEqual(((ContentIndex.Index.Genre) genreAdapter.items.get(position)).name,
              fragment.getString(R.string.favourites));
      String languagePositionKey = lastTvLanguagePositionKey();
      String languageAdapterKey = tvLanguageAdapterKey();
      String genrePositionKey = lastTvGenrePositionKey();
      String genreNameKey = lastTvGenreNameKey();
      if(isFavourites) {
         Collection favChannels = fragment.favChannels;
         // A null favChannels is treated like an empty one: both lead to the hint.
         if((favChannels != null && !favChannels.isEmpty() ? 0 : 1) != 0) {
            // No favourites yet: show a hint in a custom snackbar.
            fragment.applySavedSelection();
            ViewDataBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // The text is empty and the duration 0 is Snackbar.LENGTH_LONG; what the user reads
            // comes from the inflated tv_fav_snackbar_layout added below.
            Snackbar snackbar = Snackbar.make(((TvLiveBindingBase) binding).mRoot, "", 0);
            LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
            ViewDataBinding snackLayout = (HeaderTextBinding) ViewDataBinding.inflateInternal(inflater,
                    R.layout.tv_fav_snackbar_layout, null, false, null);
            // A transparent background and zero padding leave only the inflated layout's own look,
            // and that layout is added as the first child of the snackbar view.
            snackbar.getView().setBackgroundColor(0);
            FrameLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
            layout.setPadding(0, 0, 0, 0);
            layout.addView(snackLayout.mRoot, 0);
            snackbar.show();
         }else {
            // Favourites genre with channels: the same storing, marking and filtering steps as an
            // ordinary genre, but a refresh coroutine is launched at the end instead of scrolling.
            Context context1 = fragment.requireContext();
            Integer boxedPosition = position;
            CollectionUtils.putString(PrefsUtils.getSharedPreferences(context1), genrePositionKey,
                    CollectionUtils.encodeValue(intClass, json.getSerializersModule(), json, boxedPosition));
            TvGenreAdapter genreAdapter1 = fragment.tvGenreAdapter;
            if (genreAdapter1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException(genreAdapterKey);
               throw null;
            }
            // Setting position and then calling notifyDataSetChanged makes the genre list redraw
            // using the tapped position.
            genreAdapter1.position = position;
            genreAdapter1.notifyDataSetChanged();
            ListAdapter2 genreAdapter2 = fragment.tvGenreAdapter;
            if (genreAdapter2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException(genreAdapterKey);
               throw null;
            }
            genreAdapter2.position = position;
            ContentIndex.Index.Genre genre = (ContentIndex.Index.Genre) genreAdapter2.items.get(position);
            Context context2 = fragment.requireContext();
            // The whole Genre object is stored as JSON under lastTvGenreName, not just its name or
            // id.
            CollectionUtils.putString(PrefsUtils.getSharedPreferences(context2), genreNameKey,
                    json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ContentIndex.Index.Genre.class)), genre));
            ListAdapter2 genreAdapter3 = fragment.tvGenreAdapter;
            if (genreAdapter3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException(genreAdapterKey);
               throw null;
            }
            ContentIndex.Index.Genre genre2 = (ContentIndex.Index.Genre) genreAdapter3.items.get(position);
            ViewDataBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            TvLiveBindingBase liveBinding = (TvLiveBindingBase) binding;
            Class<ContentIndex.Index.Genre> genreClass = ContentIndex.Index.Genre.class;
            // The binding gets the genre decoded back from preferences rather than the adapter
            // item, so it shows the stored copy.
            String savedGenre = CollectionUtils.readString(fragment, requireContextKey, genreNameKey, "");
            liveBinding.setGenre((ContentIndex.Index.Genre) CollectionUtils.decode(genreClass, json.getSerializersModule(), json, savedGenre));
            ListAdapter2 tvLanguageAdapter = fragment.tvLanguageAdapter;
            if (tvLanguageAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException(languageAdapterKey);
               throw null;
            }
            String savedLanguagePosition = CollectionUtils.readString(fragment, requireContextKey, languagePositionKey, "");
            // The country comes from the language list at the position stored under
            // lastTvLanguagePosition, so it reflects the last language tap, not this genre tap.
            ContentIndex.CountryAndLanguage country = (ContentIndex.CountryAndLanguage) tvLanguageAdapter.getItem((Integer) CollectionUtils.decode(intClass,
                    json.getSerializersModule(), json, savedLanguagePosition));
            String genreId = genre2.id;
            // A genre without an id makes checkNotNull throw before any filtering, after its
            // position and JSON were already stored.
            Intrinsics.checkNotNull(genreId);
            fragment.filterChannelsByGenre(country, genreId, "");
            // The refresh runs in the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed, and onItemClick returns before it finishes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RefreshChannelListAfterGenreClickKt.refreshChannelListAfterGenreClick(fragment, continuation));
         }
      }else {
         // Ordinary genre: here the binding is set before the country lookup, and the channel list
         // is scrolled at the end instead of launching a refresh.
         Context context1 = fragment.requireContext();
         Integer boxedPosition = position;
         CollectionUtils.putString(PrefsUtils.getSharedPreferences(context1), genrePositionKey,
                 CollectionUtils.encodeValue(intClass, json.getSerializersModule(), json, boxedPosition));
         TvGenreAdapter genreAdapter1 = fragment.tvGenreAdapter;
         if (genreAdapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(genreAdapterKey);
            throw null;
         }
         genreAdapter1.position = position;
         genreAdapter1.notifyDataSetChanged();
         ListAdapter2 genreAdapter2 = fragment.tvGenreAdapter;
         if (genreAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(genreAdapterKey);
            throw null;
         }
         genreAdapter2.position = position;
         ContentIndex.Index.Genre genre = (ContentIndex.Index.Genre) genreAdapter2.items.get(position);
         Context context2 = fragment.requireContext();
         CollectionUtils.putString(PrefsUtils.getSharedPreferences(context2), genreNameKey,
                 json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ContentIndex.Index.Genre.class)), genre));
         ViewDataBinding binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         TvLiveBindingBase liveBinding = (TvLiveBindingBase) binding;
         Class<ContentIndex.Index.Genre> genreClass = ContentIndex.Index.Genre.class;
         String savedGenre = CollectionUtils.readString(fragment, requireContextKey, genreNameKey, "");
         liveBinding.setGenre((ContentIndex.Index.Genre) CollectionUtils.decode(genreClass, json.getSerializersModule(), json, savedGenre));
         ListAdapter2 genreAdapter3 = fragment.tvGenreAdapter;
         if (genreAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(genreAdapterKey);
            throw null;
         }
         ContentIndex.Index.Genre genre2 = (ContentIndex.Index.Genre) genreAdapter3.items.get(position);
         ListAdapter2 tvLanguageAdapter = fragment.tvLanguageAdapter;
         if (tvLanguageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(languageAdapterKey);
            throw null;
         }
         String savedLanguagePosition = CollectionUtils.readString(fragment, requireContextKey, languagePositionKey, "");
         ContentIndex.CountryAndLanguage country = (ContentIndex.CountryAndLanguage) tvLanguageAdapter.getItem((Integer) CollectionUtils.decode(intClass,
                 json.getSerializersModule(), json, savedLanguagePosition));
         String genreId = genre2.id;
         Intrinsics.checkNotNull(genreId);
         fragment.filterChannelsByGenre(country, genreId, "");
         // Scroll the channel list to the stored channel position.
         ViewDataBinding binding1 = fragment.binding;
         Intrinsics.checkNotNull(binding1);
         ListView channelList = ((TvLiveBindingBase) binding1).tvChannelList;
         TvChannelAdapter channelAdapter = fragment.tvChannelAdapter;
         if (channelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(tvChannelAdapterKey());
            throw null;
         }
         String savedChannelPosition = CollectionUtils.readString(fragment, requireContextKey, channelPositionKey, "");
         // The stored channel position was set to 0 at the start of this method, so the list is
         // scrolled to position 0 after filtering.
         ViewUtils.scrollTo(channelList, channelAdapter, (Integer) CollectionUtils.decode(intClass, json.getSerializersModule(), json, savedChannelPosition));
      }
   }

   /**
    * Besides naming preference keys, several of these strings are the property names reported when
    * an adapter field is uninitialized.
    */
   public static String tvLanguageAdapterKey() {
      return "tvLanguageAdapter";
   }

   public static String tvGenreAdapterKey() {
      return "tvGenreAdapter";
   }

   public static String lastTvGenreNameKey() {
      return "lastTvGenreName";
   }

   public static String lastTvGenrePositionKey() {
      return "lastTvGenrePosition";
   }

   public static String lastTvLanguagePositionKey() {
      return "lastTvLanguagePosition";
   }

   /**
    * This string is not a preference key; it is only passed to CollectionUtils.readString together
    * with the fragment.
    */
   public static String requireContextKey() {
      return "requireContext()";
   }

   public static String tvChannelAdapterKey() {
      return "tvChannelAdapter";
   }

   /**
    * LanguageItemClickListener also writes 0 under this key, so a language tap and a genre tap
    * both reset the same stored channel position.
    */
   public static String lastTvChannelPositionKey() {
      return "lastTvChannelPosition";
   }
}
