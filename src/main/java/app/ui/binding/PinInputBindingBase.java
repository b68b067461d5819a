/*
 * Abstract binding for the PIN entry layout. It holds the container, the PinView and the title
 * text view, plus the title string that setTitle fills.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

public abstract class PinInputBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final PinView etPin;
    @NonNull
    public final AppCompatTextView tvPin;
    /**
     * Null until setTitle runs.
     */
    @Nullable
    public String text;

    /**
     * The parameters are stored under other names: rootLayout becomes container, pinView becomes
     * etPin and textView becomes tvPin.
     */
    public PinInputBindingBase(Object bindingComponent, View root, int localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull PinView pinView, @NonNull AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.container = rootLayout;
        this.etPin = pinView;
        this.tvPin = textView;
    }

    /**
     * In PinInputBinding this stores the title in text and marks dirty bit 1. Null is accepted.
     */
    public abstract void setTitle(@Nullable String text);

    static {
        DEFAULT_ID = 0;
    }
}
