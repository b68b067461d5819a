/*
 * Keeps one final text view for subclasses and passes the other arguments to ViewDataBinding
 * unchanged. No data is bound at this level.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the tv_fav_snackbar_layout binding: one text.
 */
public abstract class HeaderTextBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textView1;

    public HeaderTextBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textView1) {
        super(bindingComponent, root, localFieldCount);
        this.textView1 = textView1;
    }
}
