/*
 * Abstract binding for a subtitle row with a root layout and one text view. It holds the text that
 * setText fills and provides inflate for item_exo_subtitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;

public abstract class SubtitleItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView textView;
    /**
     * Null until a subclass's setText stores a value.
     */
    @Nullable
    public String text;

    public SubtitleItemBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    /**
     * SubtitleItemBinding implements this by flagging bit 1 and notifying property id 37.
     */
    public abstract void setText(@Nullable String text);

    @NonNull
    public static SubtitleItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading this static field makes sure the binding utility class is initialised.
        // The cast holds only while item_exo_subtitle produces a SubtitleItemBindingBase; any
        // other binding type throws ClassCastException.
        return (SubtitleItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_exo_subtitle, root, attachToRoot, null);
    }
}
