/*
 * Hides the live-TV info bar a set time after the timer is started: a five-second CountDownTimer
 * does nothing on its ticks and hides the info layout of the fragment's binding when it finishes.
 */
package app.tv.listeners;

import app.ui.binding.TvLiveBindingBase;
import app.util.ViewUtils;

import android.os.CountDownTimer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.tv.TvFragment;

import kotlin.jvm.internal.Intrinsics;

public final class InfoBarHideTimer extends CountDownTimer {
   public final TvFragment fragment;

   public InfoBarHideTimer(TvFragment fragment) {
      // The timer runs 5000 ms with a 100 ms tick interval, but only the end matters because
      // onTick is empty.
      super(5000L, 100L);
      this.fragment = fragment;
   }

   public static String getInfoLayoutId() {
      return "binding.infoBarChannel.infoLayout";
   }

   @Override
   public void onFinish() {
      // If the binding is already null, checkNotNull throws, and the catch prints the trace
      // instead of letting the timer callback crash.
      try {
         ViewDataBinding binding = this.fragment.binding;
         Intrinsics.checkNotNull(binding);
         ConstraintLayout infoLayout = ((TvLiveBindingBase) binding).infoBarChannel.infoLayout;
         Intrinsics.checkNotNullExpressionValue(infoLayout, getInfoLayoutId());
         ViewUtils.hide(infoLayout);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onTick(long millisUntilFinished) {
   }
}
