/*
 * Handles the back key on the series screen in two stages. While the genres list is visible, back
 * collapses it to the vertical label and moves focus to the series grid. Otherwise the loading
 * timer is cancelled, this callback disables itself and the press goes on to the activity. The
 * fragment's binding and loadingTimer are read on every press, so both must be set before a back
 * press can arrive.
 */
package app.ui.series.handlers;

import app.ui.binding.SeriesFragmentBinding;

import android.os.CountDownTimer;
import android.widget.ListView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.welvania.iptv.ui.view.series.SeriesFragment;
import com.welvania.iptv.util.VerticalTextView;

import app.util.ViewUtils;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SeriesBackPressCallback extends OnBackPressedCallback {
    public final SeriesFragment fragment;

    public SeriesBackPressCallback(SeriesFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        SeriesFragment this$0 = fragment;
        ListView genresList = ((SeriesFragmentBinding) this$0.binding).seriesGenres;

        int visibl = genresList.getVisibility();
        boolean z = false;

        // The value 0 is View.VISIBLE, so z is true only while the genres list is on screen.
        if (visibl == 0) {
            z = true;
        }

        if (z) {
            // Back while the genres list is open only closes the list
            this$0.setGenreListHidden(true);

            ListView genres = ((SeriesFragmentBinding) this$0.binding).seriesGenres;
            ViewUtils.hide(genres);

            VerticalTextView verticalText = ((SeriesFragmentBinding) this$0.binding).seriesVerticalText;
            ViewUtils.show(verticalText);

            LifecycleCoroutineScope curlifecycle = LifecycleOwnerKt.getLifecycleScope(this$0);
            // Focus is requested in a coroutine on the main dispatcher, so it runs after this
            // callback returns; it is tied to the fragment's lifecycle scope.
            BuildersKt.launch(
                    curlifecycle,
                    Dispatchers.getMain(),
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> {
                        ((SeriesFragmentBinding) this$0.binding).seriesGridView.requestFocus();
                        return Unit.INSTANCE;
                    }
            );
        } else {

            CountDownTimer timer = this$0.loadingTimer;

            // The timer is cancelled so its countdown cannot finish after the screen is left.
            timer.cancel();
            // Stop intercepting so the activity handles the back press
            setEnabled(false);
            ComponentActivity fn = this$0.getActivity();
            // When the fragment has no activity, the press is dropped, and this callback stays
            // disabled.
            if (fn != null) {
                fn.onBackPressed();
            }
        }
    }
}
