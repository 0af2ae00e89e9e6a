/*
 * Property delegate keeping one Boolean under a fixed key in Prefs.preferences, returning the
 * default while unset and saving changes through Prefs.editor with apply().
 */
package app.util2

import app.util2.Prefs.editor
import app.util2.Prefs.preferences
import kotlin.reflect.KProperty

/**
 * 自定义委托
 * 设置/取值
 */


class BooleanPref(private val key: String, private val defaultValue: Boolean) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        preferences.getBoolean(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }
}
