/*
 * A property delegate that keeps a Float in the shared preferences under key, giving defaultValue
 * when unset.
 */
package app.util2

import app.util2.Prefs.editor
import app.util2.Prefs.preferences
import kotlin.reflect.KProperty

class FloatPref(private val key: String = "key_ad_revenue_24", private val defaultValue: Float = 0f) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Float = preferences.getFloat(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        // apply writes in the background without blocking.
        editor.putFloat(key, value).apply()
    }
}
