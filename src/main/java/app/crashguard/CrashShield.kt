package app.crashguard

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The Facebook SDK's crash shield (CrashShieldHandler) under the names its copied callers use:
 * a class or object that crashed before is skipped, and a crash is handed to the handler.
 */
object CrashShield {
    @JvmStatic
    fun isIgnored(target: Any?): Boolean = target != null && CrashShieldHandler.isObjectCrashing(target)

    @JvmStatic
    fun isBlocked(target: Any?): Boolean = isIgnored(target)

    @JvmStatic
    fun reportCrash(target: Any?, e: Throwable) {
        if (target != null) CrashShieldHandler.handleThrowable(e, target)
    }
}
