/*
 * Reacts to the genre list gaining or losing focus. It records the focus flag on the fragment and
 * queues a refresh of the genre adapter's position on the main dispatcher. It then adjusts the
 * surrounding panels. On gain, it hides the info bar and EPG panel and updates the overlay. On
 * loss, it does the overlay and EPG work only while both the channel and genre lists are visible.
 * Every change ends by giving the view a freshly loaded state list animator.
 */
package app.tv.listeners;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.ui.binding.TvLiveBindingBase;
import app.util.ViewUtils;

import android.animation.AnimatorInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rediptv.plus.R;
import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.RefreshGenreAdapterPositionKt;

import kotlin.jvm.internal.Intrinsics;

public final class TvGenreFocusListener implements View.OnFocusChangeListener {
   public final TvFragment fragment;

   public TvGenreFocusListener(TvFragment fragment) {
      this.fragment = fragment;
   }

   public static String getTvChannelEpgLayoutId() {
      return "binding.tvChannelEpgLayout";
   }

   public static String getTvGenreListId() {
      return "binding.tvGenreList";
   }

   public static String getTvChannelListId() {
      return "binding.tvChannelList";
   }

   public static String getThisOuterKey() {
      return "this$0";
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      TvFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, getThisOuterKey());
      // The flag is set before the refresh is launched, so the refresh and the overlay update both
      // see the new focus state.
      fragment.isGenreListFocused = hasFocus;
      LifecycleCoroutineScope lifecycleRegistry = fragment.getLifecycleRegistry();
      Dispatchers dispatchers = Dispatchers.INSTANCE;
      // Dispatchers.Main posts the block rather than running it inline, so the refresh runs after
      // this handler returns. The lifecycle scope cancels it if the fragment's lifecycle ends
      // first.
      BuildersKt.launch(lifecycleRegistry, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                RefreshGenreAdapterPositionKt.refreshGenreAdapterPosition(fragment);
                return Unit.INSTANCE;
            });
      String epgLayoutMessage = getTvChannelEpgLayoutId();
      ViewDataBinding binding;
      ConstraintLayout epgLayout;
      if (hasFocus) {
         fragment.hideInfoBar();
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         epgLayout = ((TvLiveBindingBase) binding).tvChannelEpgLayout;
         Intrinsics.checkNotNullExpressionValue(epgLayout, epgLayoutMessage);
         ViewUtils.hide(epgLayout);
         fragment.updateOverlayVisibility();
      } else {
         binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         View channelList = ((TvLiveBindingBase) binding).tvChannelList;
         Intrinsics.checkNotNullExpressionValue(channelList, getTvChannelListId());
         boolean channelListVisible;
         // 0 is View.VISIBLE; INVISIBLE and GONE both count as hidden here.
         if (channelList.getVisibility() == 0) {
            channelListVisible = true;
         } else {
            channelListVisible = false;
         }

         if (channelListVisible) {
            binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            View genreList = ((TvLiveBindingBase) binding).tvGenreList;
            Intrinsics.checkNotNullExpressionValue(genreList, getTvGenreListId());
            boolean genreListVisible;
            if (genreList.getVisibility() == 0) {
               genreListVisible = true;
            } else {
               genreListVisible = false;
            }

            // Losing focus while both lists are still shown updates the overlay and keeps the EPG
            // panel hidden. If either list is hidden, only the animator below changes.
            if (genreListVisible) {
               fragment.updateOverlayVisibility();
               binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               epgLayout = ((TvLiveBindingBase) binding).tvChannelEpgLayout;
               Intrinsics.checkNotNullExpressionValue(epgLayout, epgLayoutMessage);
               ViewUtils.hide(epgLayout);
            }
         }
      }

      // The animator is inflated anew on every call, for gain and loss alike, and replaces the one
      // already on the view.
      view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(fragment.requireContext(), R.drawable.animator_list_item));
   }
}
