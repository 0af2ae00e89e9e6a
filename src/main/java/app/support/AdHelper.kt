/*
 * Collects static helpers for the ad layer: argument checks that throw on null, negative or
 * non-positive input, a helper that closes a resource, and string helpers for an MD5 hex digest
 * and random alphanumeric text. Each get/set pair stores values in CacheStore under a key built
 * the same way on both sides, so a getter finds a value only when called with the same arguments
 * the setter used. Other helpers read app state, such as the locale code, version name, debug flag
 * and test-mode network ids. The one instance method responds to a debug toggle by recreating open
 * activities or relaunching the app.
 */
package app.support

import app.ads.ActivityUtil
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.bridge.AdPlatformUtils
import com.jalvator.ads.admanager.wf.CloudSmithBean
import com.jalvator.ads.admanager.wf.CloudSmithV2Bean
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Random
import cache.CacheStore
import ads.config.AdConfigManager
import ads.config.OptAdManager
import app.device.AppInfo
import com.blankj.utilcode.util.LanguageUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils

class AdHelper {

    companion object {

        /**
         * Builds a Json instance from the default configuration and validates the serializers module
         * against polymorphic serialization rules.
         */
        @JvmStatic
        fun buildJson(function: JsonBuilder.() -> Unit): Json {
            // The lambda runs only after every default is copied onto the builder, so it can
            // override any setting without restating the rest. The library checks the settings
            // and the serializers module while the instance is built, not on first use.
            return Json(Json.Default, function)
        }

        @JvmStatic
        fun requireNotNullArg(o: Any?, s: String?) {
            if (o == null) {
                throw IllegalArgumentException(s)
            }
        }

        @JvmStatic
        fun requireNoNullElements(i: Int, os: Array<Any?>?) {
            // Checks only the first i slots; with i of 0 nothing is read, while a null array with
            // i above 0 fails on the !! before any element check.
            for (i2 in 0 until i) {
                if (os!![i2] == null) {
                    throw NullPointerException("at index $i2")
                }
            }
        }

        @JvmStatic
        fun requireNonNegative(l: Long, s: String?) {
            if (l < 0) {
                // For l = -5 and s = "size" the message reads "size (-5) must be >= 0"; zero
                // passes.
                throw IllegalArgumentException("$s ($l) must be >= 0")
            }
        }

        @JvmStatic
        fun requireNotNull(o: Any?, s: String?) {
            if (o == null) {
                throw NullPointerException(s)
            }
        }

        @JvmStatic
        fun requirePositiveParallelism(i: Int) {
            // Zero and any negative count are rejected, so the smallest accepted level is 1.
            if (i < 1) {
                throw IllegalArgumentException(
                    "Expected positive parallelism level, but got $i"
                )
            }
        }

        @JvmStatic
        fun closeFinally(d: AutoCloseable?, e: Throwable?) {
            if (d == null) {
                return
            }
            if (e == null) {
                d.close()
                return
            }
            try {
                d.close()
            } catch (throwable: Throwable) {
                e.addSuppressed(throwable)
            }
        }

        @JvmStatic
        fun getCloudSmithBean(s: String?, integer: Int?, integer2: Int?): CloudSmithBean? {
            // The key embeds all three arguments, and a null argument appears as the text "null";
            // for "abc", 3, 7 the key is key_could_smith_instance_id_abc_3_7, the same string
            // setCloudSmithBean builds.
            return CacheStore.getObject(CloudSmithBean::class.java, "key_could_smith_instance_id_" + s + "_" + integer.toString() + "_" + integer2.toString()) as CloudSmithBean?
        }

        @JvmStatic
        fun getCloudSmithV2Bean(s: String?, integer: Int?, integer2: Int?): CloudSmithV2Bean? {
            return CacheStore.getObject(CloudSmithV2Bean::class.java, "key_could_smith_v2_instance_id_" + s + "_" + integer.toString() + "_" + integer2.toString()) as CloudSmithV2Bean?
        }

        @JvmStatic
        fun getInstanceEcpm(l: Long): Double {
            val buildKey = ActivityUtil.buildInstanceKey(l,  "key_instance_ecpm_pre_")
            return try {
                CacheStore.getInstance().getDouble(0.0, buildKey)
            } catch (e: Exception) {
                0.0
            }
        }

        @JvmStatic
        fun md5(s: String?): String? {
            if (s == null) return null
            return try {
                val messageDigest = MessageDigest.getInstance("MD5")
                val digest = messageDigest.digest(s.toByteArray(Charset.forName("UTF-8")))
                val builder = StringBuilder()
                for (i in digest.indices) {
                    // Masking with 255 turns a signed byte into 0..255; byte -1 becomes 255 and
                    // prints "ff", and 10 prints "a", padded to "0a", so every digest is 32 hex
                    // characters.
                    val i2 = digest[i].toInt() and 255
                    if (i2 < 16) {
                        builder.append("0")
                    }
                    builder.append(i2.toString(16))
                }
                builder.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        @JvmStatic
        fun randomAlphanumeric(i: Int): String {
            val random = Random()
            val builder = StringBuilder()
            var i2 = 0
            while (i2 < i) {
                builder.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[random.nextInt(
                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".length
                )])
                i2++
            }
            return builder.toString()
        }

        @JvmStatic
        fun getLocaleCode(): String {
            val locale = LanguageUtils.getAppContextLanguage()
            locale ?: return ""

            val language: String = locale.language

            var adLocale: String?
            if ("zh" == language) {

                val country = LanguageUtils.getAppContextLanguage().country
                if (locale.toString().endsWith("_#Hant")) {
                    return language + "_TW"
                }
                if (locale.toString().endsWith("_#Hans")) {
                    return language + "_CN"
                }

                adLocale = AdPlatformUtils.mapAdLocale(language, country)
            } else {
                adLocale = AdPlatformUtils.mapAdLocale(language, LanguageUtils.getAppContextLanguage().country)
            }
            // A null result from the mapping becomes an empty string, as does a missing app
            // locale.
            return adLocale ?: ""

        }

        @JvmStatic
        fun getVersionName(context: Context): String {
            // Version info is loaded lazily, only while the name is still empty.
            if (TextUtils.isEmpty(AppInfo.VERSION_NAME)) {
                AppInfo.getVersionCode(context)
            }
            return AppInfo.VERSION_NAME
        }

        @JvmStatic
        fun isDebugMode(): Boolean {
            return OptAdManager.getInstance().sdkConfig.isDebug
        }

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun isTestModeAdnId(i: Int): Boolean {
            // Returns false when there is no global config or when its test-mode id list is null.
            AdConfigManager.getInstance().globalConfig?.let {
                return it.testModeAdnId != null && it.testModeAdnId.contains(i)
            }

            return false
        }

        @JvmStatic
        fun setCloudSmithBean(s: String?, integer: Int?, integer2: Int?, bean: CloudSmithBean?) {
            CacheStore.putObject(
                bean,
                "key_could_smith_instance_id_${s}_$integer" + "_" + integer2
            )
        }

        @JvmStatic
        fun setCloudSmithV2Bean(s: String?, integer: Int?, integer2: Int?, bean: CloudSmithV2Bean?) {
            CacheStore.putObject(
                bean,
                "key_could_smith_v2_instance_id_${s}_$integer" + "_" + integer2
            )
        }

        @JvmStatic
        fun setInstanceEcpm(instanceId: Long, ecpm: Double) {
            val buildKey = ActivityUtil.buildInstanceKey(instanceId, "key_instance_ecpm_pre_")
            try {
                CacheStore.getInstance().putDouble(ecpm, buildKey)
            } catch (_: java.lang.Exception) {
            }
        }
    }

    fun onDebugChanged(o: Any?) {
        // The argument must be a Boolean or the cast throws; true recreates each activity in the
        // list and false relaunches the whole app.
        if (o as Boolean) {
            var iterator = ActivityUtils.getActivityList().iterator()

            for (entry in iterator) {
                (entry as Activity).recreate()
            }
        }else{
            AppUtils.relaunchApp(false)
        }
    }

}
