/*
 * Turns a layout resource id and its inflated root view into the matching data-binding object for
 * this app's screens, dialogs and list rows. A static SparseIntArray first translates each known
 * layout id into a dense index from 1 to 69. The single-view getDataBinder switches on that index,
 * checks that the root view's tag is the exact expected string, and builds the paired binding
 * class with the supplied component. A layout missing from the table yields null, which tells the
 * library this mapper does not handle it, and collectDependencies names one further mapper from
 * the data binding library. The overload taking an array of views only checks tags and never
 * builds a binding.
 */
package com.welvania.iptv;

import app.ui.binding.AccountInfoBinding;
import app.ui.binding.AdultFragmentHeaderBinding;
import app.ui.binding.AdultFragmentLiveHeaderBinding;
import app.ui.binding.AdultLiveFragmentBinding;
import app.ui.binding.ChannelInfoBarBinding;
import app.ui.binding.ChildDialogBinding;
import app.ui.binding.CountryLanguageBinding;
import app.ui.binding.DialogCacheBinding;
import app.ui.binding.DialogExitBinding;
import app.ui.binding.DialogSelectLanguageBinding;
import app.ui.binding.DialogVodQualityBinding;
import app.ui.binding.FavouriteDialogBinding2;
import app.ui.binding.FragmentAboutBinding2;
import app.ui.binding.FragmentAdultVodBinding;
import app.ui.binding.FragmentExoPlayerBinding;
import app.ui.binding.FragmentGeneralSettingsBinding;
import app.ui.binding.FragmentHeaderBinding;
import app.ui.binding.FragmentLoginBinding2;
import app.ui.binding.FragmentMenuBinding2;
import app.ui.binding.FragmentMobileBinding2;
import app.ui.binding.FragmentQrBinding;
import app.ui.binding.FragmentSeriesInfoBinding;
import app.ui.binding.FragmentSeriesLanguageBinding2;
import app.ui.binding.FragmentSeriesSearchBinding2;
import app.ui.binding.FragmentSeriesYearBinding2;
import app.ui.binding.FragmentVodBinding;
import app.ui.binding.FragmentVodInfoBinding;
import app.ui.binding.FragmentVodSearchBinding;
import app.ui.binding.HeaderTextBinding;
import app.ui.binding.InfoChannelBarAdultBinding;
import app.ui.binding.ItemEpgDayBinding2;
import app.ui.binding.ItemEpgProgramBinding2;
import app.ui.binding.ItemExoEpisodeBinding;
import app.ui.binding.ItemExoLanguageBinding;
import app.ui.binding.ItemGridYearBinding;
import app.ui.binding.ItemKidsBinding;
import app.ui.binding.ItemKidsLanguageBinding;
import app.ui.binding.ItemQualityBinding;
import app.ui.binding.ItemSeriesBinding;
import app.ui.binding.ItemSettinsMenuBinding;
import app.ui.binding.ItemTvChannelBinding2;
import app.ui.binding.ItemTvGenreBinding2;
import app.ui.binding.ItemVodQualityBinding;
import app.ui.binding.ItemTvLanguageBinding2;
import app.ui.binding.KidsFragmentBinding;
import app.ui.binding.KidsFragmentHeaderBinding;
import app.ui.binding.KidsLanguageBinding;
import app.ui.binding.LanguageGridBinding;
import app.ui.binding.LanguageItemBinding;
import app.ui.binding.ListQualityBinding;
import app.ui.binding.PinInputBinding;
import app.ui.binding.PlainRootBinding;
import app.ui.binding.PlayerSelectionListItemBinding;
import app.ui.binding.QualityDialogBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.SeasonTitleBinding;
import app.ui.binding.SeriesFragmentBinding2;
import app.ui.binding.SeriesSnackbarBindingImpl;
import app.ui.binding.SettingsMenuBinding3;
import app.ui.binding.SplashBinding;
import app.ui.binding.SubtitleItemBinding;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.TitleTextBinding2;
import app.ui.binding.TvFragmentBinding;
import app.ui.binding.VodFragmentHeaderBinding;
import app.ui.binding.VodItemBinding;
import app.ui.binding.VodLanguageDialogBinding;
import app.ui.binding.VodSnackbarLayoutBinding;
import app.ui.binding.YearDialogFragmentBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The three overrides are the points through which the androidx data binding library asks this
 * mapper for binders. The class holds no instance state, so every instance answers the same way
 * from the shared static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal binding indices used below.
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(69);

    static {
        // Each put pairs one R.layout id from com.rediptv.plus.R with an index. The indices run 1
        // through 69 with no gaps and no repeats, and each has its own case in getDataBinder. Zero
        // is never used as an index because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder reads 0 as "not a layout of ours". If two names ever resolved to the same
        // resource id, the later put would silently replace the earlier pairing.
        LAYOUT_IDS.put(R.layout.adult_fragment_header, 1);
        LAYOUT_IDS.put(R.layout.adult_fragment_live_header, 2);
        LAYOUT_IDS.put(R.layout.child_dialog, 3);
        LAYOUT_IDS.put(R.layout.dialog_cache, 4);
        LAYOUT_IDS.put(R.layout.dialog_exit, 5);
        // dialog_pin gets index 6, and case 6 binds it with PinInputBinding. The class chosen for
        // a layout comes from the switch below, not from the layout's name.
        LAYOUT_IDS.put(R.layout.dialog_pin, 6);
        LAYOUT_IDS.put(R.layout.dialog_quality, 7);
        LAYOUT_IDS.put(R.layout.dialog_search, 8);
        LAYOUT_IDS.put(R.layout.dialog_select_language, 9);
        LAYOUT_IDS.put(R.layout.dialog_vod_quality, 10);
        LAYOUT_IDS.put(R.layout.favourite_dialog, 11);
        LAYOUT_IDS.put(R.layout.fragment_about, 12);
        LAYOUT_IDS.put(R.layout.fragment_adult_live, 13);
        LAYOUT_IDS.put(R.layout.fragment_adult_vod, 14);
        LAYOUT_IDS.put(R.layout.fragment_exo_player, 15);
        LAYOUT_IDS.put(R.layout.fragment_general_settings, 16);
        LAYOUT_IDS.put(R.layout.fragment_header, 17);
        LAYOUT_IDS.put(R.layout.fragment_init, 18);
        LAYOUT_IDS.put(R.layout.fragment_kids, 19);
        LAYOUT_IDS.put(R.layout.fragment_kids_language, 20);
        LAYOUT_IDS.put(R.layout.fragment_kids_year, 21);
        LAYOUT_IDS.put(R.layout.fragment_login, 22);
        LAYOUT_IDS.put(R.layout.fragment_menu, 23);
        LAYOUT_IDS.put(R.layout.fragment_mobile, 24);
        LAYOUT_IDS.put(R.layout.fragment_qr, 25);
        LAYOUT_IDS.put(R.layout.fragment_series, 26);
        LAYOUT_IDS.put(R.layout.fragment_series_info, 27);
        LAYOUT_IDS.put(R.layout.fragment_series_language, 28);
        LAYOUT_IDS.put(R.layout.fragment_series_search, 29);
        LAYOUT_IDS.put(R.layout.fragment_series_year, 30);
        LAYOUT_IDS.put(R.layout.fragment_settings, 31);
        // fragment_splash maps to 32, so inflating that layout with data binding ends in case 32
        // and a SplashBinding.
        LAYOUT_IDS.put(R.layout.fragment_splash, 32);
        LAYOUT_IDS.put(R.layout.fragment_tv, 33);
        LAYOUT_IDS.put(R.layout.fragment_user_settings, 34);
        LAYOUT_IDS.put(R.layout.fragment_vod, 35);
        LAYOUT_IDS.put(R.layout.fragment_vod_info, 36);
        LAYOUT_IDS.put(R.layout.fragment_vod_search, 37);
        LAYOUT_IDS.put(R.layout.info_channel_bar, 38);
        LAYOUT_IDS.put(R.layout.info_channel_bar_adult, 39);
        LAYOUT_IDS.put(R.layout.item_epg_day, 40);
        LAYOUT_IDS.put(R.layout.item_epg_program, 41);
        LAYOUT_IDS.put(R.layout.item_exo_episode, 42);
        LAYOUT_IDS.put(R.layout.item_exo_language, 43);
        LAYOUT_IDS.put(R.layout.item_exo_season, 44);
        LAYOUT_IDS.put(R.layout.item_exo_subtitle, 45);
        LAYOUT_IDS.put(R.layout.item_grid_language, 46);
        LAYOUT_IDS.put(R.layout.item_grid_year, 47);
        LAYOUT_IDS.put(R.layout.item_kids, 48);
        LAYOUT_IDS.put(R.layout.item_kids_language, 49);
        LAYOUT_IDS.put(R.layout.item_quality, 50);
        LAYOUT_IDS.put(R.layout.item_series, 51);
        LAYOUT_IDS.put(R.layout.item_series_genre, 52);
        LAYOUT_IDS.put(R.layout.item_settins_menu, 53);
        LAYOUT_IDS.put(R.layout.item_tv_channel, 54);
        LAYOUT_IDS.put(R.layout.item_tv_genre, 55);
        LAYOUT_IDS.put(R.layout.item_tv_language, 56);
        LAYOUT_IDS.put(R.layout.item_vod_genre, 57);
        LAYOUT_IDS.put(R.layout.item_vod_language, 58);
        LAYOUT_IDS.put(R.layout.item_vod_movie, 59);
        LAYOUT_IDS.put(R.layout.item_vod_quality, 60);
        LAYOUT_IDS.put(R.layout.kids_fragment_header, 61);
        LAYOUT_IDS.put(R.layout.list_quality, 62);
        LAYOUT_IDS.put(R.layout.player_selection_list_item, 63);
        LAYOUT_IDS.put(R.layout.series_snackbar_layout, 64);
        LAYOUT_IDS.put(R.layout.tv_fav_snackbar_layout, 65);
        LAYOUT_IDS.put(R.layout.vod_fragment_header, 66);
        LAYOUT_IDS.put(R.layout.vod_language_dialog, 67);
        LAYOUT_IDS.put(R.layout.vod_snackbar_layout, 68);
        // To add a layout, put it here with the next free index, 70, and add a case 70 with its
        // tag string. The capacity of 69 given to the array is only a size hint, because
        // SparseIntArray grows as keys are added. A put without a matching case lets that layout
        // fall through to the final return null.
        LAYOUT_IDS.put(R.layout.year_dialog_fragment, 69);
    }

    /**
     * Builds a new one-element list on each call. The entry is the base-adapters mapper from the
     * androidx data binding library, so binders that library provides are offered next to this
     * app's own. Layout ids this class answers with null can then be looked up there.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added on the next line.
        List<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    /**
     * The checks run in a fixed order: table lookup, then tag presence, then an exact tag match
     * inside the chosen case. For example, layoutId R.layout.fragment_tv gives index 33. A root
     * tagged "layout/fragment_tv_0" then returns a new TvFragmentBinding built with
     * bindingComponent and view. A root with no tag throws RuntimeException, and a root with any
     * other tag throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a layout id the static block never stored, SparseIntArray.get returns 0, so
        // localizedLayoutId is 0 rather than an exception.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Because this test comes before view.getTag(), an unknown layout returns null without
        // touching the view at all. Even a null view is accepted in that case, while a null view
        // with a known layout id fails on the getTag call.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Data-binding layouts carry a "layout/<name>_0" tag on their root. A root with no tag for
        // a layout this mapper knows is reported as an error rather than answered with null, so it
        // is never passed on to other mappers.
        Object tag = view.getTag();
        if (tag == null) {
            // The message cannot include the tag because it is null here, unlike the per-case
            // messages below.
            throw new RuntimeException("view must have a tag");
        }

        // Each case handles exactly one index from the table. Every case either returns or throws,
        // so no case falls through into the next.
        switch (localizedLayoutId) {
            case 1: {
                // The literal sits on the left of equals, so a tag that is not a String just
                // compares false instead of failing. That path ends in the throw below, whose
                // message appends the tag's toString.
                if ("layout/adult_fragment_header_0".equals(tag)) {
                    return new AdultFragmentHeaderBinding(bindingComponent, view);
                }
                // Only the exact string with suffix _0 passes. A tag such as
                // "layout/adult_fragment_header_1", or one with different letter case, lands here
                // even though the layout index matched.
                throw new IllegalArgumentException("The tag for adult_fragment_header is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/adult_fragment_live_header_0".equals(tag)) {
                    return new AdultFragmentLiveHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adult_fragment_live_header is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/child_dialog_0".equals(tag)) {
                    return new ChildDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for child_dialog is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/dialog_cache_0".equals(tag)) {
                    return new DialogCacheBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cache is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/dialog_exit_0".equals(tag)) {
                    return new DialogExitBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
            }
            // For dialog_pin the result is a PinInputBinding. A caller casting the returned
            // ViewDataBinding must cast to that class, since a cast to any other binding class
            // fails with ClassCastException.
            case 6: {
                if ("layout/dialog_pin_0".equals(tag)) {
                    return new PinInputBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pin is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/dialog_quality_0".equals(tag)) {
                    return new QualityDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_quality is invalid. Received: " + tag);
            }
            // dialog_search is paired with SearchBarBinding. As in every case, the constructor
            // receives the component and root view unchanged from the caller.
            case 8: {
                if ("layout/dialog_search_0".equals(tag)) {
                    return new SearchBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_search is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/dialog_select_language_0".equals(tag)) {
                    return new DialogSelectLanguageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_language is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/dialog_vod_quality_0".equals(tag)) {
                    return new DialogVodQualityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_vod_quality is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/favourite_dialog_0".equals(tag)) {
                    return new FavouriteDialogBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for favourite_dialog is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/fragment_about_0".equals(tag)) {
                    return new FragmentAboutBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/fragment_adult_live_0".equals(tag)) {
                    return new AdultLiveFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_adult_live is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/fragment_adult_vod_0".equals(tag)) {
                    return new FragmentAdultVodBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_adult_vod is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/fragment_exo_player_0".equals(tag)) {
                    return new FragmentExoPlayerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exo_player is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/fragment_general_settings_0".equals(tag)) {
                    return new FragmentGeneralSettingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_general_settings is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/fragment_header_0".equals(tag)) {
                    return new FragmentHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_header is invalid. Received: " + tag);
            }
            // fragment_init is paired with PlainRootBinding. Code inflating fragment_init through
            // data binding therefore gets that type back.
            case 18: {
                if ("layout/fragment_init_0".equals(tag)) {
                    return new PlainRootBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_init is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/fragment_kids_0".equals(tag)) {
                    return new KidsFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kids is invalid. Received: " + tag);
            }
            // fragment_kids_language is bound with LanguageGridBinding, while the next case binds
            // fragment_kids_year with KidsLanguageBinding. Each is a different class, so a caller
            // has to cast according to this pairing.
            case 20: {
                if ("layout/fragment_kids_language_0".equals(tag)) {
                    return new LanguageGridBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kids_language is invalid. Received: " + tag);
            }
            // The tag checked is "layout/fragment_kids_year_0". The returned KidsLanguageBinding
            // is what DataBindingUtil hands back for the year layout.
            case 21: {
                if ("layout/fragment_kids_year_0".equals(tag)) {
                    return new KidsLanguageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kids_year is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/fragment_login_0".equals(tag)) {
                    return new FragmentLoginBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/fragment_menu_0".equals(tag)) {
                    return new FragmentMenuBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/fragment_mobile_0".equals(tag)) {
                    return new FragmentMobileBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mobile is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/fragment_qr_0".equals(tag)) {
                    return new FragmentQrBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_qr is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/fragment_series_0".equals(tag)) {
                    return new SeriesFragmentBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_series is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/fragment_series_info_0".equals(tag)) {
                    return new FragmentSeriesInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_series_info is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/fragment_series_language_0".equals(tag)) {
                    return new FragmentSeriesLanguageBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_series_language is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/fragment_series_search_0".equals(tag)) {
                    return new FragmentSeriesSearchBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_series_search is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/fragment_series_year_0".equals(tag)) {
                    return new FragmentSeriesYearBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_series_year is invalid. Received: " + tag);
            }
            // fragment_settings resolves to SettingsMenuBinding3. item_settins_menu, at index 53,
            // has its own ItemSettinsMenuBinding, so the two settings layouts never share a
            // binding type.
            case 31: {
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new SettingsMenuBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/fragment_splash_0".equals(tag)) {
                    return new SplashBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/fragment_tv_0".equals(tag)) {
                    return new TvFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tv is invalid. Received: " + tag);
            }
            // fragment_user_settings is built as AccountInfoBinding. Renaming either the layout or
            // the class means changing the table entry, this tag string and this constructor
            // together.
            case 34: {
                if ("layout/fragment_user_settings_0".equals(tag)) {
                    return new AccountInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/fragment_vod_0".equals(tag)) {
                    return new FragmentVodBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vod is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/fragment_vod_info_0".equals(tag)) {
                    return new FragmentVodInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vod_info is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/fragment_vod_search_0".equals(tag)) {
                    return new FragmentVodSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vod_search is invalid. Received: " + tag);
            }
            // info_channel_bar and info_channel_bar_adult, the next case, are separate indices 38
            // and 39. Each has its own tag string and its own binding class.
            case 38: {
                if ("layout/info_channel_bar_0".equals(tag)) {
                    return new ChannelInfoBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for info_channel_bar is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/info_channel_bar_adult_0".equals(tag)) {
                    return new InfoChannelBarAdultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for info_channel_bar_adult is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/item_epg_day_0".equals(tag)) {
                    return new ItemEpgDayBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_epg_day is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/item_epg_program_0".equals(tag)) {
                    return new ItemEpgProgramBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_epg_program is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/item_exo_episode_0".equals(tag)) {
                    return new ItemExoEpisodeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_exo_episode is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/item_exo_language_0".equals(tag)) {
                    return new ItemExoLanguageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_exo_language is invalid. Received: " + tag);
            }
            // item_exo_season is paired with SeasonTitleBinding, and item_exo_subtitle in the next
            // case with SubtitleItemBinding. Neither class name repeats its layout name.
            case 44: {
                if ("layout/item_exo_season_0".equals(tag)) {
                    return new SeasonTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_exo_season is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/item_exo_subtitle_0".equals(tag)) {
                    return new SubtitleItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_exo_subtitle is invalid. Received: " + tag);
            }
            // item_grid_language yields CountryLanguageBinding, while item_grid_year in case 47
            // yields ItemGridYearBinding.
            case 46: {
                if ("layout/item_grid_language_0".equals(tag)) {
                    return new CountryLanguageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_grid_language is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/item_grid_year_0".equals(tag)) {
                    return new ItemGridYearBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_grid_year is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/item_kids_0".equals(tag)) {
                    return new ItemKidsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_kids is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/item_kids_language_0".equals(tag)) {
                    return new ItemKidsLanguageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_kids_language is invalid. Received: " + tag);
            }
            case 50: {
                if ("layout/item_quality_0".equals(tag)) {
                    return new ItemQualityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_quality is invalid. Received: " + tag);
            }
            case 51: {
                if ("layout/item_series_0".equals(tag)) {
                    return new ItemSeriesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_series is invalid. Received: " + tag);
            }
            // item_series_genre is bound with TitleTextBinding2, whereas item_vod_genre at case 57
            // uses TitleTextBinding. They are two distinct classes, so a result from one layout
            // cannot be cast to the other's type.
            case 52: {
                if ("layout/item_series_genre_0".equals(tag)) {
                    return new TitleTextBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_series_genre is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/item_settins_menu_0".equals(tag)) {
                    return new ItemSettinsMenuBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_settins_menu is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/item_tv_channel_0".equals(tag)) {
                    return new ItemTvChannelBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_tv_channel is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/item_tv_genre_0".equals(tag)) {
                    return new ItemTvGenreBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_tv_genre is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/item_tv_language_0".equals(tag)) {
                    return new ItemTvLanguageBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_tv_language is invalid. Received: " + tag);
            }
            // item_vod_genre, index 57, returns a TitleTextBinding only when the tag is exactly
            // "layout/item_vod_genre_0".
            case 57: {
                if ("layout/item_vod_genre_0".equals(tag)) {
                    return new TitleTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vod_genre is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/item_vod_language_0".equals(tag)) {
                    return new LanguageItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vod_language is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/item_vod_movie_0".equals(tag)) {
                    return new VodItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vod_movie is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/item_vod_quality_0".equals(tag)) {
                    return new ItemVodQualityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_vod_quality is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/kids_fragment_header_0".equals(tag)) {
                    return new KidsFragmentHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for kids_fragment_header is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/list_quality_0".equals(tag)) {
                    return new ListQualityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_quality is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/player_selection_list_item_0".equals(tag)) {
                    return new PlayerSelectionListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for player_selection_list_item is invalid. Received: " + tag);
            }
            // series_snackbar_layout is the only case constructing a class whose name ends in
            // Impl. The call still takes the same two arguments as every other case.
            case 64: {
                if ("layout/series_snackbar_layout_0".equals(tag)) {
                    return new SeriesSnackbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for series_snackbar_layout is invalid. Received: " + tag);
            }
            // tv_fav_snackbar_layout is bound with HeaderTextBinding. The snackbar layouts for
            // series and vod, at 64 and 68, each get their own class.
            case 65: {
                if ("layout/tv_fav_snackbar_layout_0".equals(tag)) {
                    return new HeaderTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tv_fav_snackbar_layout is invalid. Received: " + tag);
            }
            case 66: {
                if ("layout/vod_fragment_header_0".equals(tag)) {
                    return new VodFragmentHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for vod_fragment_header is invalid. Received: " + tag);
            }
            case 67: {
                if ("layout/vod_language_dialog_0".equals(tag)) {
                    return new VodLanguageDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for vod_language_dialog is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/vod_snackbar_layout_0".equals(tag)) {
                    return new VodSnackbarLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for vod_snackbar_layout is invalid. Received: " + tag);
            }
            // Index 69 is the highest value the static block stores. A layout appended after
            // year_dialog_fragment needs a case after this one.
            case 69: {
                if ("layout/year_dialog_fragment_0".equals(tag)) {
                    return new YearDialogFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for year_dialog_fragment is invalid. Received: " + tag);
            }
        }
        // The static block stores only indices 1 through 69, and each of those cases returns or
        // throws. This line is reached only if other code puts a different positive value into the
        // public LAYOUT_IDS array, and such a layout then gets null here instead of an exception.
        return null;
    }

    /**
     * This overload serves layouts inflated into several root views. It never constructs a binding
     * and returns null in every case that does not throw. For a known layout whose first view is
     * tagged it returns null, for an unknown layout it returns null, and for a known layout whose
     * first view has no tag it throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // The && chain is evaluated left to right, so a null or empty array returns null before
        // view[0] is read and cannot raise an index or null-pointer exception. The layout test
        // mirrors the single-view method's, using > 0 because a missing key gives 0. Only the
        // first view's tag is inspected, and later elements are never checked.
        if (view != null && view.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && view[0].getTag() == null) {
            // Same message and exception type as the single-view method, so a caller sees one
            // error for an untagged root whichever overload was used.
            throw new RuntimeException("view must have a tag");
        }
        // No layout in LAYOUT_IDS is bound from multiple roots here, so even a well-tagged array
        // gets null. A caller must treat null as "not handled" rather than as a failed build.
        return null;
    }
}
