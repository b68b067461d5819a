package app.di;

import a1.j.a.b.v1.p;
import a1.j.a.b.v1.r;
import a1.j.a.b.v1.r0.u;
import a1.j.a.b.v1.r0.w;
import a1.j.a.b.w1.m0;
import app.di.config.AppConfig;
import app.di.config.model.DeviceInfo;
import app.device.CacheConfig;
import app.device.DatabaseConfig;
import app.device.DeviceSerial;
import app.device.NetworkConfig;
import app.device.ParserConfig;
import app.di.data.local.dao.IpTvDao;
import app.context.ContextHolder;
import app.network.api.ApiService;
import app.network.api.AuthHeaderInterceptor;
import app.prefs.PrefsUtils;
import app.di.util.ViewUtils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.welvania.iptv.database.IpTvDatabase;
import com.welvania.iptv.repository.DeviceRepository;
import com.welvania.iptv.sharedpref.model.RTime;

import h1.r0;
import h1.t0;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import l1.n1_2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

// Each provided value is created once: a field holds a sentinel until the first
// call fills it under double-checked locking.
public final class AppModule extends Measurement {

    public final b1.a.a.c.d.a applicationHolder;
    public final AppConfig appConfig;
    public final NetworkConfig networkConfig;
    public final CacheConfig cacheConfig;
    public final ParserConfig parserConfig;
    public final DatabaseConfig databaseConfig;
    public final DeviceSerial deviceConfig;

    /**
     * Every Object field here starts as a distinct sentinel and is replaced once by its getter.
     * volatile makes the finished value visible to threads that skip the lock.
     */
    public volatile Object deviceId = new b1.b.c();
    public volatile Object deviceUuid = new b1.b.c();
    public volatile Object deviceOs = new b1.b.c();
    public volatile Object appType = new b1.b.c();
    public volatile Object versionName = new b1.b.c();
    public volatile Object language = new b1.b.c();
    public volatile Object deviceModel = new b1.b.c();
    public volatile Object manufacturer = new b1.b.c();
    public volatile Object deviceInfo = new b1.b.c();
    public volatile Object databaseProvider = new b1.b.c();
    public volatile Object mediaCache = new b1.b.c();
    /**
     * Unlike the sentinel fields, null means unset. It is filled only inside getMediaCache under
     * the mediaCache lock, so only one evictor is made.
     */
    public volatile u cache;
    public volatile Object renderersFactory = new b1.b.c();
    public volatile Object userAgent = new b1.b.c();
    public volatile Object databaseAdapter = new b1.b.c();
    public volatile Object httpCacheSource = new b1.b.c();
    public volatile Object dataSourceFactory = new b1.b.c();
    public volatile Object session = new b1.b.c();
    public volatile Object authlessRetrofit = new b1.b.c();
    public volatile Object apiService = new b1.b.c();
    public volatile Object authInterceptor = new b1.b.c();
    public volatile Object defaultHeaders = new b1.b.c();
    public volatile Object deviceHeaders = new b1.b.c();
    public volatile Object preferences = new b1.b.c();
    public volatile Object anonRetrofit = new b1.b.c();
    public volatile Object anonApiService = new b1.b.c();
    public volatile Object xmlFactory = new b1.b.c();
    public volatile Object xmlParser = new b1.b.c();
    public volatile Object database = new b1.b.c();
    public volatile Object dao = new b1.b.c();
    public volatile Object okHttpClient = new b1.b.c();
    public volatile Object retrofit = new b1.b.c();
    public volatile Object mediaCacheFactory = new b1.b.c();
    /**
     * Null until fillSession first runs. It is set without a lock, so two threads can each parse
     * the stored value, and the last write wins.
     */
    public volatile RTime rTime;
    public volatile Object sessionCache = new b1.b.c();
    public volatile Object clientCache = new b1.b.c();

    public AppModule(
            b1.a.a.c.d.a holder,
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
     * Creates a new DeviceRepository on every call, separate from the one held by the auth
     * interceptor. It shares the cached device info and API service.
     */
    public static DeviceRepository provideDeviceApiService(AppModule module) {
        Objects.requireNonNull(module);
        return new DeviceRepository(module.getDeviceInfo(), module.getApiServiceInternal());
    }

    /**
     * Built from networkConfig and the getOkHttpClient client, so the first call here also builds
     * the interceptor, the session client and the API service behind them.
     */
    public final n1_2 getApiService() {
        Object instance = this.retrofit;
        if ((instance instanceof b1.b.c)) {
            // Each field starts with its own sentinel, and that object is the lock, so different
            // values never block each other. Once the field is replaced, the outer check fails and
            // later calls read it without locking. The field is read again inside the lock because
            // another thread may have filled it while this one waited.
            synchronized(instance) {
                if ((this.retrofit instanceof b1.b.c)) {
                    Object created = a1.j.a.d.a.S(this.networkConfig, getOkHttpClient());
                    b1.b.a.a(this.retrofit, created);
                    this.retrofit = created;
                }
            }
        }
        return (n1_2) this.retrofit;
    }

    /**
     * Shares the session client from getSession with getAnonRetrofit.
     */
    public final n1_2 getAuthlessRetrofit() {
        Object instance = this.authlessRetrofit;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.authlessRetrofit instanceof b1.b.c)) {
                    Object created = a1.j.a.d.a.Q(this.networkConfig, getSession());
                    b1.b.a.a(this.authlessRetrofit, created);
                    this.authlessRetrofit = created;
                }
            }
        }
        return (n1_2) this.authlessRetrofit;
    }

    public final n1_2 getAnonRetrofit() {
        Object instance = this.anonRetrofit;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.anonRetrofit instanceof b1.b.c)) {
                    Object created = a1.j.a.d.a.R(this.networkConfig, getSession());
                    b1.b.a.a(this.anonRetrofit, created);
                    this.anonRetrofit = created;
                }
            }
        }
        return (n1_2) this.anonRetrofit;
    }

    /**
     * Depends on getDeviceId, whose lock is taken while this one is held.
     */
    public final String getDeviceOs() {
        Object instance = this.deviceOs;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.deviceOs instanceof b1.b.c)) {
                    Object created = a1.j.a.d.a.T(this.deviceConfig, getDeviceId());
                    b1.b.a.a(this.deviceOs, created);
                    this.deviceOs = created;
                }
            }
        }
        return (String) this.deviceOs;
    }

    /**
     * newInstance throws the checked XmlPullParserException; getXmlParser catches it and rethrows
     * it undeclared.
     */
    public final XmlPullParserFactory getXmlFactory() throws XmlPullParserException {
        Object instance = this.xmlFactory;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.xmlFactory instanceof b1.b.c)) {
                    Objects.requireNonNull(this.parserConfig);
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    f1.j.b.h.d(factory, "newInstance()");
                    b1.b.a.a(this.xmlFactory, factory);
                    this.xmlFactory = factory;
                }
            }
        }
        return (XmlPullParserFactory) this.xmlFactory;
    }


    /**
     * Built on getAuthlessRetrofit, which uses the session client without the auth interceptor.
     * getAuthInterceptor depends on this service, so building it on getApiService instead would
     * form a cycle.
     */
    public final ApiService getApiServiceInternal() {
        Object instance = this.apiService;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.apiService instanceof b1.b.c)) {
                    NetworkConfig config = this.networkConfig;
                    n1_2 retrofitClient = this.getAuthlessRetrofit();
                    Objects.requireNonNull(config);
                    f1.j.b.h.e(retrofitClient, "retrofit");
                    Object service = retrofitClient.b(ApiService.class);
                    f1.j.b.h.d(service, "retrofit.create(IpTvApi::class.java)");
                    b1.b.a.a(this.apiService, service);
                    this.apiService = (ApiService) service;
                }
            }
        }
        return (ApiService) this.apiService;
    }

    public final String getVersionName() {
        try {
            Object instance = this.versionName;
            if ((instance instanceof b1.b.c)) {
                synchronized(instance) {
                    if ((this.versionName instanceof b1.b.c)) {
                        DeviceSerial config = this.deviceConfig;
                        Context context = ViewUtils.provideContext(this.applicationHolder);
                        Objects.requireNonNull(config);
                        f1.j.b.h.e(context, "context");
                        PackageManager packageManager = context.getPackageManager();
                        PackageInfo info;
                        // name stays null when either the package manager or the package info is
                        // missing; nothing below substitutes a default.
                        if (packageManager == null) {
                            info = null;
                        } else {
                            // getPackageInfo throws the checked NameNotFoundException. The catch
                            // below rethrows it unchanged through sneakyThrow, so callers get it
                            // without a throws clause.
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

                        f1.j.b.h.c(name);
                        b1.b.a.a(this.versionName, name);
                        this.versionName = name;
                    }
                }
            }
            return (String) this.versionName;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int getAppType() {
        Object instance = this.appType;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.appType instanceof b1.b.c)) {
                    Objects.requireNonNull(this.deviceConfig);
                    // Always 1. It is boxed so it fits the Object field and is unboxed on return.
                    Object created = 1;
                    b1.b.a.a(this.appType, created);
                    this.appType = created;
                }
            }
        }
        return (Integer) this.appType;
    }

    public final a1.j.a.b.k1.a getDatabaseProvider() {
        Object instance = this.databaseProvider;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.databaseProvider instanceof b1.b.c)) {
                    AppConfig config = this.appConfig;
                    Context context = ViewUtils.provideContext(this.applicationHolder);
                    Objects.requireNonNull(config);
                    f1.j.b.h.e(context, "context");
                    a1.j.a.b.k1.b provider = new a1.j.a.b.k1.b(context);
                    b1.b.a.a(this.databaseProvider, provider);
                    this.databaseProvider = provider;
                }
            }
        }
        return (a1.j.a.b.k1.a) this.databaseProvider;
    }

    public static w getMediaCache(AppModule module) {
        Object instance = module.mediaCache;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((module.mediaCache instanceof b1.b.c)) {
                    AppConfig config = module.appConfig;
                    Context context = ViewUtils.provideContext(module.applicationHolder);
                    u evictor = module.cache;
                    // Checked and created only under the mediaCache lock, so at most one evictor
                    // exists. Its argument is 10 × 1024 × 1024 = 10485760, the 10 MB noted below.
                    if (evictor == null) {
                        Objects.requireNonNull(module.appConfig);
                        // 10 MB
                        evictor = new u(10485760L);
                        module.cache = evictor;
                    }

                    // Takes the databaseProvider lock while the mediaCache lock is held.
                    a1.j.a.b.k1.a provider = module.getDatabaseProvider();
                    Objects.requireNonNull(config);
                    f1.j.b.h.e(context, "context");
                    f1.j.b.h.e(evictor, "evictor");
                    f1.j.b.h.e(provider, "databaseProvider");
                    // The directory is media_cache inside the app cache directory.
                    w created = new w(new File(context.getCacheDir(), "media_cache"), evictor, provider);

                    b1.b.a.a(module.mediaCache, created);
                    module.mediaCache = created;
                }
            }
        }
        return (w) module.mediaCache;
    }

    public final r getRenderersFactory() {
        Object instance = this.renderersFactory;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.renderersFactory instanceof b1.b.c)) {
                    AppConfig config = this.appConfig;
                    Context context = ViewUtils.provideContext(this.applicationHolder);
                    Objects.requireNonNull(config);
                    f1.j.b.h.e(context, "context");
                    p builder = new p(context);
                    r factory = new r(builder.a, builder.b, builder.c, builder.d, builder.e);
                    f1.j.b.h.d(factory, "Builder(context).build()");
                    b1.b.a.a(this.renderersFactory, factory);
                    this.renderersFactory = factory;
                }
            }
        }
        return (r) this.renderersFactory;
    }

    public final String getUserAgent() {
        Object instance = this.userAgent;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.userAgent instanceof b1.b.c)) {
                    AppConfig config = this.appConfig;
                    Context context = ViewUtils.provideContext(this.applicationHolder);
                    Objects.requireNonNull(config);
                    f1.j.b.h.e(context, "context");
                    String agent = m0.t(context, "com.example.player");
                    f1.j.b.h.d(agent, "getUserAgent(context, Co\u2026ts.EXO_PLAYER_USER_AGENT)");
                    b1.b.a.a(this.userAgent, agent);
                    this.userAgent = agent;
                }
            }
        }
        return (String) this.userAgent;
    }

    public final AuthHeaderInterceptor getAuthInterceptor() {
        Object instance = this.authInterceptor;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.authInterceptor instanceof b1.b.c)) {
                    // The repository uses the service from getApiServiceInternal, not the client
                    // being built with this interceptor.
                    DeviceRepository repository = new DeviceRepository(getDeviceInfo(), getApiServiceInternal());
                    AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor(repository);
                    fillSession(interceptor);
                    b1.b.a.a(this.authInterceptor, interceptor);
                    this.authInterceptor = interceptor;
                }
            }
        }
        return (AuthHeaderInterceptor) this.authInterceptor;
    }

    public final r0 getDataSourceFactory() {
        Object instance = this.dataSourceFactory;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.dataSourceFactory instanceof b1.b.c)) {
                    Object created = a1.j.a.d.a.e0(this.networkConfig);
                    b1.b.a.a(this.dataSourceFactory, created);
                    this.dataSourceFactory = created;
                }
            }
        }
        return (r0) this.dataSourceFactory;
    }

    /**
     * The interceptor comes from getAuthInterceptor, whose API service is built on getSession and
     * never on this client. If that chain ever led back here, the same thread would re-enter these
     * reentrant locks, still see the sentinel, and recurse until the stack overflows.
     */
    public final t0 getOkHttpClient() {
        Object instance = this.okHttpClient;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.okHttpClient instanceof b1.b.c)) {
                    NetworkConfig config = this.networkConfig;
                    r0 builder = getDataSourceFactory();
                    AuthHeaderInterceptor interceptor = getAuthInterceptor();
                    Objects.requireNonNull(config);
                    f1.j.b.h.e(builder, "builder");
                    f1.j.b.h.e(interceptor, "rAuthInterceptor");
                    // The builder is the one cached instance from getDataSourceFactory, which
                    // getSession also uses, so the interceptor is added to a shared object. Change
                    // this only with both clients in view.
                    builder.a(interceptor);
                    t0 client = new t0(builder);
                    b1.b.a.a(this.okHttpClient, client);
                    this.okHttpClient = client;
                }
            }
        }
        return (t0) this.okHttpClient;
    }

    public final t0 getSession() {
        Object instance = this.session;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.session instanceof b1.b.c)) {
                    NetworkConfig config = this.networkConfig;
                    r0 builder = getDataSourceFactory();
                    Objects.requireNonNull(config);
                    f1.j.b.h.e(builder, "builder");
                    t0 client = new t0(builder);
                    b1.b.a.a(this.session, client);
                    this.session = client;
                }
            }
        }
        return (t0) this.session;
    }

    public final DeviceInfo getDeviceInfo() {
        Object instance = this.deviceInfo;
        if ((instance instanceof b1.b.c)) {
            // Locks nest in a fixed order: this sentinel first, then those of the device id, uuid,
            // os, type, version, language, model and manufacturer. A getter that holds one of
            // those locks and then asks for device info would reverse this order and could
            // deadlock against a thread entering here.
            synchronized(instance) {
                if ((this.deviceInfo instanceof b1.b.c)) {
                    String id = this.getDeviceId();
                    // The uuid field uses the same sentinel check, written out inline; it is
                    // filled only on this path.
                    Object uuidInstance = this.deviceUuid;
                    if ((uuidInstance instanceof b1.b.c)) {
                        synchronized(uuidInstance) {
                            if ((this.deviceUuid instanceof b1.b.c)) {
                                Object uuid = a1.j.a.d.a.P(this.deviceConfig);
                                b1.b.a.a(this.deviceUuid, uuid);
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
                    DeviceInfo created = new DeviceInfo(id, uuid, os, type, version, lang, model, maker);
                    b1.b.a.a(this.deviceInfo, created);
                    this.deviceInfo = created;
                }
            }
        }
        return (DeviceInfo) this.deviceInfo;
    }

    public final String getLanguage() {
        Object instance = this.language;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.language instanceof b1.b.c)) {
                    Objects.requireNonNull(this.deviceConfig);
                    // Read once, so later changes to the default locale are not reflected.
                    String created = Locale.getDefault().getLanguage();
                    f1.j.b.h.d(created, "getDefault().language");
                    b1.b.a.a(this.language, created);
                    this.language = created;
                }
            }
        }
        return (String) this.language;
    }

    public final String getDeviceModel() {
        Object instance = this.deviceModel;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.deviceModel instanceof b1.b.c)) {
                    Objects.requireNonNull(this.deviceConfig);
                    // Read once; the same string is returned for the life of this module.
                    String created = Build.MODEL;
                    f1.j.b.h.d(created, "MODEL");
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    b1.b.a.a(this.deviceModel, created);
                    this.deviceModel = created;
                }
            }
        }
        return (String) this.deviceModel;
    }

    public final String getManufacturer() {
        Object instance = this.manufacturer;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.manufacturer instanceof b1.b.c)) {
                    Objects.requireNonNull(this.deviceConfig);
                    String created = Build.MANUFACTURER;
                    f1.j.b.h.d(created, "MANUFACTURER");
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    b1.b.a.a(this.manufacturer, created);
                    this.manufacturer = created;
                }
            }
        }
        return (String) this.manufacturer;
    }

    public final String getDeviceId() {
        Object instance = this.deviceId;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.deviceId instanceof b1.b.c)) {
                    Object created = a1.j.a.d.a.O(this.deviceConfig);
                    b1.b.a.a(this.deviceId, created);
                    this.deviceId = created;
                }
            }
        }
        return (String) this.deviceId;
    }

    /**
     * Called from getAuthInterceptor while that lock is held; it then takes the device-info locks
     * through getDeviceInfo.
     */
    public final AuthHeaderInterceptor fillSession(AuthHeaderInterceptor interceptor) {
        // Read once into a local so the null check and the later use see the same object.
        RTime time = this.rTime;
        if (time == null) {
            NetworkConfig config = this.networkConfig;
            Context context = ViewUtils.provideContext(this.applicationHolder);
            Objects.requireNonNull(config);
            f1.j.b.h.e(context, "context");

            // The stored value is a JSON string under "rTime" and is decoded into RTime below.
            String rTimeJson = PrefsUtils.getPreferences(context).getString("rTime", "");

            g1.b.l.b serializer = PrefsUtils.json;
            f1.j.b.h.c(rTimeJson);
            time = (RTime) serializer.a(f1.n.q.a.e1.m.s1.a.J1(serializer.b_3.k, f1.j.b.j.f(RTime.class)), rTimeJson);

            // Local time in seconds
            time.localTime = System.currentTimeMillis() / 1000L;
            // Later calls reuse this object, so localTime keeps the seconds from the first load.
            // The division truncates: 1700000000999 ms becomes 1700000000 s.
            this.rTime = time;
        }

        // Every interceptor passed in gets the same cached RTime and DeviceInfo instances.
        interceptor.rTime = time;
        interceptor.deviceInfo = getDeviceInfo();
        return interceptor;
    }

    public static ContextHolder getPreferences(AppModule module) {
        Object instance = module.preferences;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((module.preferences instanceof b1.b.c)) {
                    CacheConfig config = module.cacheConfig;
                    Context context = ViewUtils.provideContext(module.applicationHolder);
                    Objects.requireNonNull(config);
                    f1.j.b.h.e(context, "context");
                    ContextHolder created = new ContextHolder(context);
                    b1.b.a.a(module.preferences, created);
                    module.preferences = created;
                }
            }
        }
        return (ContextHolder) module.preferences;
    }

    /**
     * Every caller gets the same HashMap, and the User-Agent value is fixed.
     */
    public static Map getDefaultHeaders(AppModule module) {
        Object instance = module.defaultHeaders;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((module.defaultHeaders instanceof b1.b.c)) {
                    Objects.requireNonNull(module.networkConfig);
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("User-Agent", "EXAMPLEAPP_CLIENT INTVOD V1.0.0");
                    b1.b.a.a(module.defaultHeaders, headers);
                    module.defaultHeaders = headers;
                }
            }
        }
        return (Map) module.defaultHeaders;
    }

    /**
     * Built once from the first DeviceInfo. Every caller gets the same mutable HashMap, so a
     * change made by one caller is seen by all.
     */
    public static Map getDeviceHeaders(AppModule module) {
        Object instance = module.deviceHeaders;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((module.deviceHeaders instanceof b1.b.c)) {
                    NetworkConfig config = module.networkConfig;
                    DeviceInfo deviceInfo = module.getDeviceInfo();
                    Objects.requireNonNull(config);
                    f1.j.b.h.e(deviceInfo, "deviceInfo");
                    HashMap<String, String> headers = new HashMap<>();
                    String mac = deviceInfo.mac;
                    headers.put("mac", mac);
                    String serial = deviceInfo.serial;
                    headers.put("serial", serial);
                    b1.b.a.a(module.deviceHeaders, headers);
                    module.deviceHeaders = headers;
                }
            }
        }
        return (Map) module.deviceHeaders;
    }

    /**
     * Not cached. The token is read from preferences on every call, so a newly stored token is
     * used by the next call, while mac and serial come from the cached DeviceInfo.
     */
    public static Map<String, Object> getDeviceParams(AppModule module) {
        NetworkConfig config = module.networkConfig;
        DeviceInfo deviceInfo = module.getDeviceInfo();
        Context context = ViewUtils.provideContext(module.applicationHolder);
        Objects.requireNonNull(config);
        f1.j.b.h.e(deviceInfo, "deviceInfo");
        f1.j.b.h.e(context, "context");
        HashMap<String, Object> params = new HashMap<>();
        String mac = deviceInfo.mac;
        params.put("mac", mac);
        String serial = deviceInfo.serial;
        params.put("serial", serial);
        // The token is stored JSON-encoded and decoded before it goes into the map.
        String apiToken = PrefsUtils.getPreferences(context).getString("dralatraApiToken", "");

        g1.b.l.b serializer = PrefsUtils.json;
        f1.j.b.h.c(apiToken);
        Object token = serializer.a(f1.n.q.a.e1.m.s1.a.J1(serializer.b_3.k, f1.j.b.j.f(String.class)), apiToken);
        params.put("api_token", token);
        return params;
    }

    public final IpTvDatabase getDatabase() {
        Object instance = this.database;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((this.database instanceof b1.b.c)) {
                    DatabaseConfig config = this.databaseConfig;
                    // Uses the holder's application context cast to Application, so a context of
                    // any other type fails the cast here.
                    Application application = (Application) this.applicationHolder.a.getApplicationContext();
                    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                    Object created = a1.j.a.d.a.N(config, application);
                    b1.b.a.a(this.database, created);
                    this.database = created;
                }
            }
        }
        return (IpTvDatabase) this.database;
    }

    public static IpTvDao getDao(AppModule module) {
        Object instance = module.dao;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((module.dao instanceof b1.b.c)) {
                    DatabaseConfig config = module.databaseConfig;
                    // Takes the database lock while the dao lock is held.
                    IpTvDatabase database = module.getDatabase();
                    Objects.requireNonNull(config);
                    f1.j.b.h.e(database, "database");
                    IpTvDao created = database.secondaryDao();
                    Objects.requireNonNull(created, "Cannot return null from a non-@Nullable @Provides method");
                    b1.b.a.a(module.dao, created);
                    module.dao = created;
                }
            }
        }
        return (IpTvDao) module.dao;
    }


    /**
     * A separate service instance from getApiServiceInternal, built on getAnonRetrofit.
     */
    public static ApiService getAnonApiService(AppModule module) {
        Object instance = module.anonApiService;
        if ((instance instanceof b1.b.c)) {
            synchronized(instance) {
                if ((module.anonApiService instanceof b1.b.c)) {
                    NetworkConfig config = module.networkConfig;
                    n1_2 retrofitClient = module.getAnonRetrofit();
                    Objects.requireNonNull(config);
                    f1.j.b.h.e(retrofitClient, "retrofit");
                    Object service = retrofitClient.b(ApiService.class);
                    f1.j.b.h.d(service, "retrofit.create(IpTvApi::class.java)");
                    ApiService created = (ApiService) service;
                    b1.b.a.a(module.anonApiService, created);
                    module.anonApiService = created;
                }
            }
        }
        return ((ApiService) module.anonApiService);
    }


    /**
     * One parser is made and returned to every caller, so all callers share its state.
     */
    public static XmlPullParser getXmlParser(AppModule module) {
        try {
            Object instance = module.xmlParser;
            if ((instance instanceof b1.b.c)) {
                synchronized(instance) {
                    if ((module.xmlParser instanceof b1.b.c)) {
                        ParserConfig config = module.parserConfig;
                        XmlPullParserFactory factory = module.getXmlFactory();
                        Objects.requireNonNull(config);
                        f1.j.b.h.e(factory, "factory");
                        XmlPullParser parser = factory.newPullParser();
                        // With namespace processing off, element names are reported as written,
                        // prefixes included.
                        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                        f1.j.b.h.d(parser, "parser");
                        b1.b.a.a(module.xmlParser, parser);
                        module.xmlParser = parser;
                    }
                }
            }
            return (XmlPullParser) module.xmlParser;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no checked exception has to be
        // declared. The cast is erased, so the original object is the one thrown. Callers write
        // "throw sneakyThrow(...)" only so the compiler treats the path as ended; the call never
        // returns.
        throw (T) thrown;
    }

}
