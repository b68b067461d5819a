/*
 * Abstract data-binding base for the live channel info bar. It holds every view of the bar as a
 * non-null public field, plus the values shown in them. The views arrive already resolved through
 * one long positional constructor and are stored unchanged. Three values change through abstract
 * setters left to a concrete binding; the other three are plain fields. The four quality buttons
 * each have a LinearLayout container, so a button and its container can be shown or hidden
 * separately.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.api.models.contentindex.ContentIndex;
import com.welvania.iptv.api.models.contentlist.LiveItem;
import com.welvania.iptv.api.models.epg.Programme;
import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.util.VerticalTextView;
import com.zhouyou.view.seekbar.SignSeekBar;

/**
 * Base for the live channel info bar (info_channel_bar): channel number, logo and name, the
 * programme on air with its time range, up to four quality buttons and the catch-up controls.
 */
public abstract class ChannelInfoBarBindingBase extends ViewDataBinding {
    /**
     * Catch-up and playback controls. Their click handling is not in this class.
     */
    @NonNull
    public final ImageButton epgBack;
    @NonNull
    public final ImageButton epgForward;
    @NonNull
    public final ImageButton epgNext;
    @NonNull
    public final ImageButton playPauseButton;
    @NonNull
    public final ImageButton epgPrev;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final AppCompatImageView infoIconLogo;
    @NonNull
    public final AppCompatTextView infoIconName;
    @NonNull
    public final AppCompatTextView infoIconNumber;
    /**
     * The quality buttons are declared, and passed to the constructor, in the order First, Fourth,
     * Second, Third, not 1-2-3-4. Arguments must follow that order.
     */
    @NonNull
    public final AppCompatButton btnQualityFirst;
    @NonNull
    public final AppCompatButton btnQualityFourth;
    @NonNull
    public final AppCompatButton btnQualitySecond;
    @NonNull
    public final AppCompatButton btnQualityThird;
    @NonNull
    public final ConstraintLayout infoDescription;
    @NonNull
    public final AppCompatTextView infoNumber;
    @NonNull
    public final AppCompatImageView infoDvrIcon;
    /**
     * Kept under its generic id; nothing here binds to it.
     */
    @NonNull
    public final AppCompatTextView textView2;
    /**
     * Four icon slots with numeric names. Nothing in this class ties them to the quality buttons.
     */
    @NonNull
    public final AppCompatImageView infoIcon1;
    @NonNull
    public final AppCompatImageView infoIcon2;
    @NonNull
    public final AppCompatImageView infoIcon3;
    @NonNull
    public final AppCompatImageView infoIcon4;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView rangeTextView;
    @NonNull
    public final LinearLayout infoLayoutBottom;
    /**
     * Containers follow the same First, Fourth, Second, Third order as the buttons.
     */
    @NonNull
    public final LinearLayout llQualityFirstContainer;
    @NonNull
    public final LinearLayout llQualityFourthContainer;
    @NonNull
    public final LinearLayout llQualitySecondContainer;
    @NonNull
    public final LinearLayout llQualityThirdContainer;
    /**
     * SignSeekBar comes from the zhouyou seek bar library.
     */
    @NonNull
    public final SignSeekBar seekBar;
    @NonNull
    public final VerticalTextView tvVerticalText;

    /**
     * An int, so it reads 0 until set. Like channelItem and genre it has no setter, so writing it
     * directly does not ask for a rebind.
     */
    public int channelNumber;
    @Nullable
    public LiveItem channelItem;
    @Nullable
    public ContentIndex.Index.Genre genre;
    @Nullable
    public String channelName;
    /**
     * The programme changes through the abstract setProgramme below, which is where a concrete
     * binding can request a rebind.
     */
    @Nullable
    public Programme programme;
    /**
     * The type is nested in TvFragment, so this binding depends on that class.
     */
    @Nullable
    public TvFragment.StringPair stringPair;

    /**
     * Only three of the six values have abstract setters. Null is allowed for each.
     */
    public abstract void setStringPair(@Nullable TvFragment.StringPair stringPair);

    public abstract void setChannelName(@Nullable String channelName);

    public abstract void setProgramme(@Nullable Programme programme);

    /**
     * Every parameter after localFieldCount is positional. The five ImageButtons and the four
     * AppCompatButtons share types, so swapping two of them compiles but binds the wrong view.
     */
    public ChannelInfoBarBindingBase(Object bindingComponent, View root, int localFieldCount, ImageButton epgBack, ImageButton epgForward, ImageButton epgNext, ImageButton playPauseButton, ImageButton epgPrev, ConstraintLayout infoLayout, AppCompatImageView infoIconLogo, AppCompatTextView infoIconName, AppCompatTextView infoIconNumber, AppCompatButton btnQualityFirst, AppCompatButton btnQualityFourth, AppCompatButton btnQualitySecond, AppCompatButton btnQualityThird, ConstraintLayout infoDescription, AppCompatTextView infoNumber, AppCompatImageView infoDvrIcon, AppCompatTextView textView2, AppCompatImageView infoIcon1, AppCompatImageView infoIcon2, AppCompatImageView infoIcon3, AppCompatImageView infoIcon4, ConstraintLayout rootLayout, AppCompatTextView rangeTextView, LinearLayout infoLayoutBottom, LinearLayout llQualityFirstContainer, LinearLayout llQualityFourthContainer, LinearLayout llQualitySecondContainer, LinearLayout llQualityThirdContainer, SignSeekBar seekBar, VerticalTextView tvVerticalText) {
        // localFieldCount is passed on to ViewDataBinding as the number of observable fields it
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.epgBack = epgBack;
        this.epgForward = epgForward;
        this.epgNext = epgNext;
        this.playPauseButton = playPauseButton;
        this.epgPrev = epgPrev;
        this.infoLayout = infoLayout;
        this.infoIconLogo = infoIconLogo;
        this.infoIconName = infoIconName;
        this.infoIconNumber = infoIconNumber;
        this.btnQualityFirst = btnQualityFirst;
        this.btnQualityFourth = btnQualityFourth;
        this.btnQualitySecond = btnQualitySecond;
        this.btnQualityThird = btnQualityThird;
        this.infoDescription = infoDescription;
        this.infoNumber = infoNumber;
        this.infoDvrIcon = infoDvrIcon;
        this.textView2 = textView2;
        this.infoIcon1 = infoIcon1;
        this.infoIcon2 = infoIcon2;
        this.infoIcon3 = infoIcon3;
        this.infoIcon4 = infoIcon4;
        this.rootLayout = rootLayout;
        this.rangeTextView = rangeTextView;
        this.infoLayoutBottom = infoLayoutBottom;
        this.llQualityFirstContainer = llQualityFirstContainer;
        this.llQualityFourthContainer = llQualityFourthContainer;
        this.llQualitySecondContainer = llQualitySecondContainer;
        this.llQualityThirdContainer = llQualityThirdContainer;
        this.seekBar = seekBar;
        this.tvVerticalText = tvVerticalText;
    }
}
