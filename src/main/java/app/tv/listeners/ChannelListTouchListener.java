/*
 * Steps the TV screen's list panels open one layer at a time when the channel-list view is
 * touched. On a touch-down it first makes sure the channel list is shown. If the channel list is
 * already visible, the language list is hidden and the genre list is visible, it shows the
 * language list, tells the fragment, and schedules onTouchEvents4 on the main dispatcher. Any
 * other action or panel state changes nothing. Every event is then passed on to the touched view's
 * own onTouchEvent.
 */
package app.tv.listeners;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

import app.ui.binding.TvLiveBindingBase;
import app.util.ViewUtils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.OnTouchEvents4Kt;

/**
 * Reads the fragment's binding on each touch-down, so the binding must be non-null while this
 * listener is attached; otherwise checkNotNull throws.
 */
public final class ChannelListTouchListener implements View.OnTouchListener {
    public final TvFragment fragment;

    public ChannelListTouchListener(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        TvFragment fragment = this.fragment;
        int defaultIndex = TvFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Integer valueOf = event == null ? null : Integer.valueOf(event.getAction());
        if (valueOf != null && valueOf.intValue() == MotionEvent.ACTION_DOWN) {
            ViewDataBinding viewDataBinding = fragment.binding;
            Intrinsics.checkNotNull(viewDataBinding);
            View channelListView = ((TvLiveBindingBase) viewDataBinding).tvChannelList;
            Intrinsics.checkNotNullExpressionValue(channelListView, "binding.tvChannelList");
            // Visibility 0 is View.VISIBLE, so this branch runs when the channel list is INVISIBLE
            // or GONE.
            if (!(channelListView.getVisibility() == 0)) {
                fragment.showChannelList();
            } else {
                ViewDataBinding viewDataBinding2 = fragment.binding;
                Intrinsics.checkNotNull(viewDataBinding2);
                View langListView = ((TvLiveBindingBase) viewDataBinding2).tvLangList;
                Intrinsics.checkNotNullExpressionValue(langListView, "binding.tvLangList");
                // If the language list is already visible, the touch opens nothing further.
                if (!(langListView.getVisibility() == 0)) {
                    ViewDataBinding viewDataBinding3 = fragment.binding;
                    Intrinsics.checkNotNull(viewDataBinding3);
                    View genreListView = ((TvLiveBindingBase) viewDataBinding3).tvGenreList;
                    Intrinsics.checkNotNullExpressionValue(genreListView, "binding.tvGenreList");
                    // While the genre list is open, bring up the language list
                    if (genreListView.getVisibility() == 0) {
                        ViewDataBinding viewDataBinding4 = fragment.binding;
                        Intrinsics.checkNotNull(viewDataBinding4);
                        ListView langList = ((TvLiveBindingBase) viewDataBinding4).tvLangList;
                        Intrinsics.checkNotNullExpressionValue(langList, "binding.tvLangList");
                        ViewUtils.show(langList);
                        fragment.onLangListShown();
                        Dispatchers dispatchers = Dispatchers.INSTANCE;
                        // The block is launched in the fragment's lifecycle scope on the main
                        // dispatcher, so it runs after this touch handler returns rather than
                        // inline.
                        BuildersKt.launch(fragment.getLifecycleRegistry(), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                OnTouchEvents4Kt.onTouchEvents4(fragment);
                return Unit.INSTANCE;
            });
                    }
                }
            }
        }
        // A null view counts as consumed (true). Otherwise the view's own handling decides the
        // result, so clicks and pressed states still work.
        return view == null || view.onTouchEvent(event);
    }
}
