/*
 * Property delegate for one nullable String key: it reads null while unset, and writing null
 * through putString removes the key.
 */
package app.util2

import app.util2.Prefs.editor
import app.util2.Prefs.preferences
import kotlin.reflect.KProperty

class StringPref(private val key: String) {
    private val defaultValue: String? = null
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        preferences.getString(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        editor.putString(key, value).apply()
    }
}
