/*
 * When the media player finishes playback, sets the fragment's splashDone flag to true; nothing
 * here resets it.
 */
package app.ui.splash;

import android.media.MediaPlayer;

import com.welvania.iptv.ui.view.splash.SplashFragment;

public final class SplashCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashFragment splashFragment;

    public SplashCompletionListener(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        splashFragment.splashDone = true;
    }
}
