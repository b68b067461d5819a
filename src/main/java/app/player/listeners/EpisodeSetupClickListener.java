/*
 * Opens the episode picker. It builds an adapter over the fragment's current episode list, stores
 * it on the fragment and binds it to the episode list view. It then shows the list overlay with
 * its prompt header and gives the list focus. It also starts the fragment's showEpisodeList
 * suspend call and installs an EpisodeItemClickListener, so a later tap on an entry is handled
 * there and closes the overlay again.
 */
package app.player.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.rediptv.plus.R;
import com.welvania.iptv.api.models.dralatra.series.Episode;
import com.welvania.iptv.ui.view.player.SerieExoPlayerFragment;

import java.util.List;

import app.player.sources.adapter.EpisodeListAdapter;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;

public final class EpisodeSetupClickListener implements View.OnClickListener {
    public final SerieExoPlayerFragment fragment;

    public EpisodeSetupClickListener(SerieExoPlayerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        SerieExoPlayerFragment playerFragment = fragment;
        Intrinsics.checkNotNullParameter(playerFragment, "this$0");
        Context context = playerFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        final List<Episode> episodes = playerFragment.episodeList;
        // The adapter wraps whatever episodeList holds at click time, so each click rebuilds it
        // from the fragment's current list.
        EpisodeListAdapter episodeListAdapter = new EpisodeListAdapter(context, episodes);
        Intrinsics.checkNotNullParameter(episodeListAdapter, "<set-?>");
        playerFragment.episodeAdapter = episodeListAdapter;
        if (Timber.treeCount() > 0) {
            Timber.d((Throwable) null, Intrinsics.stringPlus("jordanlee ", playerFragment.episodeList));
        }
        ListView episodeListView = playerFragment.getEpisodeListView();
        EpisodeListAdapter adapter = playerFragment.episodeAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("episodeAdapter");
            throw null;
        }
        episodeListView.setAdapter(adapter);
        // Launched on the main dispatcher within the fragment's lifecycle scope
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(playerFragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> playerFragment.showEpisodeList(continuation));
        // launch returns at once; on Dispatchers.Main, which is not the immediate variant,
        // showEpisodeList runs in a later main-thread pass, after the views below are shown and
        // focused.
        ViewUtils.show(playerFragment.getListConstraintLayout());
        ViewUtils.show(playerFragment.getEpisodeListView());
        ViewUtils.show(playerFragment.getPlayerListHeader());
        playerFragment.getPlayerListHeader().setText(playerFragment.getString(R.string.please_select_episode));
        playerFragment.getEpisodeListView().requestFocus();
        // A new listener is set on every click and replaces the one set before, bound to the same
        // fragment.
        playerFragment.getEpisodeListView().setOnItemClickListener(new EpisodeItemClickListener(playerFragment));
    }
}
