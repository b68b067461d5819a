/*
 * Abstract binding base that stores the adult live screen's views and the values shown in them,
 * and exposes each under two names. Every alias field gets the same object as its original in the
 * constructor. Every alias accessor reads the same protected field or calls the same abstract
 * setter as its original, so both names always see one value. The five setters are abstract, so
 * the getters only return what a concrete setter has stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welvania.iptv.api.models.contentindex.ContentIndex;
import com.welvania.iptv.api.models.contentlist.LiveItem;
import com.welvania.iptv.util.VerticalTextView;

/**
 * Base of the adult live screen (fragment_adult_live): the channel list, the player, the header
 * and the info bar includes, and the typed channel number (titleView). The screen and its
 * listeners reach the same views under their own names (tvFragmentHeader, infoBarChannel,
 * channelTypeInto) and the channel under item/channel, its 1-based number under index.
 */
public abstract class AdultLiveFragmentBindingBase extends ViewDataBinding {
    /**
     * VerticalTextView is the app's own view class.
     */
    public final VerticalTextView adultVerticalText;
    public final AppCompatTextView titleView;
    /**
     * Same object as titleView, so changing the text through either name changes what both show.
     */
    public final AppCompatTextView channelTypeInto;
    public final Guideline guideline00;
    public final Guideline guideline01;
    public final Guideline guideline02;
    public final Guideline guideline04;
    public final Guideline guideline1;
    public final Guideline guideline12;
    public final Guideline guideline13;
    public final Guideline guideline14;
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final Guideline guideline5;
    public final Guideline guideline6;
    public final Guideline guideline7;
    public final Guideline guideline8;
    public final Guideline guideline9;
    /**
     * The info bar include, given as its own binding. infoBarChannel below points to the same
     * object.
     */
    public final AdultChannelInfoBarBinding channelInfoBar;
    /**
     * Alias of channelInfoBar, assigned from the same constructor argument.
     */
    public final AdultChannelInfoBarBinding infoBarChannel;
    public final PlayerView playerView;
    public final ListView tvChannelList;
    public final ConstraintLayout rootLayout;
    /**
     * The header include as a LiveHeaderBinding. tvFragmentHeader is the same object.
     */
    public final LiveHeaderBinding headerBinding;
    /**
     * Alias of headerBinding.
     */
    public final LiveHeaderBinding tvFragmentHeader;

    protected int channelNumber;
    protected ContentIndex.Index.Genre genre;
    protected String channelName;
    /**
     * channelTitle has no alias pair, unlike the other four values.
     */
    protected String channelTitle;
    protected LiveItem liveItem;

    /**
     * Arguments are positional, and the fourteen Guideline parameters share one type, so an order
     * mistake among them still compiles.
     */
    public AdultLiveFragmentBindingBase(DataBindingComponent component, View root, int localFieldCount,
            VerticalTextView adultVerticalText, AppCompatTextView titleView, Guideline guideline00, Guideline guideline01,
            Guideline guideline02, Guideline guideline04, Guideline guideline1, Guideline guideline12,
            Guideline guideline13, Guideline guideline14, Guideline guideline3, Guideline guideline4,
            Guideline guideline5, Guideline guideline6, Guideline guideline7, Guideline guideline8,
            Guideline guideline9, AdultChannelInfoBarBinding channelInfoBar, PlayerView playerView, ListView tvChannelList,
            ConstraintLayout rootLayout, LiveHeaderBinding headerBinding) {
        // localFieldCount is the number of observable fields ViewDataBinding tracks.
        super(component, root, localFieldCount);
        this.adultVerticalText = adultVerticalText;
        this.titleView = titleView;
        this.channelTypeInto = titleView;
        this.guideline00 = guideline00;
        this.guideline01 = guideline01;
        this.guideline02 = guideline02;
        this.guideline04 = guideline04;
        this.guideline1 = guideline1;
        this.guideline12 = guideline12;
        this.guideline13 = guideline13;
        this.guideline14 = guideline14;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.channelInfoBar = channelInfoBar;
        this.infoBarChannel = channelInfoBar;
        this.playerView = playerView;
        this.tvChannelList = tvChannelList;
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.tvFragmentHeader = headerBinding;
    }

    /**
     * setItem and setChannel both forward here, so one override covers all three names.
     */
    public abstract void setLiveItem(LiveItem liveItem);

    /**
     * setIndex forwards here.
     */
    public abstract void setChannelNumber(int channelNumber);

    public abstract void setGenre(ContentIndex.Index.Genre genre);

    /**
     * setGenreName forwards here, so a genre label passed under that name is stored as the channel
     * name.
     */
    public abstract void setChannelName(String channelName);

    public abstract void setChannelTitle(String channelTitle);

    public LiveItem getLiveItem() {
        return liveItem;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public ContentIndex.Index.Genre getGenre() {
        return genre;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    /**
     * Reads the same field as getLiveItem.
     */
    public LiveItem getItem() {
        return liveItem;
    }

    public void setItem(LiveItem item) {
        setLiveItem(item);
    }

    public void setChannel(LiveItem item) {
        setLiveItem(item);
    }

    /**
     * Returns channelNumber unchanged. No 0-based to 1-based conversion happens here, so the
     * stored value must already be the displayed number.
     */
    public int getIndex() {
        return channelNumber;
    }

    public void setIndex(int index) {
        setChannelNumber(index);
    }

    /** The genre label of the info bar. */
    public String getGenreName() {
        // Reads channelName, not genre. Together with setGenreName this round-trips the same
        // string that getChannelName returns.
        return channelName;
    }

    /**
     * Goes through the abstract setChannelName, so it gets whatever rebind handling the concrete
     * binding gives that setter.
     */
    public void setGenreName(String genreName) {
        setChannelName(genreName);
    }
}
