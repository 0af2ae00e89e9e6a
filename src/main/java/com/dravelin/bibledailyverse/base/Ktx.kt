package com.dravelin.bibledailyverse.base

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.NetworkUtils

/**
 * Process-wide values, filled in by the Application's onCreate before anything else runs.
 */
class Ktx {
    companion object {
        lateinit var app: Application
        val application: Application get() = app
        val context: Context get() = app
        val contextHolder: Context get() = app
        fun app() = app
        fun application() = app
        fun appContext(): Context = app

        /** Set once app is set; until then the event bus (viewmodel.SharedViewModelStore) stays off. */
        var started = false

        val networkEnabled: Boolean get() = NetworkUtils.isConnected()
        val eventFlag: Boolean get() = networkEnabled
        val adEventFlag: Boolean get() = networkEnabled

        /** Read by app.startup.AppStartupCallback before it starts the guest login. */
        @JvmField var autoAuthEnabled = true
    }
}

/** The Application as a Context, for the `zone` preferences (app.util2.Prefs). */
val appCtx: Context get() = Ktx.app
