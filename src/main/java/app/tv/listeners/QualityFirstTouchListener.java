/*
 * Wires the first quality button of the live info bar to the TvFragment. A press starts playback
 * through the fragment and then shows its controls. Any other action only goes on to the view.
 */
package app.tv.listeners;

import app.ui.binding.TvLiveBindingBase;

import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.tv.TvFragment;

import kotlin.jvm.internal.Intrinsics;

public final class QualityFirstTouchListener implements View.OnTouchListener {
   public final TvFragment fragment;

   public QualityFirstTouchListener(TvFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      TvFragment fragment = this.fragment;
      // Only ACTION_DOWN plays, with the first quality button's label and 0 as the second argument.
      // QualitySecondTouchListener passes the second button's label and 1.
      if ((event == null ? null : Integer.valueOf(event.getAction())) != null && Integer.valueOf(event.getAction()).intValue() == MotionEvent.ACTION_DOWN) {
         ViewDataBinding binding = fragment.binding;
         // checkNotNull throws when the fragment's binding is null, so a press before the binding
         // exists fails here rather than at the cast.
         Intrinsics.checkNotNull(binding);
         // The cast assumes the binding is a TvLiveBindingBase; any other binding type throws
         // ClassCastException here.
         fragment.playChannel(((TvLiveBindingBase) binding).infoBarChannel.btnQualityFirst.getText().toString(), 0);
         fragment.showControls();
      }
      // A null view reports the event as consumed; otherwise the view's own touch handling
      // decides.
      return view == null || view.onTouchEvent(event);
   }
}
