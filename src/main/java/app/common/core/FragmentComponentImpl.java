package app.common.core;

import androidx.fragment.app.Fragment;

import app.di.AppModule;
import app.player.VideoPlayer;

import com.google.android.exoplayer2.ExoPlayer;
import app.network.dralatra.DralatraRequest;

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

    /** What every VOD API call carries: the device headers and the base form fields. */
    @SuppressWarnings("unchecked")
    public DralatraRequest dralatraRequest() {
        AppModule app = activityComponent.retainedComponent.appComponent;
        return new DralatraRequest(AppModule.getDeviceHeaders(app), (java.util.Map) AppModule.getDeviceParams(app));
    }

    /** The player behind the series and movie players (the shared VideoPlayer). */
    public VideoPlayer videoPlayer() {
        return new VideoPlayer(new ExoPlayer.Builder(fragment.requireContext()).build());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelComponentImpl.keys(), new ViewModelComponentImpl.Builder(activityComponent.retainedComponent.appComponent));
    }
}
