/*
 * Opens the subtitle picker on click. If the fragment has no subtitle adapter yet, a not-found
 * message is shown and nothing else happens. Otherwise the list overlay and the subtitle list are
 * made visible, and a coroutine in the fragment's lifecycle scope focuses the list and selects its
 * first row.
 */
package app.player.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.player.SerieExoPlayerFragment;

import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SubtitleClickListener implements View.OnClickListener {
    public final SerieExoPlayerFragment fragment;

    public SubtitleClickListener(SerieExoPlayerFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        SerieExoPlayerFragment playerFragment = fragment;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        // SubtitlesStateObserver fills this field when the language list loads successfully; until
        // then it is null here.
        if (playerFragment.subtitleAdapter == null) {
            String string = playerFragment.requireContext().getString(R.string.not_found_subtitle);
            Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri…tring.not_found_subtitle)");
            ViewUtils.showMessage(playerFragment, string);
            return;
        }
        ViewUtils.show(playerFragment.getListConstraintLayout());
        ViewUtils.show(playerFragment.getSubtitleListView());
        // Launched on the main dispatcher within the fragment's lifecycle scope
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(playerFragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            // Runs in a later main-thread pass, after the overlay and list above have been made
            // visible, so focus and selection apply to a shown list.
            playerFragment.getSubtitleListView().requestFocus();
            // Selects the first row; in the list built by SubtitlesStateObserver that row is the
            // off entry.
            playerFragment.getSubtitleListView().setSelection(0);
            return Unit.INSTANCE;
        });
    }
}
