/*
 * On each finger-down touch, starts a coroutine that runs onTouchEvents11 for the TV fragment,
 * then passes the event on to the touched view.
 */
package app.tv.listeners;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.tv.TvFragment;
import com.welvania.iptv.ui.view.tv.OnTouchEvents11Kt;

public final class LaunchTouchListener implements View.OnTouchListener {
   public final TvFragment fragment;

   public LaunchTouchListener(TvFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      TvFragment fragment = this.fragment;

      if ((event == null ? null : Integer.valueOf(event.getAction())) != null && Integer.valueOf(event.getAction()).intValue() == MotionEvent.ACTION_DOWN) {
         // launch does not wait for the coroutine, so this touch returns before onTouchEvents11
         // finishes; each new press starts another coroutine.
         BuildersKt.launch(fragment.getLifecycleRegistry(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> OnTouchEvents11Kt.onTouchEvents11(fragment, continuation));
      }
      return view == null || view.onTouchEvent(event);
   }
}
