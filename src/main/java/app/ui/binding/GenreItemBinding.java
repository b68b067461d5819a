/*
 * Holds a genre row's layout and name view plus the text to show, and inflates item_vod_genre
 * through the data binding library so that the layout's concrete binding is created. setText is
 * abstract, so storing and showing the text is up to that subclass.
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

/**
 * Base of a genre row (item_vod_genre): the row's layout and its name.
 */
public abstract class GenreItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView textView;
    @Nullable
    public String text;

    protected GenreItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    public abstract void setText(@Nullable String text);

    @NonNull
    public static GenreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component; when attachToRoot is true, the inflated row is added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_vod_genre, root, attachToRoot, null);
    }
}
