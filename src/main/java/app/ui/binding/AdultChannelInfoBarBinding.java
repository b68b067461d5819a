/*
 * Abstract data-binding base for the adult channel info bar. It keeps the bar's views and the
 * values shown in them. Name and genre change through abstract setters, while the number and item
 * are plain fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.api.models.contentindex.ContentIndex;
import com.welvania.iptv.api.models.contentlist.LiveItem;
import com.zhouyou.view.seekbar.SignSeekBar;

/**
 * Base of the adult channel info bar (info_channel_bar_adult): number, logo, name, genre; the EPG
 * hour, seek bar and DVR icon, which the adult screen hides.
 */
public abstract class AdultChannelInfoBarBinding extends ViewDataBinding {
    public final ConstraintLayout infoLayout;
    public final AppCompatTextView infoNumber;
    public final AppCompatImageView infoLogo;
    public final AppCompatTextView infoName;
    public final AppCompatTextView infoGenre;
    public final AppCompatTextView infoEpgHour;
    /**
     * SignSeekBar comes from the zhouyou seek bar library, not the platform.
     */
    public final SignSeekBar seekBar;
    public final AppCompatImageView infoDvrIcon;
    /**
     * An int, so an unset number reads as 0, never null.
     */
    public int channelNumber;
    /**
     * Written directly, with no setter, so assigning it does not ask for a rebind by itself.
     */
    @Nullable
    public LiveItem liveItem;
    @Nullable
    public String channelName;
    @Nullable
    public ContentIndex.Index.Genre genre;

    public AdultChannelInfoBarBinding(Object component, View root, int localFieldCount, ConstraintLayout infoLayout,
            AppCompatTextView infoNumber, AppCompatImageView infoLogo, AppCompatTextView infoName, AppCompatTextView infoGenre,
            AppCompatTextView infoEpgHour, SignSeekBar seekBar, AppCompatImageView infoDvrIcon) {
        // localFieldCount is the number of observable fields ViewDataBinding will track for this
        // binding.
        super(component, root, localFieldCount);
        this.infoLayout = infoLayout;
        this.infoNumber = infoNumber;
        this.infoLogo = infoLogo;
        this.infoName = infoName;
        this.infoGenre = infoGenre;
        this.infoEpgHour = infoEpgHour;
        this.seekBar = seekBar;
        this.infoDvrIcon = infoDvrIcon;
    }

    /**
     * Abstract, so the concrete binding decides how the name reaches infoName. Null is allowed.
     */
    public abstract void setChannelName(@Nullable String channelName);

    /**
     * Abstract like setChannelName. Null is allowed, and how a null genre is shown is up to the
     * concrete binding.
     */
    public abstract void setGenre(@Nullable ContentIndex.Index.Genre genre);
}
