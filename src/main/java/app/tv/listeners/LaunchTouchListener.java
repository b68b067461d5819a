package app.tv.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.TvFragment$onTouchEvents$11$1;

public final class LaunchTouchListener implements View.OnTouchListener {
   public final TvFragment fragment;

   public LaunchTouchListener(TvFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      TvFragment fragment = this.fragment;

      // Only ACTION_DOWN launches the coroutine on the fragment's scope, so one press starts one
      // job. The event still reaches the view.
      if ((event == null ? null : Integer.valueOf(event.getAction())) != null && Integer.valueOf(event.getAction()).intValue() == 0) {
         fragment.scope.launch(new TvFragment$onTouchEvents$11$1(fragment, null));
      }
      return view == null || view.onTouchEvent(event);
   }
}
