/*
 * Property delegate that inflates a ViewBinding into the ViewGroup it is read from by calling the
 * binding class's static inflate method through reflection, and caches it so every later read
 * returns the same instance.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewBinding>(private val bindingClass: Class<T>, private val view: ViewGroup) {
    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
        if (binding != null) return binding!!

        binding =
            try {
                bindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                ).invoke(null, LayoutInflater.from(thisRef.context), thisRef) as T
            } catch (noSuchMethod: NoSuchMethodException) {
                // This is the fallback when the two-argument inflate is missing; attachToParent
                // true adds the layout to thisRef.
                bindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                ).invoke(null, LayoutInflater.from(thisRef.context), thisRef, true) as T
            }
        return binding!!
    }
}
