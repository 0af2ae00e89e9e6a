package com.dravelin.bibledailyverse

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.dravelin.bibledailyverse.base.Ktx

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Ktx.app = this
        Ktx.started = true
        Utils.init(this)
    }
}
