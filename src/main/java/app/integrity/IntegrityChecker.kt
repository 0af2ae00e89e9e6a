/*
 * Runs a native integrity-detection feature on a package name through NativeBridge and reports a
 * hit when the returned label is anything but "none". When CrashShield ignores this object, detect
 * returns false, and thrown errors are passed to CrashShield.reportCrash.
 */
package app.integrity

import app.callbacks2.NativeBridge
import app.crashguard.CrashShield

object IntegrityChecker {
    @JvmField
    var isInitialized: Boolean = false

    @JvmField
    var isEnabled: Boolean = false

    fun detect(packageName: String): Boolean {
        if (CrashShield.isIgnored(this)) return false

        val ignored = try {
            CrashShield.isIgnored(this)
        } catch (e: Throwable) {
            CrashShield.reportCrash(this, e)
            return false
        }

        // Stays null when the prediction is skipped or fails.
        var result: String? = null
        if (!ignored) {
            try {
                // The numeric input is fixed at 30 zeros, so only the package name varies between
                // calls.
                val dense = FloatArray(30) { 0f }
                // A missing response or a null first entry maps to "none", which detect reports as
                // false.
                result = NativeBridge.runNative(
                    NativeBridge.Feature.MTML_INTEGRITY_DETECT,
                    arrayOf(dense),
                    arrayOf(packageName)
                )?.get(0) ?: "none"
            } catch (e: Throwable) {
                try {
                    CrashShield.reportCrash(this, e)
                } catch (t: Throwable) {
                    CrashShield.reportCrash(this, t)
                    return false
                }
            }
        }

        return try {
            "none" != result
        } catch (e: Throwable) {
            CrashShield.reportCrash(this, e)
            false
        }
    }
}
