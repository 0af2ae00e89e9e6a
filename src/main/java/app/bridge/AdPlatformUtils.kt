package app.bridge

import android.app.UiModeManager
import android.content.Context
import android.content.res.Resources

import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl

import adsession.ImpressionOwner
import adsession.MeasurementSession

import builtins.NullableWrapper

import callback.StartStopCallback

import com.facebook.internal.FeatureManager
import com.google.gson.Gson
import com.jalvator.ads.adapter.admob.AdMobAdPlatform
import com.jalvator.ads.adapter.facebook.FaceBookAdPlatform
import com.jalvator.ads.adapter.topon.ToponPlatform
import com.jalvator.ads.adapter.tradplus.TradplusPlatform
import com.jalvator.ads.optActualAd.impl.AdPlatform

import fbsdk.AdSessionTracker
import fbsdk.SessionManager

import instrument.ReportItem

import java.util.Locale
import java.util.SortedSet

import kotlin.reflect.KType

import modules.SerializerModule

import ordering.ComparatorSource
import ordering.NaturalOrder

import org.json.JSONArray

import serializers.SerializerCache
import serializers.SerializerResolver
import serializers.TypeSerializer

import stacktrace.StackTraceTrimmer

import app.session.StringFormatter

import typeinfo.TypeClasses

class AdPlatformUtils : StartStopCallback, StackTraceTrimmer {

    companion object {
        @JvmField
        var instance: AdPlatformUtils? = null
        @JvmField
        var gson: Gson? = null
        @JvmField
        var debugLogging: Boolean = false

        @JvmField
        var uiModeManager: UiModeManager? = null

        @JvmField
        var appName = ""
        @JvmField
        var appVersion = ""
        @JvmField
        var packageName = ""
        @JvmField
        var sdkId = ""

        /**
         * Both checks throw IllegalStateException. A session that was started and then finished
         * fails with the "finished" message.
         */
        @JvmStatic
        fun requireStarted(session: MeasurementSession) {
            check(session.isStarted) { "AdSession is not started" }
            requireNotFinished(session)
        }

        @JvmStatic
        fun requireNonNull(o: Any?, message: String) {
            // This throws IllegalArgumentException, not NullPointerException. It has no contract,
            // so callers get no smart cast afterwards.
            o ?: throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun requireNotFinished(session: MeasurementSession) {
            check(!session.isFinished) { "AdSession is finished" }
        }

        /**
         * Order matters. The database walk runs first, then the processor, then every scheduler.
         */
        @JvmStatic
        fun cancelWork(workManagerImpl: WorkManagerImpl, s: String) {
            val workDatabase: WorkDatabase = workManagerImpl.workDatabase
            val workSpecDao = workDatabase.workSpecDao()
            val dependencyDao = workDatabase.dependencyDao()

            // Cancels the work and, one by one, everything that depends on it
            val queue = arrayListOf(s)
            // The list is used as a stack, so dependents are walked depth-first. No visited set is
            // kept: an id reachable along two dependency paths is looked up and handled once per
            // path.
            while (queue.isNotEmpty()) {
                val id = queue.removeLast()

                val state = workSpecDao.getState(id)
                // SUCCEEDED and FAILED are left untouched. Every other state, CANCELLED included,
                // is passed to workSpecDao.setCancelledState.
                if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                    workSpecDao.setCancelledState(id)
                }
                // Dependents are queued even when this id has already finished, so they are still
                // reached through a succeeded or failed parent.
                queue.addAll(dependencyDao.getDependentWorkIds(id))
            }

            val processor = workManagerImpl.processor
            // The processor marks the id cancelled and removes its worker under its lock, then
            // interrupts that worker after the lock is released; 1 is the cancelled-by-app reason.
            processor.stopAndCancelWork(s, 1)
            val schedulers = workManagerImpl.schedulers
            // Only the root id s is passed to the schedulers; the dependents found above are not.
            for (scheduler in schedulers) {
                scheduler.cancel(s)
            }
        }

        @JvmStatic
        fun checkNotNegative(i: Int, name: String) {
            // Zero passes; only values below zero throw IllegalArgumentException.
            require(i >= 0) { "$name cannot be negative but was: $i" }
        }

        // The payload holds the platform's parameters separated by '#'
        @JvmStatic
        fun createAdPlatform(platform: Int, payload: String?): AdPlatform? {
            // Returns null when the code is unknown, the token count is wrong, the class or
            // constructor is missing, the constructor or a number parse throws, or the object is
            // not an AdPlatform. Every failure is printed and swallowed, never thrown. Codes 4,
            // 11, 25, 28, 29, 30, 32 and 33 ignore the payload entirely, so they are the only ones
            // that can succeed with a null or empty payload.
            var paramsArray = arrayOf<String>()
            if (!payload.isNullOrEmpty()) {
                // dropLastWhile strips only trailing empty tokens. "a#b#" gives ["a","b"], but
                // "a##b" gives ["a","","b"], which is size 3 and fails every size check. A payload
                // of just "#" gives an empty array.
                paramsArray = payload.split("#").dropLastWhile { it.isEmpty() }.toTypedArray()
            }
            var adPlatform: AdPlatform? = null
            when (platform) {
                1 -> {
                    // Code 1 needs exactly two tokens, and the second must parse as an Int.
                    // "abc#42" gives ("abc", 42). A non-numeric second token throws
                    // NumberFormatException, which the outer catch swallows.
                    if (paramsArray.size == 2) {
                        try {
                            val paramsInt = Integer.parseInt(paramsArray[1])
                            val param = paramsArray[0]
                            try {
                                // The class is looked up by name at run time. If it is absent,
                                // ClassNotFoundException is caught and the result stays null.
                                val c = Class.forName("com.jalvator.ads.adapter.pubmatic.PubMaticAdPlatform")
                                // javaPrimitiveType selects a constructor taking a primitive int,
                                // not Integer.
                                val constructor = c.getConstructor(String::class.java, Int::class.javaPrimitiveType)
                                val adPlatformObj =constructor?.newInstance(param, paramsInt)
                                // An object that does not implement AdPlatform is discarded, and
                                // null is returned.
                                if (adPlatformObj is AdPlatform) {
                                    adPlatform = adPlatformObj
                                }
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }


                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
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
                        // A direct class reference with newInstance needs a public no-argument
                        // constructor.
                        val adPlatformObj =AdMobAdPlatform::class.java.newInstance()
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
                            // Long::class.java is the primitive long class. If toLong fails on a
                            // non-numeric token, the catch swallows it and the result stays null.
                            val constructor = c.getConstructor(Long::class.java)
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
                        val adPlatformObj =FaceBookAdPlatform::class.java.newInstance()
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
                            val constructor = ToponPlatform::class.java.getConstructor(String::class.java, String::class.java)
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
                            t.printStackTrace()
                        }

                    }
                }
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
            // Codes not listed, such as 3, 8, 16, 18 and 27, return null.
            return adPlatform
        }

        @JvmStatic
        fun validateImpression(session: MeasurementSession) {
            // This throws IllegalStateException unless the impression owner is NATIVE.
            check(ImpressionOwner.NATIVE == session.configuration.impressionOwner) {
                "Impression event is not expected from the Native AdSession"
            }
        }

        // Interpolates each ARGB channel from startColor towards endColor by the ratio r
        @JvmStatic
        fun blendColors(r: Float, startColor: Int, endColor: Int): Int {
            // Worked example: start 0xFF000000, end 0xFFFFFFFF, r = 0.5. Alpha stays 255, and each
            // colour channel becomes 0 + (255 * 0.5).toInt() = 127, giving 0xFF7F7F7F. toInt
            // truncates toward zero, so start 255 to end 0 at 0.5 gives 255 - 127 = 128. r is not
            // clamped: outside 0..1 a channel leaves 0..255 and overlaps its neighbours after shl
            // and or.
            val sA = startColor shr 24 and 0xff
            val sR = startColor shr 16 and 0xff
            val sG = startColor shr 8 and 0xff
            val sB = startColor and 0xff
            return ((sA + (((endColor shr 24 and 0xff) - sA) * r).toInt()) shl 24) or
                ((sR + (((endColor shr 16 and 0xff) - sR) * r).toInt()) shl 16) or
                ((sG + (((endColor shr 8 and 0xff) - sG) * r).toInt()) shl 8) or
                (sB + (r * ((endColor and 0xff) - sB)).toInt())
        }

        @JvmStatic
        fun analyzeStackTrace(th: Throwable?) {
            // This is a no-op unless debugLogging is on and a throwable is given.
            if (debugLogging && th != null) {
                val facebookLibs = HashSet<String>()
                val stackTrace = th.stackTrace
                for (el in stackTrace) {
                    val className = el.className
                    // The feature is the first one with a class name prefix matching the frame;
                    // FeatureManager keeps the prefix table.
                    val feature = FeatureManager.getFeature(className)
                    if (feature != FeatureManager.Feature.Unknown) {
                        // The key is the feature's toString followed by "FBSDKFeature". apply()
                        // writes the preference asynchronously.
                        val key = "${feature}FBSDKFeature"

                        SessionManager.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", Context.MODE_PRIVATE)
                            .edit().putString(key, "15.0.2").apply()
                        // A HashSet keeps each feature once however many frames hit it, so the
                        // JSON array order is not fixed.
                        facebookLibs.add(feature.toString())
                    }
                }
                // Nothing is saved unless reporting is enabled and at least one frame matched a
                // feature.
                if (AdSessionTracker.isReportingEnabled() && facebookLibs.isNotEmpty()) {
                    val arr = JSONArray(facebookLibs)
                    val reportItem = ReportItem()
                    reportItem.type = ReportItem.Type.Analysis
                    // The timestamp is in whole seconds, so a value of 1234 gives
                    // "analysis_log_1234.json". Two reports in the same second get the same file
                    // name.
                    reportItem.timestamp = System.currentTimeMillis() / 1000
                    val timee = reportItem.timestamp.toString()
                    reportItem.features = arr
                    reportItem.fileName = StringBuffer().apply {
                            append("analysis_log_")
                            append(timee)
                            append(".json")
                    }.toString()
                    reportItem.save()
                }

            }
        }

        @JvmStatic
        fun getLocaleTag(): String {
            // Configuration.locales needs API level 24.
            val configuration = Resources.getSystem().configuration
            var locale: Locale? = configuration.locales[0]
            val localeList = configuration.locales
            if (localeList.size() > 0) {
                locale = localeList[0]
            }

            // Locale.language is never null; a locale with no language gives an empty string. So
            // the "" fallback is reached only when no locale was found.
            if (locale != null) {
                val language = locale.language
                val country = locale.country
                val languageTag: String?
                if (!"zh".equals(language, ignoreCase = true)) {
                    languageTag = mapLocale(language, country)
                } else {
                    val script = locale.script
                    if (script.equals("hans", ignoreCase = true)) {
                        return StringFormatter.concat(language, "_CN")
                    } else if (script.equals("hant", ignoreCase = true)) {
                        return StringFormatter.concat(language, "_TW")
                    } else {
                        languageTag = mapLocale(language, country)
                    }
                }
                if (languageTag != null) {
                    return languageTag
                }
            }
            return ""
        }

        @JvmStatic
        fun hasSameComparator(comparator: Comparator<*>, collection: Collection<*>): Boolean {
            val otherComparator: Comparator<*>?
            if (collection is SortedSet<*>) {
                // A sorted set without a comparator uses the natural order
                otherComparator = collection.comparator() ?: NaturalOrder.INSTANCE
            } else {
                // Collections that are neither a SortedSet nor a ComparatorSource never match.
                if (collection !is ComparatorSource) {
                    return false
                }
                otherComparator = collection.comparator()
            }
            // Comparators are compared with equals, not by identity.
            return comparator == otherComparator
        }

        @JvmStatic
        fun mapLocale(originLang: String?, country: String?): String? {
            // Country matches are case-sensitive for the region list and for zh, but
            // case-insensitive for pt, es and pa. An unmatched pair keeps the language: "pt" with
            // "PT" stays "pt", "zh" with "HK" stays "zh", and "pa" with "GB" stays "pa".
            var newStr = originLang
            if ("pt" == originLang) {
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
                if ("CN" == country) {
                    newStr = "zh_CN"
                } else if ("TW" == country) {
                    newStr = "zh_TW"
                }
            } else if ("es" == originLang) { // 西语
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
                newStr = "ru"
            } else if ("pa" == originLang) {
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
            // The country test runs before any language test, so every listed country maps to "ru"
            // whatever the language. For example, "uk" with "UA" gives "ru", and "en" with "KZ"
            // gives "ru". Unlike mapLocale, UA is in this list.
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
                return "uk"
            } else if ("pt" == originLang) { // 葡萄牙文
                // Every "pt" becomes "pt_br" and every "es" becomes "es_la" here, whatever the
                // country. A "zh" outside CN and TW falls through and is returned as "zh".
                return "pt_br"
            } else if ("es" == originLang) { // 西语
                return "es_la"
            } else {
                // A null language with an unlisted country returns null.
                return originLang
            }
        }

        @JvmStatic
        fun SerializerModule.constructSerializerForGivenTypeArgs(
            type: KType,
            failOnMissingTypeArgSerializer: Boolean,
        ): TypeSerializer? {
            val kClass = TypeClasses.classOf(type)
            val isNullable = type.isMarkedNullable
            // Star projections throw IllegalArgumentException before any cache is consulted.
            val args = type.arguments.map { projection ->
                projection.type ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $type")
            }
            val serializer: TypeSerializer?
            if (args.isEmpty()) {
                serializer = if (!isNullable) SerializerCache.nonNullCache.get(kClass) else SerializerCache.nullableCache.get(kClass)
            } else {
                val result = if (!isNullable) {
                    SerializerCache.nonNullParametrizedCache.get(kClass, args)
                } else {
                    SerializerCache.nullableParametrizedCache.get(kClass, args)
                }
                // With failOnMissingTypeArgSerializer true, a failed cache lookup becomes null and
                // the contextual path below is still tried. With it false, a failed lookup ends
                // the whole call with null.
                serializer = if (failOnMissingTypeArgSerializer) result.getOrNull() else result.getOrElse { return null }
            }
            // Cache hits are returned as stored. NullableWrapper is applied only to results from
            // the fallback path.
            if (serializer != null) {
                return serializer
            }
            val wrapSerializerOrAbsent: TypeSerializer? = if (args.isEmpty()) {
                this.getContextual(kClass, emptyList())
            } else {
                // If any type argument has no serializer, the result is null.
                val serializers = SerializerResolver.typeArgumentSerializers(this, args, failOnMissingTypeArgSerializer) ?: return null
                // The built-in parametrized serializer wins. The contextual one is asked only when
                // no built-in matches, and it gets the resolved argument serializers.
                SerializerResolver.builtinParametrizedSerializer(kClass, args, serializers) ?: this.getContextual(kClass, serializers)
            }
            return if (wrapSerializerOrAbsent == null) null else if (isNullable) NullableWrapper.nullable(wrapSerializerOrAbsent) else wrapSerializerOrAbsent
        }
    }

    // Keeps the first and the last 512 frames of stack traces longer than 1024 frames
    override fun trimStackTrace(stack: Array<StackTraceElement>): Array<StackTraceElement> {
        // Worked example: 1500 frames keep indices 0..511 and 988..1499. Exactly 1024 frames or
        // fewer return the same array, not a copy. 1025 frames keep 0..511 and 513..1024, so only
        // index 512 is dropped. The two copies fill all 1024 slots, so no null is left when the
        // array is cast back.
        if (stack.size <= 1024) return stack
        val newStack = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stack, 0, newStack, 0, 512)
        System.arraycopy(stack, stack.size - 512, newStack, 512, 512)
        @Suppress("UNCHECKED_CAST")
        return newStack as Array<StackTraceElement>
    }

    /**
     * Both lifecycle callbacks are no-ops.
     */
    override fun onStart() {

    }
    override fun onStop() {

    }

}
