/*
 * Property delegate keeping one Long under a fixed key, returning the default while unset and
 * saving through the shared Prefs.editor with apply().
 */
package app.util2

import app.util2.Prefs.editor
import app.util2.Prefs.preferences
import kotlin.reflect.KProperty

class LongPref(private val key: String, private val defaultValue: Long) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        preferences.getLong(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        editor.putLong(key, value).apply()
    }
}
