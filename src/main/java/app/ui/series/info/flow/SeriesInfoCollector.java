/*
 * Reacts to each emitted series value by reading the fragment's watch history, deciding whether
 * the continue button and play view appear, and recording a resume position in the fragment's
 * saved arguments. It then hands the same watch history to the data binding and schedules a rebind
 * so the layout shows it.
 */
package app.ui.series.info.flow;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.tv.iptv.data.model.history.SeriesInfo;
import app.ui.binding.FragmentSeriesInfoBinding;
import app.ui.binding.SeriesInfoBinding;
import app.util.ViewUtils;

import com.welvania.iptv.ui.view.series.seriesinfo.SeriesInfoFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SeriesInfoCollector implements FlowCollector<SeriesInfo> {
    public final SeriesInfoFragment fragment;

    public SeriesInfoCollector(SeriesInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object emit(SeriesInfo seriesInfo, Continuation continuation) {
        // A null duration fails the inequality test, so an unknown duration still allows resuming.
        // For example, duration null with position 12000 stores 12000 and shows both views, while
        // position 4000 stores 0 and hides the button.
        Long l = this.fragment.getSeriesWatchHistory().duration;
        // Resuming is offered only for a non-zero duration and a position of at least 5000
        if ((l == null || l.longValue() != 0) && this.fragment.getSeriesWatchHistory().position >= 5000) {
            SeriesInfoFragment seriesInfoFragment = this.fragment;
            seriesInfoFragment.savedArguments.putLong("seriesLastPosition", seriesInfoFragment.getSeriesWatchHistory().position);
            AppCompatButton appCompatButton2 = this.fragment.getBinding().continueButton;
            ViewUtils.show(appCompatButton2);
            View view = this.fragment.getBinding().playView;
            ViewUtils.show(view);
        } else {
            // Writing 0 replaces any resume position left in the same arguments by an earlier
            // emission.
            this.fragment.savedArguments.putLong("seriesLastPosition", 0);
            AppCompatButton appCompatButton = this.fragment.getBinding().continueButton;
            ViewUtils.hide(appCompatButton);
        }
        SeriesInfoBinding binding = this.fragment.getBinding();
        SeriesInfo seriesInfo2 = this.fragment.getSeriesWatchHistory();
        // The cast requires the binding to be the generated FragmentSeriesInfoBinding, or a
        // ClassCastException ends the emission.
        FragmentSeriesInfoBinding fragmentSeriesInfoBinding = (FragmentSeriesInfoBinding) binding;
        fragmentSeriesInfoBinding.seriesInfo = seriesInfo2;
        // The dirty bit is set under the binding's own lock, and the property notification and
        // rebind request come after it, so the scheduled rebind re-evaluates the seriesInfo
        // expressions.
        synchronized (fragmentSeriesInfoBinding) {
            fragmentSeriesInfoBinding.dirtyFlags |= 2;
        }
        fragmentSeriesInfoBinding.notifyPropertyChanged(19);
        fragmentSeriesInfoBinding.requestRebind();
        return Unit.INSTANCE;
    }
}
