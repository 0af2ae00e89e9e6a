/*
 * Records app analytics: it sets up the analytics manager with stored settings and a periodic
 * flush, then sends named events to it and to Firebase, and turns ad revenue into threshold events
 * for Firebase and AppsFlyer. initialize must run first; it reads ConfigProvider values, mirrors
 * each setting into MmkvStore, loads cached reports once and schedules a flush every 60 seconds.
 * Each logging method first checks blockedEvents through isBlocked, so one list can silence both
 * the manager and Firebase. Revenue tracking keeps its running totals in Prefs, so totals survive
 * restarts.
 */
package app.core

import analytics2.AnalyticsManager
import analytics2.EventConfig
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.account.AccountAuthActivity
import common.AdLogger
import app.device.AppInfo
import app.device.MmkvStore
import app.eventreport.ReportCallbackAdapter
import app.eventreport.ReportManager
import app.event.InteractReporter as InteractEvent
import app.ids.ConfigProvider
import app.settings.ToggleFlag
import language.LanguageUtils
import sender.EventSender
import com.facebook.FacebookSdk
import event.EventMode
import eventreport.ReportExecutor
import viewmodel.SharedViewModelStore
import kotlinx.coroutines.launch
import app.scope.AppScope
import app.util2.CommonUtils
import app.util2.Prefs
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dravelin.bibledailyverse.base.Ktx
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

object AnalyticsTracker {
    /**
     * Thread-safe list of event names to drop, checked by isBlocked before any logging. Contains
     * can run while another thread adds to it.
     */
    @JvmField
    val blockedEvents = CopyOnWriteArrayList<String>()

    @JvmStatic
    fun startSession() {
        // Facebook's auto-init setting (stored, guarded by its crash shield) and full initialization.
        FacebookSdk.setAutoInitEnabled(true)
        // The user is past the first launch: the guest login and the push token upload may start.
        AppScope.launch {
            // Runs inside an AppScope coroutine; if getEventViewModel returns null, nothing is
            // posted.
            SharedViewModelStore.getEventViewModel()?.postEvent(EventMode.Common.isSticky, ToggleFlag::class.java.name, ToggleFlag(true))
        }
    }

    @JvmStatic
    fun initialize(context: Application) {
        // All URLs, ids and keys below come from this binder.
        val cfg = RequestCancelController.moduleBinder
        
        AdLogger.debugEnabled = false
        // MmkvStore is initialized with the Application here and again below with the app context
        // from AppInfo.
        MmkvStore.initialize(context)
        
        // The stored flag decides the first-launch path: if it is set, the manager is marked ready
        // and a session starts; if not, firstLaunch stays true and no session starts yet.
        val booted = AccountAuthActivity.getFlag("first_interact_booted")
        AnalyticsManager.ready = booted
        if (!booted) {
            AnalyticsManager.firstLaunch = true
        }
        if (booted) {
            startSession()
        }
        
        val manager = AnalyticsManager.instance
        // The scheduler is attached before any settings are read, so events sent during the
        // language check below go through this sender.
        manager.scheduler = EventSender()
        
        val analysisUrl = cfg.getUrl(ConfigProvider.ConfigKey.DATA_STATISTICS_URL)
        val language = LanguageUtils.getLanguage()
        
        val channel = CommonUtils.helpers.getChannel()
        // toInt throws NumberFormatException if the configured id is not numeric, so this value
        // must be an integer string.
        val appId = cfg.getUrl(ConfigProvider.ConfigKey.ANALYSIS_APP_ID).toInt()
        val appKey = cfg.getUrl(ConfigProvider.ConfigKey.ANALYSIS_APP_KEY)
        val appContext = AppInfo.getAppContext(context)
        
        manager.appContext = appContext
        MmkvStore.initialize(appContext)
        
        val eventConfig = EventConfig.INSTANCE
        eventConfig.appId = appId
        // A zero id is not stored, and a failing write is swallowed so startup continues.
        if (appId != 0 && !TextUtils.isEmpty("event_app_id")) {
            try {
                MmkvStore.getMmkv().encode("event_app_id", appId)
            } catch (t: Throwable) {
                // Storage failures are ignored
            }
        }
        
        eventConfig.appKey = appKey
        if (!TextUtils.isEmpty(appKey)) {
            MmkvStore.putString("event_app_key", appKey)
        }
        
        eventConfig.eventUrl = analysisUrl
        if (!TextUtils.isEmpty(analysisUrl)) {
            MmkvStore.putString("event_url", analysisUrl)
        } else {
            // The empty URL is still assigned to the config; only the persisted copy is skipped.
            Log.e("AppAnalysis", "URL can't be null!")
        }
        
        eventConfig.coreUrl = null
        if (!TextUtils.isEmpty(null)) {
            MmkvStore.putString("event_core_url", null)
        }
        
        eventConfig.language = language
        if (!TextUtils.isEmpty(language)) {
            // The old language is read before it is overwritten, so the comparison below sees the
            // previous launch's value.
            val savedLanguage = MmkvStore.getString("event_language")
            MmkvStore.putString("event_language", language)
            // A changed language resets the stored interaction and launch times
            if (!TextUtils.isEmpty(savedLanguage) && savedLanguage != eventConfig.language) {
                // Both keys are scoped to the current user id, so only this user's times are
                // cleared.
                AccountAuthActivity.remove("event_interact_time_l_" + EventConfig.INSTANCE.getUserId())
                AccountAuthActivity.remove("event_launch_time_" + EventConfig.INSTANCE.getUserId())
                // On a first launch no interact event is sent, since the launch path already
                // covers it.
                if (!AnalyticsManager.firstLaunch) {
                    manager.sendEvent(InteractEvent.create())
                }
            }
        }
        
        eventConfig.channel = channel
        if (!TextUtils.isEmpty(channel)) {
            MmkvStore.putString("event_channel", channel)
        }
        
        eventConfig.gameId = ""
        if (!TextUtils.isEmpty("")) {
            MmkvStore.putString("event_game_id", "")
        }
        
        // The manager is initialized only after every EventConfig field is set.
        manager.init(appContext)
        
        val reportManager = ReportManager.instance
        // The static flag makes cached events load at most once per process, even if initialize is
        // called again; the load runs on the report executor, not on the caller's thread.
        if (ReportManager.initialized) {
            Log.e("EventCache", "EventController has init: ")
        } else {
            ReportManager.initialized = true
            reportManager.executor.submit(Runnable { reportManager.loadCachedEvents(appContext) })
        }
        
        // Replaces the event name list on each call instead of merging into it.
        // The host names no activities to leave out of the interact events (BibleRepository has no
        // such list).
        val eventNames = emptyList<String>()
        // Clearing before addAll replaces the list, so repeated calls do not pile up entries.
        manager.activeActivities.apply {
            clear()
            addAll(eventNames)
        }
        
        val task = manager.scheduledTask
        // A new flush task is scheduled only when none exists or the old one is done, so repeated
        // initialize calls never run two flush loops. It fires first after 60 s, then every 60 s.
        if (task == null || task.isDone) {
            val runnable = Runnable { manager.flush() }
            manager.scheduledTask = ReportExecutor.executor.scheduleAtFixedRate(runnable, 60000L, 60000L, TimeUnit.MILLISECONDS)
        }
    }

    @JvmStatic
    fun isBlocked(event: String?, subEvent: String?): Boolean {
        // Either name on the list blocks the event; a null name is never looked up.
        if (event != null && blockedEvents.contains(event)) return true
        return subEvent != null && blockedEvents.contains(subEvent)
    }

    @JvmStatic
    fun logEvent2(eventName: String) {
        // The manager gets no extra payload, and Firebase gets an empty bundle through
        // logFirebaseEvent.
        if (isBlocked(eventName, null)) return
        
        AnalyticsManager.instance.recordEvent(eventName, null, false)
        logFirebaseEvent(eventName)
    }

    @JvmStatic
    fun logEventWithSubId(eventName: String, subId: String?) {
        if (subId == null) {
            logEvent2(eventName)
            return
        }
        
        // For example, eventName "share" and subId "verse" give "share_verse"; the event is
        // dropped if either "share" or "share_verse" is blocked.
        val eventWithSub = "${eventName}_$subId"
        if (isBlocked(eventName, eventWithSub)) return
        
        val event = JsonObject()
        event.addProperty("sub_behavior_id", eventWithSub)
        
        // The manager records the base name with the joined name as sub_behavior_id; Firebase gets
        // the same pair as a bundle.
        AnalyticsManager.instance.recordEvent(eventName, event, false)
        logFirebaseEventWithSubId(eventName, eventWithSub)
    }

    @JvmStatic
    fun logEventWithBundle(event: ReportCallbackAdapter, eventName: String, bundle: Bundle) {
        // Only eventName is checked against the block list; the adapter event is sent to the
        // manager unchanged.
        if (isBlocked(eventName, null)) return
        
        AnalyticsManager.instance.sendEvent(event)
        
        val firebaseAnalytics = FirebaseAnalytics.getInstance(Ktx.appContext())
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun logFirebaseEvent(eventName: String) {
        if (isBlocked(eventName, null)) return
        
        val firebaseAnalytics = FirebaseAnalytics.getInstance(Ktx.appContext())
        val bundle = Bundle()
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun logFirebaseEventWithSubId(eventName: String, subId: String) {
        if (isBlocked(eventName, subId)) return
        
        val bundle = Bundle()
        bundle.putString("sub_behavior_id", subId)
        
        val firebaseAnalytics = FirebaseAnalytics.getInstance(Ktx.appContext())
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun logAppsFlyerAdImpression(info: AdRevenueData) {
        // A linked map keeps the revenue and currency keys in insertion order.
        val params = linkedMapOf<String, Any?>(
            "af_revenue" to info.value,
            "af_currency" to info.currency
        )
        
        AppsFlyerLib.getInstance().logEvent(Ktx.appContext(), "mtg_ad_impressed", params)
    }

    @JvmStatic
    fun logAdImpression(info: AdRevenueData) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(Ktx.appContext())
        val bundle = Bundle().apply {
            // The platform is always "In-house"; the other fields come from the revenue data.
            putString("ad_platform", "In-house")
            putString("ad_source", info.source)
            putString("ad_format", info.format)
            putString("ad_unit_name", info.unitName)
            putDouble("value", info.value)
            putString("currency", info.currency)
        }
        
        firebaseAnalytics.logEvent("ad_impression", bundle)
    }

    @JvmStatic
    fun trackAdRevenue(value: Float) {
        val firstOpenTime = AppPrefs.getFirstOpenTime2()
        // TimeUnit.DAYS.convert truncates, so any gap under 24 hours gives 0. A missing (zero) or
        // future first-open time gives null, and then nothing is recorded.
        val timeDiff = System.currentTimeMillis().let { now ->
            if (firstOpenTime > 0 && firstOpenTime <= now) {
                val diff = now - firstOpenTime
                java.util.concurrent.TimeUnit.DAYS.convert(diff, java.util.concurrent.TimeUnit.MILLISECONDS)
            } else null
        }
        
        if (timeDiff != null && timeDiff < 1L) {
            // The running total is stored before the thresholds are checked. For example, a stored
            // 0.015 plus 0.01 gives 0.025.
            val currentRevenue = Prefs.preferences.getFloat("key_ad_revenue_24", 0f) + value
            Prefs.editor.putFloat("key_ad_revenue_24", currentRevenue).apply()
            
            val thresholds = mapOf(
                0.01 to "0010", 0.02 to "0020", 0.03 to "0030", 0.04 to "0040", 0.05 to "0050",
                0.06 to "0060", 0.07 to "0070", 0.08 to "0080", 0.1 to "0100", 0.15 to "0150",
                0.2 to "0200", 0.25 to "0250", 0.3 to "0300", 0.4 to "0400", 0.5 to "0500",
                0.55 to "0550", 0.6 to "0600", 0.65 to "0650", 0.7 to "0700", 0.75 to "0750",
                0.78 to "0780", 0.8 to "0800"
            )
            
            // Each milestone reached within the first day is reported only once
            val total = Prefs.preferences.getFloat("key_ad_revenue_24", 0f)
            for (entry in thresholds) {
                // Every threshold at or below the total fires. With 0.025, both 0.01 and 0.02 pass
                // and produce Ad_Revenue_24_0010 and Ad_Revenue_24_0020, each passed to
                // Prefs.runOnce under its own event name.
                if (total >= entry.key) {
                    val key = "Ad_Revenue_24_${entry.value}"
                    Prefs.runOnce(key) { logFirebaseEvent(key) }
                }
            }
        }
    }

    @JvmStatic
    fun trackRoas(value: Float) {
        // Each threshold has its own accumulator under the key "value" plus the event name, such
        // as "valuetroas0_005", so the counters fill and reset on their own.
        val thresholds = mapOf(
            0.005 to "troas0_005",
            0.01 to "troas0_01",
            0.02 to "troas0_02",
            0.05 to "troas0_05",
            0.1 to "troas0_1",
            0.2 to "troas0_2"
        )
        
        for (entry in thresholds) {
            val prefKey = "value${entry.value}"
            val total = Prefs.preferences.getFloat(prefKey, 0f) + value
            
            // For example, two calls of 0.003 give 0.006 for the 0.005 threshold. That logs
            // troas0_005 with value 0.006 and resets that counter to 0, while the 0.01 counter
            // keeps 0.006.
            if (total >= entry.key) {
                FirebaseAnalytics.getInstance(Ktx.appContext()).logEvent(entry.value, Bundle().apply {
                    putFloat("value", total)
                    putString("currency", "USD")
                })
                
                Prefs.editor.putFloat(prefKey, 0f).apply()
            } else {
                Prefs.editor.putFloat(prefKey, total).apply()
            }
        }
    }
}
