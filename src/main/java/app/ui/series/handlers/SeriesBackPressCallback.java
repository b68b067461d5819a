package app.ui.series.handlers;

import app.ui.binding.SeriesFragmentBinding;

import android.os.CountDownTimer;
import android.widget.ListView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.welvania.iptv.ui.view.series.SeriesFragment;
import com.welvania.iptv.ui.view.series.SeriesFragment$handleOnBackPress$1$handleOnBackPressed$1;
import com.welvania.iptv.util.VerticalTextView;

import app.util.ViewUtils;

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

        if (visibl == 0) {
            z = true;
        }

        if (z) {
            // Back while the genres list is open only closes the list
            this$0.verticalTextVisible = true;

            ListView genres = ((SeriesFragmentBinding) this$0.binding).seriesGenres;
            ViewUtils.hide(genres);

            VerticalTextView verticalText = ((SeriesFragmentBinding) this$0.binding).seriesVerticalText;
            ViewUtils.show(verticalText);

            y0.q.n curlifecycle = this$0.lifecycleScope;
            f1.n.q.a.e1.m.s1.a.X0(
                    curlifecycle,
                    g1.a.e2.q.c,
                    null,
                    new SeriesFragment$handleOnBackPress$1$handleOnBackPressed$1(this$0, null),
                    2,
                    null
            );
        } else {

            CountDownTimer timer = this$0.loadingTimer;

            timer.cancel();
            // Stop intercepting so the activity handles the back press
            setEnabled(false);
            ComponentActivity fn = this$0.getActivity();
            if (fn != null) {
                fn.onBackPressed();
            }
        }
    }
}
