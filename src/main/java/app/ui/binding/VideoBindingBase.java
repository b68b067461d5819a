/*
 * Abstract binding that only stores the VideoView its subclass passes in, with no variables and no
 * rebind logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoBindingBase extends ViewDataBinding {
    public final VideoView videoView;

    public VideoBindingBase(Object bindingComponent, View root, int localFieldCount, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.videoView = videoView;
    }
}
