/*
 * Builds and caches the objects the app shares: device identity values, OkHttp clients and
 * Retrofit services, the player's disk cache and bandwidth meter, the local database and its DAO,
 * and an XML pull parser. Each getter creates its value once, through one of the config objects
 * passed to the constructor or a platform or library call, and returns the same object after that.
 * Getters call one another, so a first call can build a chain: getOkHttpClient takes the shared
 * builder and the auth interceptor, and the interceptor needs getDeviceInfo and
 * getApiServiceInternal, which goes through getAuthlessRetrofit to getSession. DeviceInfo feeds
 * the interceptor, the device header map and the device parameter map. getDeviceParams and
 * provideDeviceApiService build a new result on every call.
 */
package app.di;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import app.di.config.AppConfig;
import app.data.device.DeviceInfo;
import app.device.CacheConfig;
import app.device.DatabaseConfig;
import app.device.DeviceSerial;
import app.device.NetworkConfig;
import app.device.ParserConfig;
import app.iptv.core.data.local.dao.IpTvDao;
import app.context.ContextHolder;
import app.network.api.ApiService;
import app.network.api.AuthHeaderInterceptor;
import app.prefs.PrefsUtils;
import app.util.ViewUtils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.welvania.iptv.database.IpTvDatabase;
import com.welvania.iptv.repository.DeviceRepository;
import com.welvania.iptv.sharedpref.model.RTime;

import okhttp3.OkHttpClient;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.MemoizedSentinel;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

// Each provided value is created once: a field holds a sentinel until the first
// call fills it under double-checked locking.
public final class AppModule extends Measurement {

    /**
     * Config objects set by the constructor. Some getters call their provide methods. Others only
     * null-check them and build the value inline.
     */
    public final ApplicationContextModule applicationHolder;
    public final AppConfig appConfig;
    public final NetworkConfig networkConfig;
    public final CacheConfig cacheConfig;
    public final ParserConfig parserConfig;
    public final DatabaseConfig databaseConfig;
    public final DeviceSerial deviceConfig;

    /**
     * Each field starts as its own MemoizedSentinel, and that sentinel is also the monitor for the
     * field's first creation, so different values are built under different locks. Once a field
     * holds the real object, its getter returns it with a volatile read and takes no lock.
     */
    public volatile Object deviceId = new MemoizedSentinel();
    public volatile Object deviceUuid = new MemoizedSentinel();
    public volatile Object deviceOs = new MemoizedSentinel();
    public volatile Object appType = new MemoizedSentinel();
    public volatile Object versionName = new MemoizedSentinel();
    public volatile Object language = new MemoizedSentinel();
    public volatile Object deviceModel = new MemoizedSentinel();
    public volatile Object manufacturer = new MemoizedSentinel();
    public volatile Object deviceInfo = new MemoizedSentinel();
    public volatile Object databaseProvider = new MemoizedSentinel();
    public volatile Object mediaCache = new MemoizedSentinel();
    /**
     * Evictor for the media cache. It stays null until getMediaCache creates it, and it is tested
     * against null rather than a sentinel.
     */
    public volatile LeastRecentlyUsedCacheEvictor cache;
    public volatile Object renderersFactory = new MemoizedSentinel();
    public volatile Object userAgent = new MemoizedSentinel();
    public volatile Object databaseAdapter = new MemoizedSentinel();
    public volatile Object httpCacheSource = new MemoizedSentinel();
    public volatile Object dataSourceFactory = new MemoizedSentinel();
    public volatile Object session = new MemoizedSentinel();
    public volatile Object authlessRetrofit = new MemoizedSentinel();
    public volatile Object apiService = new MemoizedSentinel();
    public volatile Object authInterceptor = new MemoizedSentinel();
    public volatile Object defaultHeaders = new MemoizedSentinel();
    public volatile Object deviceHeaders = new MemoizedSentinel();
    public volatile Object preferences = new MemoizedSentinel();
    public volatile Object anonRetrofit = new MemoizedSentinel();
    public volatile Object anonApiService = new MemoizedSentinel();
    public volatile Object xmlFactory = new MemoizedSentinel();
    public volatile Object xmlParser = new MemoizedSentinel();
    public volatile Object database = new MemoizedSentinel();
    public volatile Object dao = new MemoizedSentinel();
    public volatile Object okHttpClient = new MemoizedSentinel();
    public volatile Object retrofit = new MemoizedSentinel();
    public volatile Object mediaCacheFactory = new MemoizedSentinel();
    /**
     * Session time decoded by fillSession. It is null until the first fill, and after that the
     * same object is handed to every interceptor that fillSession fills.
     */
    public volatile RTime rTime;
    public volatile Object sessionCache = new MemoizedSentinel();
    public volatile Object clientCache = new MemoizedSentinel();

    /**
     * Only stores the config objects. Nothing is created until the matching getter is first
     * called.
     */
    public AppModule(
            ApplicationContextModule holder,
            DatabaseConfig config,
            DeviceSerial deviceSerial,
            AppConfig appConfig,
            CacheConfig cacheConfig,
            NetworkConfig networkConfig,
            ParserConfig parserConfig,
            AppComponent component
    ) {
        super();
        this.applicationHolder = holder;
        this.appConfig = appConfig;
        this.networkConfig = networkConfig;
        this.cacheConfig = cacheConfig;
        this.parserConfig = parserConfig;
        this.databaseConfig = config;
        this.deviceConfig = deviceSerial;
    }

    /**
     * Builds a new DeviceRepository on each call. Both arguments are memoized, so every repository
     * shares one DeviceInfo and the ApiService created over the authless Retrofit.
     */
    public static DeviceRepository provideDeviceApiService(AppModule module) {
        Objects.requireNonNull(module);
        return new DeviceRepository(module.getDeviceInfo(), module.getApiServiceInternal());
    }

    /**
     * Retrofit over getOkHttpClient, the client that carries the auth interceptor. The first call
     * therefore also builds the shared builder, the interceptor, DeviceInfo, the authless service
     * and the session client.
     */
    public final Retrofit getApiService() {
        Object instance = this.retrofit;
        // A real object found here is returned without locking. The check is repeated inside the
        // lock because another thread may have filled the field while this one waited for the
        // monitor.
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.retrofit instanceof MemoizedSentinel)) {
                    Object created = this.networkConfig.provideRetrofit(getOkHttpClient());
                    // reentrantCheck throws if the field was set to a different object while this
                    // one was being built. That only happens when creating the value recursively
                    // asks for itself.
                    MemoizedSentinel.reentrantCheck(this.retrofit, created);
                    this.retrofit = created;
                }
            }
        }
        return (Retrofit) this.retrofit;
    }

    /**
     * Built over the getSession client rather than getOkHttpClient, so this path never calls
     * getAuthInterceptor.
     */
    public final Retrofit getAuthlessRetrofit() {
        Object instance = this.authlessRetrofit;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.authlessRetrofit instanceof MemoizedSentinel)) {
                    Object created = this.networkConfig.provideAuthlessRetrofit(getSession());
                    MemoizedSentinel.reentrantCheck(this.authlessRetrofit, created);
                    this.authlessRetrofit = created;
                }
            }
        }
        return (Retrofit) this.authlessRetrofit;
    }

    /**
     * Uses the same session client as getAuthlessRetrofit but is configured by
     * provideAnonRetrofit. The two Retrofit objects are cached in separate fields.
     */
    public final Retrofit getAnonRetrofit() {
        Object instance = this.anonRetrofit;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.anonRetrofit instanceof MemoizedSentinel)) {
                    Object created = this.networkConfig.provideAnonRetrofit(getSession());
                    MemoizedSentinel.reentrantCheck(this.anonRetrofit, created);
                    this.anonRetrofit = created;
                }
            }
        }
        return (Retrofit) this.anonRetrofit;
    }

    /**
     * DeviceSerial derives this value from the device id, so the cached id is filled first if
     * needed.
     */
    public final String getDeviceOs() {
        Object instance = this.deviceOs;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.deviceOs instanceof MemoizedSentinel)) {
                    Object created = this.deviceConfig.provideDeviceOs(getDeviceId());
                    MemoizedSentinel.reentrantCheck(this.deviceOs, created);
                    this.deviceOs = created;
                }
            }
        }
        return (String) this.deviceOs;
    }

    /**
     * One factory serves every parser request. parserConfig is only null-checked, and
     * XmlPullParserFactory.newInstance may throw XmlPullParserException.
     */
    public final XmlPullParserFactory getXmlFactory() throws XmlPullParserException {
        Object instance = this.xmlFactory;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.xmlFactory instanceof MemoizedSentinel)) {
                    Objects.requireNonNull(this.parserConfig);
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    Intrinsics.checkNotNullExpressionValue(factory, "newInstance()");
                    MemoizedSentinel.reentrantCheck(this.xmlFactory, factory);
                    this.xmlFactory = factory;
                }
            }
        }
        return (XmlPullParserFactory) this.xmlFactory;
    }


    /**
     * Generated by Retrofit from the authless Retrofit. The chain below never reaches
     * getAuthInterceptor, so getAuthInterceptor can call this method while it is building the
     * interceptor without looping back into itself.
     */
    public final ApiService getApiServiceInternal() {
        Object instance = this.apiService;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.apiService instanceof MemoizedSentinel)) {
                    NetworkConfig config = this.networkConfig;
                    Retrofit retrofitClient = this.getAuthlessRetrofit();
                    Objects.requireNonNull(config);
                    Intrinsics.checkNotNullParameter(retrofitClient, "retrofit");
                    Object service = retrofitClient.create(ApiService.class);
                    Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(IpTvApi::class.java)");
                    MemoizedSentinel.reentrantCheck(this.apiService, service);
                    this.apiService = (ApiService) service;
                }
            }
        }
        return (ApiService) this.apiService;
    }

    /**
     * Reads versionName from this package's PackageInfo. If the package manager or the package
     * info is null, name stays null and checkNotNull throws. The checked NameNotFoundException
     * from getPackageInfo is caught below and rethrown unchanged through sneakyThrow, which is why
     * no throws clause is needed.
     */
    public final String getVersionName() {
        try {
            Object instance = this.versionName;
            if ((instance instanceof MemoizedSentinel)) {
                synchronized(instance) {
                    if ((this.versionName instanceof MemoizedSentinel)) {
                        DeviceSerial config = this.deviceConfig;
                        Context context = ViewUtils.provideContext(this.applicationHolder);
                        Objects.requireNonNull(config);
                        Intrinsics.checkNotNullParameter(context, "context");
                        PackageManager packageManager = context.getPackageManager();
                        PackageInfo info;
                        if (packageManager == null) {
                            info = null;
                        } else {
                            info = packageManager.getPackageInfo(context.getPackageName(), 0);
                        }

                        String name;
                        if (info == null) {
                            name = null;
                        } else {
                            name = info.versionName;
                        }

                        if (Build.VERSION.SDK_INT >= 28 && info != null) {
                            info.getLongVersionCode();
                        }

                        Intrinsics.checkNotNull(name);
                        MemoizedSentinel.reentrantCheck(this.versionName, name);
                        this.versionName = name;
                    }
                }
            }
            return (String) this.versionName;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always 1, and deviceConfig is only null-checked. The value is stored boxed so it fits the
     * Object field, and it is unboxed on return.
     */
    public final int getAppType() {
        Object instance = this.appType;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.appType instanceof MemoizedSentinel)) {
                    Objects.requireNonNull(this.deviceConfig);
                    Object created = 1;
                    MemoizedSentinel.reentrantCheck(this.appType, created);
                    this.appType = created;
                }
            }
        }
        return (Integer) this.appType;
    }

    /**
     * ExoPlayer database provider over the application context. getMediaCache passes it to
     * SimpleCache, so the cache reuses this single provider.
     */
    public final DatabaseProvider getDatabaseProvider() {
        Object instance = this.databaseProvider;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.databaseProvider instanceof MemoizedSentinel)) {
                    AppConfig config = this.appConfig;
                    Context context = ViewUtils.provideContext(this.applicationHolder);
                    Objects.requireNonNull(config);
                    Intrinsics.checkNotNullParameter(context, "context");
                    StandaloneDatabaseProvider provider = new StandaloneDatabaseProvider(context);
                    MemoizedSentinel.reentrantCheck(this.databaseProvider, provider);
                    this.databaseProvider = provider;
                }
            }
        }
        return (DatabaseProvider) this.databaseProvider;
    }

    /**
     * Disk cache for media in a media_cache folder under the app's cache directory. Creating it
     * only once matters: SimpleCache locks its folder, and a second instance on the same folder
     * fails with IllegalStateException.
     */
    public static SimpleCache getMediaCache(AppModule module) {
        Object instance = module.mediaCache;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((module.mediaCache instanceof MemoizedSentinel)) {
                    AppConfig config = module.appConfig;
                    Context context = ViewUtils.provideContext(module.applicationHolder);
                    // The evictor is created lazily while the mediaCache lock is held and kept in
                    // the cache field.
                    LeastRecentlyUsedCacheEvictor evictor = module.cache;
                    if (evictor == null) {
                        Objects.requireNonNull(module.appConfig);
                        // 10 MB
                        evictor = new LeastRecentlyUsedCacheEvictor(10485760L);
                        module.cache = evictor;
                    }

                    // If the provider does not exist yet, it is created under its own lock while
                    // the mediaCache lock is still held.
                    DatabaseProvider provider = module.getDatabaseProvider();
                    Objects.requireNonNull(config);
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(evictor, "evictor");
                    Intrinsics.checkNotNullParameter(provider, "databaseProvider");
                    SimpleCache created = new SimpleCache(new File(context.getCacheDir(), "media_cache"), evictor, provider);

                    MemoizedSentinel.reentrantCheck(module.mediaCache, created);
                    module.mediaCache = created;
                }
            }
        }
        return (SimpleCache) module.mediaCache;
    }

    /**
     * Returns a DefaultBandwidthMeter built from the application context. All callers receive the
     * same meter.
     */
    public final DefaultBandwidthMeter getRenderersFactory() {
        Object instance = this.renderersFactory;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.renderersFactory instanceof MemoizedSentinel)) {
                    AppConfig config = this.appConfig;
                    Context context = ViewUtils.provideContext(this.applicationHolder);
                    Objects.requireNonNull(config);
                    Intrinsics.checkNotNullParameter(context, "context");
                    DefaultBandwidthMeter factory = new DefaultBandwidthMeter.Builder(context).build();
                    Intrinsics.checkNotNullExpressionValue(factory, "Builder(context).build()");
                    MemoizedSentinel.reentrantCheck(this.renderersFactory, factory);
                    this.renderersFactory = factory;
                }
            }
        }
        return (DefaultBandwidthMeter) this.renderersFactory;
    }

    /**
     * Util.getUserAgent joins the given application name with the app's version name, the Android
     * release and the ExoPlayer library version. The result is computed once and cached.
     */
    public final String getUserAgent() {
        Object instance = this.userAgent;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.userAgent instanceof MemoizedSentinel)) {
                    AppConfig config = this.appConfig;
                    Context context = ViewUtils.provideContext(this.applicationHolder);
                    Objects.requireNonNull(config);
                    Intrinsics.checkNotNullParameter(context, "context");
                    String agent = Util.getUserAgent(context, "com.example.player");
                    Intrinsics.checkNotNullExpressionValue(agent, "getUserAgent(context, Co\u2026ts.EXO_PLAYER_USER_AGENT)");
                    MemoizedSentinel.reentrantCheck(this.userAgent, agent);
                    this.userAgent = agent;
                }
            }
        }
        return (String) this.userAgent;
    }

    /**
     * The interceptor gets its own DeviceRepository, built over the memoized DeviceInfo and the
     * authless ApiService. fillSession then sets its rTime and deviceInfo.
     */
    public final AuthHeaderInterceptor getAuthInterceptor() {
        Object instance = this.authInterceptor;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.authInterceptor instanceof MemoizedSentinel)) {
                    DeviceRepository repository = new DeviceRepository(getDeviceInfo(), getApiServiceInternal());
                    AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor(repository);
                    // Filling happens before the field is assigned, so any thread that reads the
                    // field sees an interceptor with both values already set.
                    fillSession(interceptor);
                    MemoizedSentinel.reentrantCheck(this.authInterceptor, interceptor);
                    this.authInterceptor = interceptor;
                }
            }
        }
        return (AuthHeaderInterceptor) this.authInterceptor;
    }

    /**
     * One OkHttpClient.Builder is shared by getOkHttpClient and getSession. getOkHttpClient adds
     * an interceptor to it, so what each client contains depends on when it was built.
     */
    public final OkHttpClient.Builder getDataSourceFactory() {
        Object instance = this.dataSourceFactory;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.dataSourceFactory instanceof MemoizedSentinel)) {
                    Object created = this.networkConfig.provideOkHttpBuilder();
                    MemoizedSentinel.reentrantCheck(this.dataSourceFactory, created);
                    this.dataSourceFactory = created;
                }
            }
        }
        return (OkHttpClient.Builder) this.dataSourceFactory;
    }

    /**
     * Takes the shared builder, adds the auth interceptor and builds the client. It is the only
     * getter here that puts an interceptor on the builder.
     */
    public final OkHttpClient getOkHttpClient() {
        Object instance = this.okHttpClient;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.okHttpClient instanceof MemoizedSentinel)) {
                    NetworkConfig config = this.networkConfig;
                    OkHttpClient.Builder builder = getDataSourceFactory();
                    // Building the interceptor always goes through getApiServiceInternal and
                    // getSession. By the time this line returns, the session client has therefore
                    // already been built.
                    AuthHeaderInterceptor interceptor = getAuthInterceptor();
                    Objects.requireNonNull(config);
                    Intrinsics.checkNotNullParameter(builder, "builder");
                    Intrinsics.checkNotNullParameter(interceptor, "rAuthInterceptor");
                    // OkHttpClient.Builder.build copies the interceptor list, so the session
                    // client built earlier does not get the interceptor added here.
                    builder.addInterceptor(interceptor);
                    OkHttpClient client = builder.build();
                    MemoizedSentinel.reentrantCheck(this.okHttpClient, client);
                    this.okHttpClient = client;
                }
            }
        }
        return (OkHttpClient) this.okHttpClient;
    }

    /**
     * Plain client built from the shared builder with whatever interceptors the builder holds at
     * that moment. The first getAuthInterceptor call builds it before getOkHttpClient adds the
     * auth interceptor.
     */
    public final OkHttpClient getSession() {
        Object instance = this.session;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.session instanceof MemoizedSentinel)) {
                    NetworkConfig config = this.networkConfig;
                    OkHttpClient.Builder builder = getDataSourceFactory();
                    Objects.requireNonNull(config);
                    Intrinsics.checkNotNullParameter(builder, "builder");
                    OkHttpClient client = builder.build();
                    MemoizedSentinel.reentrantCheck(this.session, client);
                    this.session = client;
                }
            }
        }
        return (OkHttpClient) this.session;
    }

    /**
     * Assembles DeviceInfo from eight device values. Each one is memoized, so the getters below
     * may take their own locks while this one is held. The uuid is filled inline with the same
     * sentinel pattern instead of through a separate getter.
     */
    public final DeviceInfo getDeviceInfo() {
        Object instance = this.deviceInfo;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.deviceInfo instanceof MemoizedSentinel)) {
                    String id = this.getDeviceId();
                    Object uuidInstance = this.deviceUuid;
                    if ((uuidInstance instanceof MemoizedSentinel)) {
                        synchronized(uuidInstance) {
                            if ((this.deviceUuid instanceof MemoizedSentinel)) {
                                Object uuid = this.deviceConfig.provideDeviceUuid();
                                MemoizedSentinel.reentrantCheck(this.deviceUuid, uuid);
                                this.deviceUuid = uuid;
                            }
                        }
                    }
                    String uuid = (String) this.deviceUuid;
                    String os = this.getDeviceOs();
                    int type = this.getAppType();
                    String version = this.getVersionName();
                    String lang = this.getLanguage();
                    String model = this.getDeviceModel();
                    String maker = this.getManufacturer();
                    // Arguments are positional: id, uuid, os, app type, version name, language,
                    // model, manufacturer.
                    DeviceInfo created = new DeviceInfo(id, uuid, os, type, version, lang, model, maker);
                    MemoizedSentinel.reentrantCheck(this.deviceInfo, created);
                    this.deviceInfo = created;
                }
            }
        }
        return (DeviceInfo) this.deviceInfo;
    }

    /**
     * Language code of the default locale at the first call, for example "en". Because the value
     * is cached, later locale changes are not picked up here or in DeviceInfo.
     */
    public final String getLanguage() {
        Object instance = this.language;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.language instanceof MemoizedSentinel)) {
                    Objects.requireNonNull(this.deviceConfig);
                    String created = Locale.getDefault().getLanguage();
                    Intrinsics.checkNotNullExpressionValue(created, "getDefault().language");
                    MemoizedSentinel.reentrantCheck(this.language, created);
                    this.language = created;
                }
            }
        }
        return (String) this.language;
    }

    /**
     * Build.MODEL read at first use. Both null checks throw before a null can be cached.
     */
    public final String getDeviceModel() {
        Object instance = this.deviceModel;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.deviceModel instanceof MemoizedSentinel)) {
                    Objects.requireNonNull(this.deviceConfig);
                    String created = Build.MODEL;
                    Intrinsics.checkNotNullExpressionValue(created, "MODEL");
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    MemoizedSentinel.reentrantCheck(this.deviceModel, created);
                    this.deviceModel = created;
                }
            }
        }
        return (String) this.deviceModel;
    }

    /**
     * Build.MANUFACTURER read at first use. It gets the same null checks as the model, and it is
     * cached.
     */
    public final String getManufacturer() {
        Object instance = this.manufacturer;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.manufacturer instanceof MemoizedSentinel)) {
                    Objects.requireNonNull(this.deviceConfig);
                    String created = Build.MANUFACTURER;
                    Intrinsics.checkNotNullExpressionValue(created, "MANUFACTURER");
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    MemoizedSentinel.reentrantCheck(this.manufacturer, created);
                    this.manufacturer = created;
                }
            }
        }
        return (String) this.manufacturer;
    }

    /**
     * Comes from DeviceSerial.provideDeviceId. getDeviceOs and getDeviceInfo both reuse this
     * cached value.
     */
    public final String getDeviceId() {
        Object instance = this.deviceId;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.deviceId instanceof MemoizedSentinel)) {
                    Object created = this.deviceConfig.provideDeviceId();
                    MemoizedSentinel.reentrantCheck(this.deviceId, created);
                    this.deviceId = created;
                }
            }
        }
        return (String) this.deviceId;
    }

    /**
     * Sets session time and device info on an interceptor and returns the same object. On first
     * use, the RTime is decoded from the JSON string stored under "rTime" in preferences. Its ts
     * is then reset and the object is kept in rTime, so later calls skip preferences entirely. A
     * kotlinx.serialization decoding error is not caught and reaches the caller.
     */
    public final AuthHeaderInterceptor fillSession(AuthHeaderInterceptor interceptor) {
        RTime time = this.rTime;
        if (time == null) {
            NetworkConfig config = this.networkConfig;
            Context context = ViewUtils.provideContext(this.applicationHolder);
            Objects.requireNonNull(config);
            Intrinsics.checkNotNullParameter(context, "context");

            String rTimeJson = PrefsUtils.getPreferences(context).getString("rTime", "");

            Json serializer = PrefsUtils.json;
            Intrinsics.checkNotNull(rTimeJson);
            // The serializer is looked up at runtime from the Json instance's module for the RTime
            // type.
            time = (RTime) serializer.decodeFromString(SerializersKt.serializer(serializer.getSerializersModule(), Reflection.typeOf(RTime.class)), rTimeJson);

            // Local time in seconds
            time.ts = System.currentTimeMillis() / 1000L;
            this.rTime = time;
        }

        // The cached RTime object itself is assigned, so any change the interceptor makes to it
        // also shows in this module's rTime.
        interceptor.rTime = time;
        interceptor.deviceInfo = getDeviceInfo();
        return interceptor;
    }

    /**
     * ContextHolder over the application context, created once. cacheConfig is only null-checked.
     */
    public static ContextHolder getPreferences(AppModule module) {
        Object instance = module.preferences;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((module.preferences instanceof MemoizedSentinel)) {
                    CacheConfig config = module.cacheConfig;
                    Context context = ViewUtils.provideContext(module.applicationHolder);
                    Objects.requireNonNull(config);
                    Intrinsics.checkNotNullParameter(context, "context");
                    ContextHolder created = new ContextHolder(context);
                    MemoizedSentinel.reentrantCheck(module.preferences, created);
                    module.preferences = created;
                }
            }
        }
        return (ContextHolder) module.preferences;
    }

    /**
     * Map with a single fixed User-Agent entry, built once. The same mutable HashMap is returned
     * to every caller, so an entry one caller adds is seen by all.
     */
    public static Map getDefaultHeaders(AppModule module) {
        Object instance = module.defaultHeaders;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((module.defaultHeaders instanceof MemoizedSentinel)) {
                    Objects.requireNonNull(module.networkConfig);
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("User-Agent", "EXAMPLEAPP_CLIENT INTVOD V1.0.0");
                    MemoizedSentinel.reentrantCheck(module.defaultHeaders, headers);
                    module.defaultHeaders = headers;
                }
            }
        }
        return (Map) module.defaultHeaders;
    }

    /**
     * Copies DeviceInfo's macAddress and serialNumber into "mac" and "serial" at the first call.
     * Later reassignment of those fields does not change the cached map.
     */
    public static Map getDeviceHeaders(AppModule module) {
        Object instance = module.deviceHeaders;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((module.deviceHeaders instanceof MemoizedSentinel)) {
                    NetworkConfig config = module.networkConfig;
                    DeviceInfo deviceInfo = module.getDeviceInfo();
                    Objects.requireNonNull(config);
                    Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
                    HashMap<String, String> headers = new HashMap<>();
                    String mac = deviceInfo.macAddress;
                    headers.put("mac", mac);
                    String serial = deviceInfo.serialNumber;
                    headers.put("serial", serial);
                    MemoizedSentinel.reentrantCheck(module.deviceHeaders, headers);
                    module.deviceHeaders = headers;
                }
            }
        }
        return (Map) module.deviceHeaders;
    }

    /**
     * Not memoized. A new map is built on each call, so the token is read from preferences every
     * time and reflects the latest stored value.
     */
    public static Map<String, Object> getDeviceParams(AppModule module) {
        NetworkConfig config = module.networkConfig;
        DeviceInfo deviceInfo = module.getDeviceInfo();
        Context context = ViewUtils.provideContext(module.applicationHolder);
        Objects.requireNonNull(config);
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(context, "context");
        HashMap<String, Object> params = new HashMap<>();
        String mac = deviceInfo.macAddress;
        params.put("mac", mac);
        String serial = deviceInfo.serialNumber;
        params.put("serial", serial);
        String apiToken = PrefsUtils.getPreferences(context).getString("dralatraApiToken", "");

        Json serializer = PrefsUtils.json;
        Intrinsics.checkNotNull(apiToken);
        // The preference holds a JSON-encoded string, so decoding it as String removes the quoting
        // and escapes. For example, a stored value "\"abc\"" yields abc.
        Object token = serializer.decodeFromString(SerializersKt.serializer(serializer.getSerializersModule(), Reflection.typeOf(String.class)), apiToken);
        params.put("api_token", token);
        return params;
    }

    /**
     * DatabaseConfig builds the database from the Application. The cast throws ClassCastException
     * if the application context is not an Application.
     */
    public final IpTvDatabase getDatabase() {
        Object instance = this.database;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((this.database instanceof MemoizedSentinel)) {
                    DatabaseConfig config = this.databaseConfig;
                    Application application = (Application) ViewUtils.provideContext(this.applicationHolder).getApplicationContext();
                    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                    Object created = config.provideDatabase(application);
                    MemoizedSentinel.reentrantCheck(this.database, created);
                    this.database = created;
                }
            }
        }
        return (IpTvDatabase) this.database;
    }

    /**
     * DAO taken from getSecondaryDao on the memoized database. The first call also creates the
     * database, and a null DAO throws instead of being cached.
     */
    public static IpTvDao getDao(AppModule module) {
        Object instance = module.dao;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((module.dao instanceof MemoizedSentinel)) {
                    DatabaseConfig config = module.databaseConfig;
                    IpTvDatabase database = module.getDatabase();
                    Objects.requireNonNull(config);
                    Intrinsics.checkNotNullParameter(database, "database");
                    IpTvDao created = database.getSecondaryDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    MemoizedSentinel.reentrantCheck(module.dao, created);
                    module.dao = created;
                }
            }
        }
        return (IpTvDao) module.dao;
    }


    /**
     * Built like getApiServiceInternal but over the anon Retrofit. The two are separate ApiService
     * implementations of one interface, each with its own Retrofit configuration.
     */
    public static ApiService getAnonApiService(AppModule module) {
        Object instance = module.anonApiService;
        if ((instance instanceof MemoizedSentinel)) {
            synchronized(instance) {
                if ((module.anonApiService instanceof MemoizedSentinel)) {
                    NetworkConfig config = module.networkConfig;
                    Retrofit retrofitClient = module.getAnonRetrofit();
                    Objects.requireNonNull(config);
                    Intrinsics.checkNotNullParameter(retrofitClient, "retrofit");
                    Object service = retrofitClient.create(ApiService.class);
                    Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(IpTvApi::class.java)");
                    ApiService created = (ApiService) service;
                    MemoizedSentinel.reentrantCheck(module.anonApiService, created);
                    module.anonApiService = created;
                }
            }
        }
        return ((ApiService) module.anonApiService);
    }


    /**
     * One parser is created and returned to every caller. Its input and position are shared, so
     * callers that parse at the same time use the same parser state.
     */
    public static XmlPullParser getXmlParser(AppModule module) {
        try {
            Object instance = module.xmlParser;
            if ((instance instanceof MemoizedSentinel)) {
                synchronized(instance) {
                    if ((module.xmlParser instanceof MemoizedSentinel)) {
                        ParserConfig config = module.parserConfig;
                        XmlPullParserFactory factory = module.getXmlFactory();
                        Objects.requireNonNull(config);
                        Intrinsics.checkNotNullParameter(factory, "factory");
                        XmlPullParser parser = factory.newPullParser();
                        // With namespace processing off, a prefixed tag such as "a:b" is reported
                        // by getName as "a:b", with no namespace resolution.
                        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                        Intrinsics.checkNotNullExpressionValue(parser, "parser");
                        MemoizedSentinel.reentrantCheck(module.xmlParser, parser);
                        module.xmlParser = parser;
                    }
                }
            }
            return (XmlPullParser) module.xmlParser;
        } catch (Throwable thrown) {
            // setFeature and getXmlFactory can throw the checked XmlPullParserException. It is
            // rethrown as is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. Callers infer T
        // as RuntimeException and need no throws clause. The method never returns; the return type
        // only lets callers write throw sneakyThrow(...) so the compiler treats that branch as
        // ending.
        throw (T) thrown;
    }

}
