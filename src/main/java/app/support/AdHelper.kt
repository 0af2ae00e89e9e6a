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
import kj.CacheStore
import app.session.StringFormatter
import ads.config.AdConfigManager
import ads.config.OptAdManager
import r4.Closeable2
import zh.AppInfo
import zh.LanguageUtil

class AdHelper : AdSdkListener, s2.o_2 {

    companion object {

        /**
         * Builds a Json instance from the default configuration and validates the serializers module
         * against polymorphic serialization rules.
         */
        @JvmStatic
        fun buildJson(function: gm.d_2.() -> Unit): gm.t_2 {
            // The lambda runs only after every default is copied onto the builder, so it can
            // override any setting without restating the rest.
            val defaults = gm.a_2.d
            val builder = gm.d_2()
            val defaultConfig = defaults.a
            builder.a = defaultConfig.a
            builder.b = defaultConfig.f
            builder.c = defaultConfig.b
            builder.d = defaultConfig.c
            builder.e = defaultConfig.d
            builder.f = defaultConfig.e
            val prettyPrint = defaultConfig.e
            val prettyPrintIndent = defaultConfig.g
            builder.g = prettyPrintIndent
            builder.h = defaultConfig.h
            builder.i = defaultConfig.i
            val arrayPolymorphism = defaultConfig.i
            builder.j = defaultConfig.j
            val classDiscriminator = defaultConfig.j
            builder.k = defaultConfig.k
            builder.l = defaultConfig.l
            builder.m = defaults.b
            builder.function()
            if (arrayPolymorphism && classDiscriminator != "type") {
                throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
            }
            if (!prettyPrint) {
                if (prettyPrintIndent != "    ") {
                    throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                }
            } else if (prettyPrintIndent != "    ") {
                for (index in 0 until prettyPrintIndent.length) {
                    val charAt = prettyPrintIndent[index]
                    if (charAt != ' ' && charAt != '\t' && charAt != '\r' && charAt != '\n') {
                        throw IllegalArgumentException(
                            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had " + prettyPrintIndent
                        )
                    }
                }
            }
            // Arguments follow the configuration's own field order, not the builder's: builder.b
            // came from field f, so it goes sixth. Swapping positions would silently exchange two
            // settings.
            val configuration = gm.f_2(
                builder.a, builder.c, builder.d, builder.e, builder.f, builder.b,
                builder.g, builder.h, builder.i, builder.j, builder.k, builder.l
            )
            val module = builder.m
            val json = gm.t_2(configuration, module)
            // Registered serializers are checked here, so a bad registration throws while the
            // instance is built rather than on first use.
            if (module != im.d_2.a) {
                val validator = hm.f0_2(builder.i, builder.j)
                for (entry in module.a.entries) {
                    val key = entry.key as nl.b_2
                    val value = entry.value as im.a_2
                    if (value is im.a_2.a_3) {
                        validator.a(key, im.c_2(1))
                        continue
                    }
                    if (value is im.a_2.b_2) {
                        validator.a(key, null)
                    }
                }
                for (entry in module.b.entries) {
                    val baseClass = entry.key as nl.b_2
                    for (subEntry in (entry.value as Map<*, *>).entries) {
                        val actualClass = subEntry.key as nl.b_2
                        val serializer = subEntry.value as bm.d_2
                        val descriptor = serializer.descriptor
                        val kind = descriptor.kind
                        // Such a serializer is rejected as a subclass because, as the message
                        // says, its kind is not concrete.
                        if (kind is dm.d_2 || kind == dm.l_2.a_2.a) {
                            throw IllegalArgumentException(
                                "Serializer for " + actualClass.d() +
                                    " can't be registered as a subclass for polymorphic serialization because its kind " +
                                    kind +
                                    " is not concrete. To work with multiple hierarchies, register it as a base class."
                            )
                        }
                        val useArrayPolymorphism = validator.a
                        // With a class discriminator, these kinds cannot carry the extra
                        // discriminator key, so they are allowed only under array polymorphism.
                        if (!useArrayPolymorphism && (kind == dm.m_2.b_2.a || kind == dm.m_2.c_2.a ||
                                kind is dm.e_2 || kind is dm.l_2.b_2)
                        ) {
                            throw IllegalArgumentException(
                                "Serializer for " + actualClass.d() + " of kind " + kind +
                                    " cannot be serialized polymorphically with class discriminator."
                            )
                        }
                        // A property with the same name as the discriminator would produce two
                        // values for one JSON key, so such a property is rejected.
                        if (!useArrayPolymorphism) {
                            val elementCount = descriptor.d()
                            for (index in 0 until elementCount) {
                                val elementName = descriptor.e(index)
                                if (elementName == validator.b) {
                                    throw IllegalArgumentException(
                                        "Polymorphic serializer for " + actualClass + " has property '" + elementName +
                                            "' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism"
                                    )
                                }
                            }
                        }
                    }
                }
                // These loops only cast each entry; a key or value of the wrong type throws
                // ClassCastException here.
                for (entry in module.c.entries) {
                    entry.key as nl.b_2
                    entry.value as (Any?) -> Any?
                }
                for (entry in module.e.entries) {
                    entry.key as nl.b_2
                    entry.value as (Any?) -> Any?
                }
            }
            return json
        }

        @JvmStatic
        fun requireNotNullArg(o: Any?, s: String?) {
            if (o == null) {
                throw IllegalArgumentException(s)
            }
        }

        @JvmStatic
        fun requireNoNullElements(i: Int, os: Array<Any?>?) {
            // Only the first i elements are checked. With i <= 0 nothing is read, even if the
            // array is null; otherwise a null array throws at os!!.
            for (i2 in 0 until i) {
                if (os!![i2] == null) {
                    throw NullPointerException(android.support.v4.media.session.h_2.j(i2, "at index "))
                }
            }
        }

        @JvmStatic
        fun requireNonNegative(l: Long, s: String?) {
            // Zero passes. For example, -1 with "count" gives "count (-1) must be >= 0".
            if (l < 0) {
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
            if (i < 1) {
                throw IllegalArgumentException(
                    android.support.v4.media.session.h_2.j(i, "Expected positive parallelism level, but got ").toString()
                )
            }
        }

        @JvmStatic
        fun closeFinally(d: Closeable2?, e: Throwable?) {
            if (d == null) {
                return
            }
            // With no pending error, a failure in close() propagates. Otherwise it is attached to
            // e as suppressed, so the original error is not replaced.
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
            // A null id or number becomes the text "null" in the key. For example, ("abc", 1, 2)
            // gives "key_could_smith_instance_id_abc_1_2". The setter must build the same string
            // or the read will miss.
            return CacheStore.get(CloudSmithBean::class.java, "key_could_smith_instance_id_" + s + "_" + integer.toString() + "_" + integer2.toString()) as CloudSmithBean?
        }

        @JvmStatic
        fun getCloudSmithV2Bean(s: String?, integer: Int?, integer2: Int?): CloudSmithV2Bean? {
            return CacheStore.get(CloudSmithV2Bean::class.java, "key_could_smith_v2_instance_id_" + s + "_" + integer.toString() + "_" + integer2.toString()) as CloudSmithV2Bean?
        }

        @JvmStatic
        fun getInstanceEcpm(l: Long): Double {
            val buildKey = ActivityUtil.buildKey(l,  "key_instance_ecpm_pre_")
            // Any read failure returns 0.0, which cannot be told apart from a stored 0.0.
            return try {
                CacheStore.getInstance().getDouble(buildKey)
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
                    // Bytes are signed, so masking maps -1 to 255 ("ff"). The leading zero keeps
                    // each byte at two characters, for example 10 becomes "0a", giving 32 hex
                    // characters in all.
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
            // A length of zero or less returns an empty string.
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
            val locale = LanguageUtil.locale()
            // With no locale, an empty code is returned.
            locale ?: return ""

            val language: String = locale.language

            var adLocale: String?
            if ("zh" == language) {

                val country = LanguageUtil.locale().country
                // Locale.toString() ends in "_#Hant" or "_#Hans" when a script is set, for example
                // "zh_HK_#Hant". Chinese is mapped by script to TW or CN, whatever the country is.
                if (locale.toString().endsWith("_#Hant")) {
                    return StringFormatter.format(language, "_TW")
                }
                if (locale.toString().endsWith("_#Hans")) {
                    return StringFormatter.format(language, "_CN")
                }

                adLocale = AdPlatformUtils.mapAdLocale(language, country)
            } else {
                adLocale = AdPlatformUtils.mapAdLocale(language, LanguageUtil.locale().country)
            }
            // A null mapping becomes an empty string, so callers never get null.
            return adLocale ?: ""

        }

        @JvmStatic
        fun getChannelName(context: Context): String {
            // Channel info is loaded lazily, only while the name is still empty.
            if (TextUtils.isEmpty(AppInfo.channelName)) {
                AppInfo.init(context)
            }
            return AppInfo.channelName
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
            // A missing config or a missing id list both mean the id is not in test mode.
            AdConfigManager.getInstance().globalConfig?.let {
                return it.testModeAdnId != null && it.testModeAdnId.contains(i)
            }

            return false
        }

        @JvmStatic
        fun createDataStore(name: String, serializer: f1.b_2<Any>?): g1.c_2 {
            return g1.c_2(
                name, serializer,
                g1.a_2.n,
                ql.i0_2.a(ql.y0_2.b + androidx.datastore.preferences.protobuf.l1_2.d())
            )
        }

        @JvmStatic
        fun setCloudSmithBean(s: String?, integer: Int?, integer2: Int?, bean: CloudSmithBean?) {
            CacheStore.put(
                bean,
                "key_could_smith_instance_id_${s}_$integer" + "_" + integer2
            )
        }

        @JvmStatic
        fun setCloudSmithV2Bean(s: String?, integer: Int?, integer2: Int?, bean: CloudSmithV2Bean?) {
            CacheStore.put(
                bean,
                "key_could_smith_v2_instance_id_${s}_$integer" + "_" + integer2
            )
        }

        @JvmStatic
        fun setInstanceEcpm(instanceId: Long, ecpm: Double) {
            // The key prefix must match getInstanceEcpm. Write failures are dropped, so a failed
            // write leaves the previous value.
            val buildKey = ActivityUtil.buildKey(instanceId, "key_instance_ecpm_pre_")
            try {
                CacheStore.getInstance().putDouble(ecpm, buildKey)
            } catch (_: java.lang.Exception) {
            }
        }
    }

    override fun a(value: s2.c0_2?) {
    }

    fun onDebugChanged(o: Any?) {
        // A null or non-Boolean value throws here. Every entry in the collection must be an
        // Activity, or the cast fails partway through.
        if (o as Boolean) {
            var iterator = com.blankj.utilcode.util.j_2.z.c().iterator()

            for (entry in iterator) {
                (entry as Activity).recreate()
            }
        }else{
            com.blankj.utilcode.util.b_2.b(false)
        }
    }

    override fun j() {}

    override fun n(id: Int, type: Int): s2.h0_2 = s2.k_2()

}
