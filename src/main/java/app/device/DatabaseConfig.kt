/*
 * Builds the app's Room database from the Application through IpTvDatabase.build.
 */
package app.device

import android.app.Application
import com.welvania.iptv.database.IpTvDatabase

/** The database module. */
class DatabaseConfig {
    fun provideDatabase(application: Application): IpTvDatabase = IpTvDatabase.build(application)
}
