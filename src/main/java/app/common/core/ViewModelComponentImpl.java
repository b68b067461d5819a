/*
 * View-model component: getHiltViewModelMap maps each supported view-model class name to a
 * provider that builds the view model with fresh repositories from AppModule. The static keys()
 * reports those names to the activity and fragment factories. Builder creates one component,
 * ignoring the saved-state handle and lifecycle it is given. Each repository helper call creates
 * its own ApiService from AppModule's Retrofit.
 */
package app.common.core;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di.AppModule;
import app.util.ViewUtils;
import app.di.core.repository.ServiceContext;
import app.di.repository.RedIptvRepository;
import app.network.api.ApiService;

import com.welvania.iptv.ui.view.settings.SettingsVM;
import com.welvania.iptv.ui.view.splash.LoginVM;
import com.welvania.iptv.ui.view.tv.TvVM;
import app.di.repository.TvDataHolder;
import app.iptv.core.data.EpgRemoteSource;
import app.iptv.core.repository.DralatraRepository;
import app.iptv.core.repository.SeriesRepository;
import app.network.dralatra.DralatraRequest;
import com.welvania.iptv.repository.VodRepository;
import com.welvania.iptv.ui.view.adult.AdultVM;
import com.welvania.iptv.ui.view.player.ExoVM;
import com.welvania.iptv.ui.view.series.SeriesVM;
import com.welvania.iptv.ui.view.vod.VodVM;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The component of one view model: it makes each of the app's view models with its dependencies
 * from the singleton (AppModule).
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final AppModule appComponent;

    public ViewModelComponentImpl(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    /** The view models this component makes, by class name. */
    public static Set<String> keys() {
        // Works with a null AppModule because building the map only creates provider lambdas; none
        // of them runs, so appComponent is never read.
        return new ViewModelComponentImpl(null).getHiltViewModelMap().keySet();
    }

    public RedIptvRepository redIptvRepository() {
        ApiService api = appComponent.getApiService().create(ApiService.class);
        return new RedIptvRepository(new ServiceContext(appComponent.getDeviceInfo(), api));
    }

    /** The VOD API repository: the device headers and, per call, the base form fields. */
    @SuppressWarnings("unchecked")
    public DralatraRepository dralatraRepository() {
        ApiService api = appComponent.getApiService().create(ApiService.class);
        // The supplier builds a new DralatraRequest each time the repository invokes it, reading
        // the device headers and parameters at that moment. The raw Map cast passes the parameters
        // as AppModule returns them, without the String conversion done in FragmentComponentImpl.
        return new DralatraRepository(api, () -> new DralatraRequest(
                AppModule.getDeviceHeaders(appComponent), (Map) AppModule.getDeviceParams(appComponent)));
    }

    private TvDataHolder tvDataHolder() {
        // A new holder on each call, so TvVM and AdultVM each get their own DAO wrapper and EPG
        // source.
        return new TvDataHolder(AppModule.getDao(appComponent), appComponent.getDatabase().getTertiaryDao(),
                new EpgRemoteSource(appComponent.getApiService().create(ApiService.class), xmlFactory()));
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map on each call, and each provider builds a new view model with new repositories
        // every time it is asked.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put(LoginVM.class.getName(), () -> new LoginVM(
                ViewUtils.provideContext(appComponent.applicationHolder), redIptvRepository(), appComponent.getAuthInterceptor()));
        map.put(SettingsVM.class.getName(), () -> new SettingsVM());
        map.put(TvVM.class.getName(), () -> new TvVM(ViewUtils.provideContext(appComponent.applicationHolder), redIptvRepository(), tvDataHolder()));
        map.put(VodVM.class.getName(), () -> new VodVM(dralatraRepository(), new VodRepository(AppModule.getDao(appComponent))));
        map.put(ExoVM.class.getName(), () -> new ExoVM(dralatraRepository()));
        map.put(SeriesVM.class.getName(), () -> {
            // One DralatraRepository is shared by SeriesVM and its SeriesRepository, while VodVM,
            // ExoVM and AdultVM each get their own.
            DralatraRepository dralatra = dralatraRepository();
            return new SeriesVM(dralatra, new SeriesRepository(appComponent.getDatabase().getPrimaryDao(), dralatra));
        });
        map.put(AdultVM.class.getName(), () -> new AdultVM(dralatraRepository(), tvDataHolder()));
        return map;
    }

    private org.xmlpull.v1.XmlPullParserFactory xmlFactory() {
        // getXmlFactory throws the checked XmlPullParserException. Wrapping it in
        // IllegalStateException lets the provider lambdas and the overriding map method, which
        // declare no checked exception, reach this call.
        try {
            return appComponent.getXmlFactory();
        } catch (org.xmlpull.v1.XmlPullParserException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    public static final class Builder implements ViewModelComponentBuilder {
        private final AppModule appComponent;

        public Builder(AppModule appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelComponentImpl(appComponent);
        }
    }
}
