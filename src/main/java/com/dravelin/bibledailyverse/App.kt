package com.dravelin.bibledailyverse

import android.app.Application
import app.bridge2.ModuleHosts
import com.blankj.utilcode.util.Utils
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Ktx.app = this
        Ktx.started = true
        Utils.init(this)
        ModuleHosts.bind()
        DatabaseHolder.instance
    }
}
