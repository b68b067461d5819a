package com.welvania.iptv

import android.app.Application
import app.device.CacheConfig
import app.device.DatabaseConfig
import app.device.DeviceSerial
import app.device.NetworkConfig
import app.device.ParserConfig
import app.di.AppModule
import app.di.config.AppConfig
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Application: it creates the app's singleton component (AppModule) with its modules, which
 * Hilt's component managers reach from every activity and fragment.
 */
class IpTvApplication : Application(), GeneratedComponentManager<AppModule> {

    private val appModule by lazy {
        AppModule(
            ApplicationContextModule(this), DatabaseConfig(), DeviceSerial(), AppConfig(),
            CacheConfig(), NetworkConfig(), ParserConfig(), null
        )
    }

    override fun onCreate() {
        super.onCreate()
        // The time-zone data of threetenbp, which the EPG and catch-up read
        AndroidThreeTen.init(this)
    }

    override fun generatedComponent(): AppModule = appModule
}
