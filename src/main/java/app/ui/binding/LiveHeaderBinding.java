/*
 * Declares the adult live header's views and the genre they show, and leaves setGenre and the
 * rebinding to a subclass. The constructor only stores the three views it is given, in the order
 * root, genre title, VOD button.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.api.models.contentindex.ContentIndex;

/**
 * Base of the adult live header (adult_fragment_live_header): the genre title and the button that
 * switches to adult VOD.
 */
public abstract class LiveHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout headerRoot;
    public final AppCompatTextView genreText;
    public final AppCompatButton vodBtn;
    @Nullable
    public ContentIndex.Index.Genre genre;

    public LiveHeaderBinding(Object component, View root, int localFieldCount, ConstraintLayout headerRoot,
            AppCompatTextView genreText, AppCompatButton vodBtn) {
        super(component, root, localFieldCount);
        this.headerRoot = headerRoot;
        this.genreText = genreText;
        this.vodBtn = vodBtn;
    }

    public abstract void setGenre(@Nullable ContentIndex.Index.Genre genre);
}
