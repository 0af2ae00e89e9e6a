/*
 * Property delegate keeping one Int under a fixed key, returning the default while unset and
 * saving through the shared Prefs.editor with apply().
 */
package app.util2

import app.util2.Prefs.editor
import app.util2.Prefs.preferences
import kotlin.reflect.KProperty

class IntPref(private val key: String, private val defaultValue: Int) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int =
        preferences.getInt(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        editor.putInt(key, value).apply()
    }
}
