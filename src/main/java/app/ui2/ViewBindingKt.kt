/*
 * Finds a ViewBinding class among the generic arguments of the receiver's superclass chain and
 * inflates it through the binding's static inflate method by reflection; getGenericBinding does
 * the search and hands the class to a generate callback.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

fun Fragment.inflateViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding =
    this.getGenericBinding<ViewBinding> { it.generateInflate(layoutInflater, container, false) }

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.getGenericBinding(clazz: Class<*>? = null, generate: (Class<VB>) -> VB): VB {
    var superClass = javaClass.genericSuperclass
    var superClazz = javaClass.superclass
    // The search starts at the direct superclass; clazz, when given, must equal the raw superclass
    // at that level.
    while (superClazz != null) {
        if (superClass is ParameterizedType) {
            if (clazz == null || clazz == superClazz) {
                try {
                    // Example: Base<Vm, MainBinding> yields MainBinding; a single argument is
                    // taken as it is.
                    val vbClass = if (superClass.actualTypeArguments.size > 1) superClass.actualTypeArguments[1] as Class<VB>
                    else superClass.actualTypeArguments[0] as Class<VB>
                    return generate(vbClass)
                } catch (e: NoSuchMethodException) {
                } catch (e: ClassCastException) {
                } catch (e: InvocationTargetException) {
                    // An exception thrown inside inflate is rethrown unwrapped; the other caught
                    // failures fall through to the next level.
                    throw e.targetException
                }
            }
        }
        superClass = superClazz.genericSuperclass
        superClazz = superClazz.superclass
    }
    throw IllegalArgumentException("There is no generic of ViewBinding.")
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Class<VB>.generateInflate(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB =
    getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, layoutInflater, parent, attachToParent) as VB
