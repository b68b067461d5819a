/*
 * Declares the views and bound values of one programme row, so callers can hold the binding
 * without knowing the concrete class. A subclass collects the four views from the layout and
 * passes them in. The subclass setters store the values, and the getters here read them back.
 * inflate goes through the data binding library, which returns the binding it has registered for
 * item_epg_program.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

/**
 * Base of the item_epg_program binding. One programme of a channel's EPG: time range, title and, while on air, its progress.
 */
public abstract class ItemEpgProgramBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;
    @Nullable
    protected com.welvania.iptv.api.models.epg.Programme mProgramme;
    @Nullable
    protected app.tv.ui.model.TimeValue mTimeValue;

    /**
     * The views are assigned by parameter position, so a subclass has to pass them in the order of
     * the fields.
     */
    public ItemEpgProgramBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout container, androidx.appcompat.widget.AppCompatTextView timeText, androidx.appcompat.widget.AppCompatTextView titleText, com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.timeText = timeText;
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
    }

    @Nullable
    public com.welvania.iptv.api.models.epg.Programme getProgramme() {
        return this.mProgramme;
    }

    /**
     * Implementations store the value in mProgramme and schedule a rebind; null is accepted and
     * clears the title in ItemEpgProgramBinding2.
     */
    public abstract void setProgramme(@Nullable com.welvania.iptv.api.models.epg.Programme programme);

    @Nullable
    public app.tv.ui.model.TimeValue getTimeValue() {
        return this.mTimeValue;
    }

    /**
     * Null is allowed; ItemEpgProgramBinding2 then sets the time text to null.
     */
    public abstract void setTimeValue(@Nullable app.tv.ui.model.TimeValue timeValue);

    @NonNull
    public static ItemEpgProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_epg_program, parent, attachToParent, null);
    }
}
