/*
 * On each finger-down touch, asks the TV fragment to update its overlay, then passes the event on
 * to the touched view.
 */
package app.tv.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.welvania.iptv.ui.view.tv.TvFragment;

public final class ActionTouchListener implements View.OnTouchListener {
   public final TvFragment fragment;

   public ActionTouchListener(TvFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      TvFragment fragment = this.fragment;

      if ((event == null ? null : Integer.valueOf(event.getAction())) != null && Integer.valueOf(event.getAction()).intValue() == MotionEvent.ACTION_DOWN) {
         fragment.updateOverlay();
      }
      // A null view counts as handled; otherwise the view's own onTouchEvent result is returned,
      // so its usual handling keeps working.
      return view == null || view.onTouchEvent(event);
   }
}
