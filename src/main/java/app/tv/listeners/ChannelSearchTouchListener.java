package app.tv.listeners;

import app.ui.binding.TvLiveBindingBase;

import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvania.iptv.ui.view.tv.TvFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelSearchTouchListener implements View.OnTouchListener {
   public final TvFragment fragment;

   public ChannelSearchTouchListener(TvFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      TvFragment fragment = this.fragment;
      // Only ACTION_DOWN plays, using channelSearchInput with 0 as the second argument.
      // SearchTouchListener passes searchQuery and 1.
      if ((event == null ? null : Integer.valueOf(event.getAction())) != null && Integer.valueOf(event.getAction()).intValue() == 0) {
         ViewDataBinding binding = fragment.binding;
         Intrinsics.checkNotNull(binding);
         fragment.playChannel(((TvLiveBindingBase) binding).infoBarChannel.btnQualityFirst.getText().toString(), 0);
         fragment.showControls();
      }
      return view == null || view.onTouchEvent(event);
   }
}
