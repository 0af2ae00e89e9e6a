/*
 * Holds static helpers for an ad layer: argument checks, a factory that turns a numeric platform
 * code and a '#'-separated payload into an AdPlatform, an ARGB color blend, and mapping of locales
 * to language tags. The factory loads nearly every concrete platform class by name at run time. A
 * class missing from the build therefore yields null instead of a link failure. getLocaleTag reads
 * the system locale and passes most locales to mapLocale. mapAdLocale is a separate mapping with
 * its own rule order, and getLocaleTag does not use it. The companion also declares shared mutable
 * settings, such as Gson, app identity and URLs, that no function in this class reads or writes.
 */
package app.bridge

import android.app.UiModeManager
import android.content.Context
import android.content.res.Resources

import com.google.gson.Gson
import com.jalvator.ads.adapter.tradplus.TradplusPlatform
import com.jalvator.ads.optActualAd.impl.AdPlatform

import java.util.Locale

class AdPlatformUtils {

    companion object {
        /**
         * Shared instance slot that nothing in this class assigns, so it stays null until a caller
         * sets it, and readers must handle null.
         */
        @JvmField
        var instance: AdPlatformUtils? = null
        /**
         * Shared Gson slot, null until assigned. Like the other companion fields, it is a plain
         * mutable static, and reads and writes carry no synchronization of their own.
         */
        @JvmField
        var gson: Gson? = null
        @JvmField
        var debugLogging: Boolean = false

        /**
         * Slot for the system UiModeManager, declared here but not consulted by any function in
         * this class.
         */
        @JvmField
        var uiModeManager: UiModeManager? = null

        /**
         * These identity strings start empty and only hold values, so any code that needs real
         * values must assign them before reading.
         */
        @JvmField
        var appName = ""
        @JvmField
        var appVersion = ""
        @JvmField
        var packageName = ""
        @JvmField
        var sdkId = ""

        /**
         * Release and debug endpoints are kept as separate pairs for ads and for events, and this
         * class never chooses between them.
         */
        @JvmField
        var releaseAdUrl = ""
        @JvmField
        var debugAdUrl = ""
        @JvmField
        var releaseEventUrl = ""
        @JvmField
        var debugEventUrl = ""

        /**
         * Unlike java.util.Objects.requireNonNull, this throws IllegalArgumentException rather
         * than NullPointerException and returns nothing, so callers cannot chain the checked
         * value.
         */
        @JvmStatic
        fun requireNonNull(o: Any?, message: String) {
            o ?: throw IllegalArgumentException(message)
        }

        /**
         * Zero passes and only strictly negative values fail: checkNotNegative(-3, "count") throws
         * IllegalArgumentException with the message "count cannot be negative but was: -3".
         */
        @JvmStatic
        fun checkNotNegative(i: Int, name: String) {
            require(i >= 0) { "$name cannot be negative but was: $i" }
        }

        // The payload holds the platform's parameters separated by '#'
        @JvmStatic
        fun createAdPlatform(platform: Int, payload: String?): AdPlatform? {
            // The result is null when the code is unknown, the part count does not fit the branch,
            // or loading, constructing or parsing fails. Failures are printed, never rethrown. A
            // null or empty payload leaves this array empty, and then only codes 4, 11, 25, 28,
            // 29, 30, 32 and 33, which ignore the payload, can succeed.
            var paramsArray = arrayOf<String>()
            if (!payload.isNullOrEmpty()) {
                // Trailing empty parts are dropped but leading and inner ones are kept. "key#12#"
                // gives ["key","12"] and "key##" gives ["key"], while "#key" gives ["","key"],
                // which still counts as two parts.
                paramsArray = payload.split("#").dropLastWhile { it.isEmpty() }.toTypedArray()
            }
            // Stays null unless a branch builds an object that really implements AdPlatform. The
            // is-check below also keeps a loaded class of an unrelated type from being returned.
            var adPlatform: AdPlatform? = null
            when (platform) {
                // Needs exactly two parts, the second one an integer: the payload "abc#7" calls
                // the (String, int) constructor with "abc" and 7.
                1 -> {
                    if (paramsArray.size == 2) {
                        try {
                            // A NumberFormatException here, for example from "abc#x", is outside
                            // the inner try, so the outer catch handles it and the result stays
                            // null.
                            val paramsInt = Integer.parseInt(paramsArray[1])
                            val param = paramsArray[0]
                            try {
                                // The class is loaded by name at run time. If it is absent from
                                // the build, ClassNotFoundException is caught below and the result
                                // is null.
                                val c = Class.forName("com.jalvator.ads.adapter.pubmatic.PubMaticAdPlatform")
                                // javaPrimitiveType selects a constructor taking a primitive int.
                                // A constructor declared with a boxed Integer would not match, and
                                // NoSuchMethodException would be thrown.
                                val constructor = c.getConstructor(String::class.java, Int::class.javaPrimitiveType)
                                // Any exception thrown inside the constructor arrives wrapped in
                                // InvocationTargetException, which the Throwable catch absorbs.
                                val adPlatformObj =constructor?.newInstance(param, paramsInt)
                                if (adPlatformObj is AdPlatform) {
                                    adPlatform = adPlatformObj
                                }
                            } catch (t: Throwable) {
                                // Catching Throwable also swallows Errors such as
                                // NoClassDefFoundError or ExceptionInInitializerError raised while
                                // loading the class.
                                t.printStackTrace()
                            }


                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // One-part codes like this one pass the whole payload as the single String
                // argument. A payload such as "a#b" has two parts and is rejected without any
                // message.
                2 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.pubnative.PubNativeAdPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                4 -> {
                    try {
                        // Codes without a part check call the public no-arg constructor and ignore
                        // the payload completely, even when one is supplied.
                        val adPlatformObj = Class.forName("com.jalvator.ads.adapter.admob.AdMobAdPlatform").newInstance()
                        if (adPlatformObj is AdPlatform) {
                            adPlatform = adPlatformObj
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }

                }
                5 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.smaato.SmaatoAdPlatform")
                            // In Kotlin, Long::class.java is the primitive long class, so this
                            // matches a (long) constructor; "123456" becomes 123456L.
                            val constructor = c.getConstructor(Long::class.java)
                            // toLong runs inside the try, so a payload like "12ab" throws a
                            // NumberFormatException that is caught and printed, leaving the result
                            // null.
                            val adPlatformObj =constructor?.newInstance(param.toLong())
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                6 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.pangle.PangleAdPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                7 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.iron.IronAdPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                // The part count selects the class. One part builds this branch's class, and two
                // parts build the same class, with the same constructor, as code 14.
                9 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.applovin.ApplovinAdPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    } else if (paramsArray.size == 2) {
                        // The two parts are passed in order as the two String arguments, so "x#y"
                        // calls the constructor with "x" and then "y".
                        val param1 = paramsArray[0]
                        val param2 = paramsArray[1]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.mintegral.MintegralAdPlatform")
                            val constructor = c.getConstructor(String::class.java,String::class.java)
                            val adPlatformObj =constructor?.newInstance(param1,param2)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                // Shares its class with the two-part form of code 9. Any part count other than two
                // returns null.
                14 -> {
                    if (paramsArray.size == 2) {
                        val param1 = paramsArray[0]
                        val param2 = paramsArray[1]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.mintegral.MintegralAdPlatform")
                            val constructor = c.getConstructor(String::class.java,String::class.java)
                            val adPlatformObj =constructor?.newInstance(param1,param2)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                // Arm order in this when has no effect because each arm is a distinct constant;
                // listing 14 before 10 changes nothing.
                10 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.unity.UnityAdPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                11 -> {
                    try {
                        val adPlatformObj =Class.forName("com.jalvator.ads.adapter.facebook.FaceBookAdPlatform").newInstance()
                        if (adPlatformObj is AdPlatform) {
                            adPlatform = adPlatformObj
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }

                }
                12 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.vungle.VungleAdPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                13 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]

                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.inmobi.InMobiAdPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                15 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]

                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.tapjoy.TapJoyPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }

                // Values with no arm, such as 16, 18 and 27, fall to the empty else and return
                // null.
                17 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.fyber.FyberPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                19 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.bigo.BigoPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                20 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.max.MaxPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                21 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.line.LineAdPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }

                22 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            // Unlike the other branches, this one names the imported platform
                            // class directly, so the class is linked at compile time and must be
                            // on the classpath. Only the constructor lookup and the call are
                            // reflective.
                            val constructor = TradplusPlatform::class.java.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                23 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.hisavana.HiSavanaAdPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                // Needs exactly two parts. A three-part payload such as "a#b#c" returns null
                // rather than dropping the extra part.
                24 -> {
                    if (paramsArray.size == 2) {
                        val param1 = paramsArray[0]
                        val param2 = paramsArray[1]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.helium.HeliumPlatform")
                            val constructor = c.getConstructor(String::class.java,String::class.java)
                            val adPlatformObj =constructor?.newInstance(param1,param2)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                25 -> {
                    try {
                        val adPlatformObj = Class.forName("com.jalvator.ads.adapter.mytarget.MyTargetAdPlatform").newInstance()
                        if (adPlatformObj is AdPlatform) {
                            adPlatform = adPlatformObj
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }

                }
                26 -> {
                    if (paramsArray.size == 2) {
                        val param1 = paramsArray[0]
                        val param2 = paramsArray[1]
                        try {
                            // getConstructor throws NoSuchMethodException when no (String, String)
                            // constructor exists, and the catch below handles that like any other
                            // failure.
                            val constructor = Class.forName("com.jalvator.ads.adapter.topon.ToponPlatform").getConstructor(String::class.java, String::class.java)
                            if (constructor != null) {
                                val adPlatformObj =constructor?.newInstance(param1,param2)
                                if (adPlatformObj is AdPlatform) {
                                    adPlatform = adPlatformObj
                                }
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }

                // Because this code takes no payload, even malformed payload text cannot make it
                // fail; only a missing class or a throwing constructor can.
                28 -> {
                    try {
                        val adPlatformObj = Class.forName("com.jalvator.ads.adapter.a4g.A4GAdPlatform").newInstance()
                        if (adPlatformObj is AdPlatform) {
                            adPlatform = adPlatformObj
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    }
                29 -> {
                    try {
                        val adPlatformObj = Class.forName("com.jalvator.ads.adapter.gam.GAMAdPlatform").newInstance()
                        if (adPlatformObj is AdPlatform) {
                            adPlatform = adPlatformObj
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }

                }
                30 -> {

                    try {
                        val adPlatformObj = Class.forName("com.jalvator.ads.adapter.kwai.KwaiAdPlatform").newInstance()
                        if (adPlatformObj is AdPlatform) {
                            adPlatform = adPlatformObj
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }

                }
                31 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.startio.StartioAdPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                32 -> {

                    try {
                        val adPlatformObj = Class.forName("com.jalvator.ads.adapter.reklamup.RekLamupAdPlatform").newInstance()
                        if (adPlatformObj is AdPlatform) {
                            adPlatform = adPlatformObj
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }

                }
                33 -> {

                    try {
                        val adPlatformObj = Class.forName("com.jalvator.ads.adapter.yandex.YandexAdPlatform").newInstance()
                        if (adPlatformObj is AdPlatform) {
                            adPlatform = adPlatformObj
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }

                }
                34 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.amazon.AmazonAdPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            // The printed stack trace is the only record of why creation failed.
                            // The caller sees nothing but a null return.
                            t.printStackTrace()
                        }

                    }
                }
                // The single part reaches the constructor exactly as split, with no trimming, so
                // surrounding spaces are passed on unchanged.
                35 -> {
                    if (paramsArray.size == 1) {
                        val param = paramsArray[0]
                        try {
                            val c= Class.forName("com.jalvator.ads.adapter.zmaticoo.ZmaticooAdPlatform")
                            val constructor = c.getConstructor(String::class.java)
                            val adPlatformObj =constructor?.newInstance(param)
                            if (adPlatformObj is AdPlatform) {
                                adPlatform = adPlatformObj
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }

                    }
                }
                else -> {}
            }
            // Exactly one arm runs, and it assigns adPlatform at most once, so this is either the
            // single built instance or null.
            return adPlatform
        }

        // Interpolates each ARGB channel from startColor towards endColor by the ratio r
        @JvmStatic
        fun blendColors(r: Float, startColor: Int, endColor: Int): Int {
            // Each channel is shifted down and then masked with 0xff, so the sign of a high alpha
            // does not leak into the value: 0xFF000000 shr 24 is -1, and the mask turns it into
            // 255.
            val sA = startColor shr 24 and 0xff
            val sR = startColor shr 16 and 0xff
            val sG = startColor shr 8 and 0xff
            val sB = startColor and 0xff
            // Each channel becomes start + (end - start) * r, truncated toward zero by toInt and
            // shifted back into place. With r = 0.5, start 0xFF000000 and end 0xFFFFFFFF, alpha
            // stays 255 and each color becomes (255 * 0.5).toInt() = 127, giving 0xFF7F7F7F. r = 0
            // returns startColor and r = 1 returns endColor. Nothing clamps, so r outside 0..1 can
            // push a channel out of 0..255 and into the neighboring channel's bits.
            return ((sA + (((endColor shr 24 and 0xff) - sA) * r).toInt()) shl 24) or
                ((sR + (((endColor shr 16 and 0xff) - sR) * r).toInt()) shl 16) or
                ((sG + (((endColor shr 8 and 0xff) - sG) * r).toInt()) shl 8) or
                (sB + (r * ((endColor and 0xff) - sB)).toInt())
        }

        @JvmStatic
        fun getLocaleTag(): String {
            // Reads the system-wide configuration rather than an app Context, so a locale override
            // applied to a Context does not affect the result.
            val configuration = Resources.getSystem().configuration
            var locale: Locale? = configuration.locales[0]
            val localeList = configuration.locales
            if (localeList.size() > 0) {
                locale = localeList[0]
            }

            if (locale != null) {
                val language = locale.language
                val country = locale.country
                val languageTag: String?
                if (!"zh".equals(language, ignoreCase = true)) {
                    languageTag = mapLocale(language, country)
                } else {
                    // A locale with no script matches neither check and falls through to
                    // mapLocale, where the country decides. zh-Hant-HK gives "zh_TW", while zh_HK
                    // without a script becomes mapLocale("zh","HK") and stays "zh".
                    val script = locale.script
                    if (script.equals("hans", ignoreCase = true)) {
                        return language + "_CN"
                    } else if (script.equals("hant", ignoreCase = true)) {
                        return language + "_TW"
                    } else {
                        languageTag = mapLocale(language, country)
                    }
                }
                // mapLocale returns null only for a null language, and Locale.getLanguage does not
                // return null, so the empty fallback below is reached only when there is no
                // locale.
                if (languageTag != null) {
                    return languageTag
                }
            }
            return ""
        }

        @JvmStatic
        fun mapLocale(originLang: String?, country: String?): String? {
            // Starts from the input, so a language without a rule, such as "fr", comes back
            // unchanged. A null language gives null unless the country is in the Russian-region
            // list.
            var newStr = originLang
            // Checks run top to bottom and the first matching language wins. The country-based
            // Russian rule below therefore covers only languages not caught earlier: ("kk","KZ")
            // gives "ru", but ("es","KZ") stays "es".
            if ("pt" == originLang) {
                // Only Brazil gets "pt_br"; Portuguese for any other country, such as ("pt","PT"),
                // stays "pt".
                if ("BR".equals(country, ignoreCase = true)) {
                    newStr = "pt_br"
                }
            } else if ("in" == originLang) {
                newStr = "id"
            } else if ("ar" == originLang) {
                newStr = "arb"
            } else if ("ko" == originLang) { // 韩文
                newStr = "kr"
            } else if ("ja" == originLang) { // 日文
                newStr = "jp"
            } else if ("vi" == originLang) { // 越南文
                newStr = "vn"
            } else if ("zh" == originLang) {    //中文
                // Countries other than CN and TW, such as HK, leave Chinese as plain "zh". The
                // country test here is case-sensitive.
                if ("CN" == country) {
                    newStr = "zh_CN"
                } else if ("TW" == country) {
                    newStr = "zh_TW"
                }
            } else if ("es" == originLang) { // 西语
                // Only the US maps Spanish to "es_la", so ("es","MX") stays "es". Language
                // comparisons in this function are case-sensitive, apart from "ru", while most
                // country comparisons ignore case.
                if ("US".equals(country, ignoreCase = true)) {
                    newStr = "es_la"
                }
            } else if ("AM" == country
                // 俄语区国家（AM：亚美尼亚，AZ：阿塞拜疆，BY：白俄罗斯，GE：格鲁吉亚，KG：吉尔吉斯斯坦，KZ：哈萨克斯坦，TJ：塔吉克斯坦，TM：土库曼斯坦），语言为俄罗斯语
                || "GE" == country
                || "TJ" == country // 塔吉克斯坦
                || "KZ" == country //哈萨克斯坦
                || "BY" == country //白俄罗斯
                || "AZ" == country // 阿塞拜疆
                || "TM" == country //土库曼斯坦
                || "KG" == country // 吉尔吉斯斯坦
                || "ru".equals(originLang, ignoreCase = true)
            ) {     // 俄文
                // Any language in the listed countries becomes "ru". UA is not in this list, so
                // ("uk","UA") stays "uk".
                newStr = "ru"
            } else if ("pa" == originLang) {
                // Punjabi gets a country suffix only for PK and IN; for any other country it stays
                // "pa".
                if ("PK".equals(country, ignoreCase = true)) {
                    newStr = "pa_PK"
                } else if ("IN".equals(country, ignoreCase = true)) {
                    newStr = "pa_IN"
                }
            } else if ("iw" == originLang) {
                newStr = "he"
            }
            return newStr
        }


        @JvmStatic
        fun mapAdLocale(originLang: String?, originCountry: String?): String? {
            // Country rules come first here, so any language in a listed country, including UA,
            // yields "ru": ("en","UA") gives "ru", whereas mapLocale leaves ("uk","UA") as "uk".
            if ("AM" == originCountry // 亚美尼亚
                || "GE" == originCountry // 格鲁吉亚
                || "UA" == originCountry // 乌克兰
                || "TJ" == originCountry // 塔吉克斯坦
                || "KZ" == originCountry //哈萨克斯坦
                || "BY" == originCountry //白俄罗斯
                || "AZ" == originCountry // 阿塞拜疆
                || "TM" == originCountry //土库曼斯坦
                || "KG" == originCountry // 吉尔吉斯斯坦
                || "ru".equals(originLang, ignoreCase = true)
            ) {     // 俄文
                return "ru"
            } else if ("zh" == originLang && "CN" == originCountry) {
                return "zh_CN"
            } else if ("zh" == originLang && "TW" == originCountry) {
                return "zh_TW"
            } else if ("ko" == originLang) { // 韩文
                return "kr"
            } else if ("in" == originLang) {
                return "id"
            } else if ("ja" == originLang) { // 日文
                return "jp"
            } else if ("ar" == originLang) {
                return "arb"
            } else if ("vi" == originLang) { // 越南文
                return "vn"
            } else if ("ua" == originLang) { // 乌克兰文
                // The language is compared with "ua", so a locale whose language is "uk" does not
                // match here and is returned unchanged by the final branch.
                return "uk"
            } else if ("pt" == originLang) { // 葡萄牙文
                // Unlike mapLocale, Portuguese and Spanish are mapped whatever the country:
                // ("pt","PT") gives "pt_br" and ("es","ES") gives "es_la".
                return "pt_br"
            } else if ("es" == originLang) { // 西语
                return "es_la"
            } else {
                // Unmatched languages pass through, including "iw" and "pa", which mapLocale
                // rewrites but this function does not. A null language with an unlisted country
                // returns null.
                return originLang
            }
        }

    }

}
