package app.util2

import app.util2.Prefs.preferences
import kotlin.reflect.KProperty

class IntPref(private val key: String, private val defaultValue: Int) {
    /**
     * Read-only delegate: with no setValue, only val properties can use it.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int =
        preferences.getInt(key, defaultValue)
}
