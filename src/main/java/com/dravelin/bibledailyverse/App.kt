/*
 * Starts the application. It fills Ktx first, then sets up the databases, the network client and
 * image loading synchronously. It then launches the Bible database setup, the config request and
 * the ad SDK init on AppScope without waiting for them.
 */
package com.dravelin.bibledailyverse

import android.app.Application
import app.bridge2.ModuleHosts
import app.core.AnalyticsTracker
import app.core.AppPrefs
import app.core.ConfigManager
import app.scope.AppScope
import app.startup.AnalyticsUserSync
import app.util2.CommonUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.framework.bible.changeBibleDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.module.ad.AdManager
import kotlinx.coroutines.launch
import network.ApiServiceHolder
import java.io.InputStream

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // This is set before anything else, since later steps read the Application through Ktx.
        Ktx.app = this
        Ktx.started = true
        Utils.init(this)
        ModuleHosts.bind()
        CommonUtils.Helpers.setNightMode(AppPrefs.isDark) // the dark mode chosen in the settings
        // Touching these instances creates them now rather than on first use.
        DatabaseHolder.instance
        // This must come before the Glide registration, which takes its client.
        ApiServiceHolder.instance
        // Images of the content hosts go where the API requests go (ServerHostInterceptor).
        Glide.get(this).registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(ApiServiceHolder.client))
        ResDB.getInstance()
        // This is launched only after the databases above exist, and onCreate returns without
        // waiting for it.
        AppScope.launch { changeBibleDB() }
        AnalyticsUserSync.job // starts listening for the flag that lets the guest login go
        AnalyticsTracker.initialize(this)
        AppScope.launch { ConfigManager.scheduleInitialRequest() }
        AppScope.launch { AdManager.initSdk() }
    }
}
