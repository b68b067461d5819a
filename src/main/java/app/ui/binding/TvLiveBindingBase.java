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

/**
 * Base for the live TV screen: player, channel, category, EPG, programme and time lists, a search
 * box and two nested bar bindings, plus the values subclasses bind.
 */
public abstract class TvLiveBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineBottom;
    /**
     * toolbar and tvHeader are bindings of their own, not views.
     */
    @NonNull
    public final ChannelInfoBarBindingBase toolbar;
    @NonNull
    public final AppCompatImageView logoView;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final ListView channelList;
    @NonNull
    public final ConstraintLayout channelLayout;
    @NonNull
    public final ListView epgList;
    @NonNull
    public final ListView categoryList;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final InfoChannelBarBinding tvHeader;
    @NonNull
    public final ListView programList;
    @NonNull
    public final ListView timeList;
    @NonNull
    public final VerticalTextView leftLabel;
    @NonNull
    public final VerticalTextView rightLabel;
    @Nullable
    public LiveItem liveItem;
    @Nullable
    public String title;
    @Nullable
    public ContentIndex.Index.Genre genre;
    @Nullable
    public TvFragment.StringPair listener;
    @Nullable
    public Programme programme;
    /**
     * position defaults to 0 until setPosition runs. name has no abstract setter here.
     */
    public int position;
    @Nullable
    public String name;

    public abstract void setLiveItem(@Nullable LiveItem liveItem);

    public abstract void setPosition(int position);

    public abstract void setGenre(@Nullable ContentIndex.Index.Genre genre);

    public abstract void setListener(@Nullable TvFragment.StringPair listener);

    public abstract void setTitle(@Nullable String title);

    public abstract void setProgramme(@Nullable Programme programme);

    /**
     * Of the eighteen guidelines, only guidelineTop and guidelineBottom are kept. Five ListView,
     * two ConstraintLayout and two VerticalTextView parameters share types, so a swapped argument
     * compiles but binds the wrong view.
     */
    public TvLiveBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull AppCompatTextView titleView, @NonNull Guideline guideline0, @NonNull Guideline guideline1, @NonNull Guideline guidelineTop, @NonNull Guideline guidelineBottom, @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull Guideline guideline9, @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull Guideline guideline13, @NonNull Guideline guideline14, @NonNull Guideline guideline15, @NonNull ChannelInfoBarBindingBase toolbar, @NonNull AppCompatImageView logoView, @NonNull PlayerView playerView, @NonNull AppCompatEditText searchInput, @NonNull ListView channelList, @NonNull ConstraintLayout channelLayout, @NonNull ListView epgList, @NonNull ListView categoryList, @NonNull ConstraintLayout detailLayout, @NonNull InfoChannelBarBinding tvHeader, @NonNull ListView programList, @NonNull ListView timeList, @NonNull VerticalTextView leftLabel, @NonNull VerticalTextView rightLabel) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.toolbar = toolbar;
        this.logoView = logoView;
        this.playerView = playerView;
        this.searchInput = searchInput;
        this.channelList = channelList;
        this.channelLayout = channelLayout;
        this.epgList = epgList;
        this.categoryList = categoryList;
        this.detailLayout = detailLayout;
        this.tvHeader = tvHeader;
        this.programList = programList;
        this.timeList = timeList;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }
}
