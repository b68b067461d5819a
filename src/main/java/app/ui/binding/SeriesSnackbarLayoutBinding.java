/*
 * Declares the series snackbar's three views and the series and message they display, while a
 * subclass implements the two setters and the rebinding. inflate builds the layout without a
 * parent and casts the result, so the binding created for series_snackbar_layout has to extend
 * this class or the cast throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.series.Data;

/**
 * Base of the favourite snackbar's binding (series_snackbar_layout): the series' name and the
 * message.
 */
public abstract class SeriesSnackbarLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView seriesName;
    public final AppCompatTextView messageView;
    protected Data mSeries;
    protected String mMessage;

    protected SeriesSnackbarLayoutBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout,
            AppCompatTextView seriesName, AppCompatTextView messageView) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.seriesName = seriesName;
        this.messageView = messageView;
    }

    public Data getSeries() {
        return mSeries;
    }

    public abstract void setSeries(Data series);

    public String getMessage() {
        return mMessage;
    }

    public abstract void setMessage(String message);

    public static SeriesSnackbarLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent set to false, the caller adds the returned root to
        // a container itself.
        return (SeriesSnackbarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.series_snackbar_layout, null, false, null);
    }
}
