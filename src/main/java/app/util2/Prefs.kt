package app.util2

import android.content.Context
import android.content.SharedPreferences
import com.dravelin.bibledailyverse.base.appCtx

object Prefs {
    val preferences: SharedPreferences by lazy {
        appCtx.getSharedPreferences("zone", Context.MODE_PRIVATE)
    }
    /**
     * One editor shared by every delegate; puts stay invisible to reads until committed or
     * applied.
     */
    val editor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    fun runOnce(key: String, func: () -> Unit) {
        // A missing key means not yet run; the false flag is applied at once.
        if (preferences.getBoolean(key, true)) {
            preferences.edit().putBoolean(key, false).apply()
            func.invoke()
        }
    }
}
