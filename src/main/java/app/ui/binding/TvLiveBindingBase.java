/*
 * Abstract binding for the live TV screen. It keeps final references to the player view, the
 * channel, genre, language, day and programme lists, the search field, the EPG container, two
 * vertical labels, the DVR play icon, the typed-number text, two guidelines and two nested
 * objects. It declares eight abstract setters, and seven of them have a matching m-prefixed field.
 * The class itself never assigns those fields, so their values depend entirely on a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvania.iptv.api.models.contentindex.ContentIndex;
import com.welvania.iptv.api.models.contentlist.LiveItem;
import com.welvania.iptv.api.models.epg.Programme;
import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.util.VerticalTextView;

public abstract class TvLiveBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView channelTypeInto;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineBottom;
    /**
     * Typed as ChannelInfoBarBindingBase rather than as a view, so its own views are reached
     * through that object.
     */
    @NonNull
    public final ChannelInfoBarBindingBase infoBarChannel;
    @NonNull
    public final AppCompatImageView ivDvrPlay;
    @NonNull
    public final PlayerView liveExoPlayer;
    @NonNull
    public final AppCompatEditText searchTvText;
    @NonNull
    public final ListView tvChannelDaysList;
    @NonNull
    public final ConstraintLayout tvChannelEpgLayout;
    @NonNull
    public final ListView tvChannelList;
    @NonNull
    public final ListView tvChannelProgramList;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Like infoBarChannel, this is held through its own type rather than as a plain view.
     */
    @NonNull
    public final FragmentHeaderBinding tvFragmentHeader;
    @NonNull
    public final ListView tvGenreList;
    @NonNull
    public final ListView tvLangList;
    @NonNull
    public final VerticalTextView tvVerticalText;
    @NonNull
    public final VerticalTextView tvVerticalTextLang;
    /**
     * The reference-typed m-prefixed fields start out null; only mPosition is a primitive.
     */
    @Nullable
    public LiveItem mItem;
    @Nullable
    public String mTitle;
    @Nullable
    public ContentIndex.Index.Genre mGenre;
    @Nullable
    public TvFragment.StringPair mListener;
    @Nullable
    public Programme mProgramme;
    /**
     * mPosition defaults to 0 until setPosition runs.
     */
    public int mPosition;
    @Nullable
    public String mHeaderTitle;

    public abstract void setItem(@Nullable LiveItem liveItem);

    /**
     * Takes a primitive int, so unlike the other setters it cannot receive null.
     */
    public abstract void setPosition(int position);

    public abstract void setGenre(@Nullable ContentIndex.Index.Genre genre);

    public abstract void setListener(@Nullable TvFragment.StringPair listener);

    public abstract void setTitle(@Nullable String title);

    public abstract void setProgramme(@Nullable Programme programme);

    /** The typed channel number, shown in channelTypeInto. */
    public abstract void setHeaderTitle(@Nullable String headerTitle);

    /** The saved country or language name, shown on the language list's side label. */
    public abstract void setLanguageName(@Nullable String languageName);

    /**
     * Of the eighteen Guideline arguments only guidelineTop and guidelineBottom are stored;
     * guideline0 through guideline15 are not kept. Every other view is stored under its
     * parameter's name.
     */
    public TvLiveBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull AppCompatTextView channelTypeInto, @NonNull Guideline guideline0, @NonNull Guideline guideline1, @NonNull Guideline guidelineTop, @NonNull Guideline guidelineBottom, @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull Guideline guideline13, @NonNull Guideline guideline14, @NonNull Guideline guideline15, @NonNull ChannelInfoBarBindingBase infoBarChannel, @NonNull AppCompatImageView ivDvrPlay, @NonNull PlayerView liveExoPlayer, @NonNull AppCompatEditText searchTvText, @NonNull ListView tvChannelDaysList, @NonNull ConstraintLayout tvChannelEpgLayout, @NonNull ListView tvChannelList, @NonNull ListView tvChannelProgramList, @NonNull ConstraintLayout rootLayout, @NonNull FragmentHeaderBinding tvFragmentHeader, @NonNull ListView tvGenreList, @NonNull ListView tvLangList, @NonNull VerticalTextView tvVerticalText, @NonNull VerticalTextView tvVerticalTextLang) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its per-field observer
        // tracking from it.
        super(bindingComponent, root, localFieldCount);
        this.channelTypeInto = channelTypeInto;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.infoBarChannel = infoBarChannel;
        this.ivDvrPlay = ivDvrPlay;
        this.liveExoPlayer = liveExoPlayer;
        this.searchTvText = searchTvText;
        this.tvChannelDaysList = tvChannelDaysList;
        this.tvChannelEpgLayout = tvChannelEpgLayout;
        this.tvChannelList = tvChannelList;
        this.tvChannelProgramList = tvChannelProgramList;
        this.rootLayout = rootLayout;
        this.tvFragmentHeader = tvFragmentHeader;
        this.tvGenreList = tvGenreList;
        this.tvLangList = tvLangList;
        this.tvVerticalText = tvVerticalText;
        this.tvVerticalTextLang = tvVerticalTextLang;
    }
}
