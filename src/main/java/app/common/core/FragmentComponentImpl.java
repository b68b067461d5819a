/*
 * Fragment-level Hilt component whose dependencies come from AppModule, reached through
 * activityComponent, then retainedComponent, then appComponent. Device info, the R-Auth
 * interceptor and the device repository come straight from AppModule. A VOD request is assembled
 * from its device headers and parameters, and a video player is created against the fragment's
 * context. Nothing is cached, so each accessor returns what its source returns or a new object.
 */
package app.common.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.data.device.DeviceInfo;
import app.di.AppModule;
import app.network.dralatra.DralatraRequest;
import app.network.api.AuthHeaderInterceptor;
import app.player.VideoPlayer;
import com.welvania.iptv.repository.DeviceRepository;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment: the Hilt_ bases take the fragment's dependencies from it, and its
 * factory makes the fragment's view models.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint {
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(ActivityComponentImpl activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Same factory as the activity component's, on the same AppModule; view models made here
        // are not given the fragment.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelComponentImpl.keys(), new ViewModelComponentImpl.Builder(activityComponent.retainedComponent.appComponent));
    }

    public DeviceInfo deviceInfo() {
        return activityComponent.retainedComponent.appComponent.getDeviceInfo();
    }

    /** The VOD API's headers and base fields (KidsFragment). */
    public DralatraRequest dralatraRequest() {
        AppModule app = activityComponent.retainedComponent.appComponent;
        Map<String, String> params = new HashMap<>();
        // Parameter values are turned into strings one by one with String.valueOf, so a number 42
        // becomes "42" and a null value becomes "null"; the headers pass through as AppModule
        // returns them.
        AppModule.getDeviceParams(app).forEach((key, value) -> params.put(key, String.valueOf(value)));
        return new DralatraRequest(AppModule.getDeviceHeaders(app), params);
    }

    /** The R-Auth header builder (AdultLiveFragment). */
    public DeviceRepository deviceRepository() {
        return AppModule.provideDeviceApiService(activityComponent.retainedComponent.appComponent);
    }

    /** The panel's R-Auth interceptor, with its server clock (AdultLiveFragment). */
    public AuthHeaderInterceptor authHeaderInterceptor() {
        return activityComponent.retainedComponent.appComponent.getAuthInterceptor();
    }

    /** The player behind the series and movie players (the shared VideoPlayer). */
    public VideoPlayer videoPlayer() {
        // Builds a new player on every call, so two calls give two separate ExoPlayer instances.
        return provideSharedDependency();
    }

    /** The player wrapper of the movie and series players: a new ExoPlayer and its source factories. */
    public VideoPlayer provideSharedDependency() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while it has a context.
        Context context = fragment.requireContext();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        // One data source factory, sending AppModule's user agent on its HTTP requests, is shared
        // by the progressive, HLS and SmoothStreaming source factories and also handed to
        // VideoPlayer.
        DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context,
                new DefaultHttpDataSource.Factory().setUserAgent(activityComponent.retainedComponent.appComponent.getUserAgent()));
        // The player's track selector is the same instance given to VideoPlayer, so selections
        // made through the wrapper act on this player.
        ExoPlayer player = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
        return new VideoPlayer(player, new ProgressiveMediaSource.Factory(dataSourceFactory), new HlsMediaSource.Factory(dataSourceFactory),
                new SsMediaSource.Factory(dataSourceFactory), dataSourceFactory, trackSelector);
    }
}
