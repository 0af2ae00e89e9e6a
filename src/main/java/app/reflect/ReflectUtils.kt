/*
 * Reflection helpers that turn every failure into null. Each returns null at once when CrashShield
 * ignores ReflectUtils, and returns null for the expected lookup or invocation exception. Any
 * other Throwable is reported to CrashShield before null is returned. Callers therefore cannot
 * tell a missing class or method from a disabled or failed helper.
 */
package app.reflect

import app.crashguard.CrashShield
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectUtils {

    const val ZERO_VALUE = 0

    fun loadClass(className: String): Class<*>? {
        if (CrashShield.isIgnored(ReflectUtils::class.java)) {
            return null
        }
        return try {
            try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(ReflectUtils::class.java, e)
            null
        }
    }

    fun findDeclaredMethod(
        clazz: Class<*>,
        methodName: String,
        vararg parameterTypes: Class<*>,
    ): Method? {
        if (CrashShield.isIgnored(ReflectUtils::class.java)) {
            return null
        }
        return try {
            try {
                clazz.getDeclaredMethod(methodName, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(ReflectUtils::class.java, e)
            null
        }
    }

    /**
     * Unlike getDeclaredMethod, getMethod also finds inherited public methods but no non-public
     * ones.
     */
    fun findPublicMethod(
        clazz: Class<*>,
        methodName: String,
        vararg parameterTypes: Class<*>,
    ): Method? {
        if (CrashShield.isIgnored(ReflectUtils::class.java)) {
            return null
        }
        return try {
            try {
                clazz.getMethod(methodName, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(ReflectUtils::class.java, e)
            null
        }
    }

    fun invokeMethod(
        clazz: Class<*>,
        target: Any?,
        method: Method,
        vararg args: Any?,
    ): Any? {
        if (CrashShield.isIgnored(ReflectUtils::class.java)) {
            return null
        }
        return try {
            // A non-null target is cast to clazz first, so a target of the wrong type throws
            // ClassCastException and is reported. A null target is passed as is, which works only
            // for static methods. An exception thrown inside the method arrives wrapped as
            // InvocationTargetException and gives null without a report.
            val instance: Any? = target?.let { clazz.cast(it) }
            try {
                method.invoke(instance, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(ReflectUtils::class.java, e)
            null
        }
    }
}
