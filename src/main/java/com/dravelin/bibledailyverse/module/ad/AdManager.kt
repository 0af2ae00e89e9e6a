/*
 * Holds the app-wide ad state. It starts the ad SDK, loads the ad-unit setup into a place-to-unit
 * map that five per-format caches share, and preloads an open ad and an interstitial open ad
 * against each other. initSdk builds the SDK config, starts the SDK and fetches ad units. It then
 * starts three event observers, and each of them calls preloadOpenAd. preloadOpenAd starts two
 * loads whose callbacks set separate done flags. onPreloadFinished waits until both flags are set,
 * keeps the ready ad with the higher eCPM in preloadedAd and schedules its removal after 40
 * minutes.
 */
package com.dravelin.bibledailyverse.module.ad

import ad.AdLoadDispatcher
import ad.AdReleaseBinder
import ad.IdGotAdapter
import ad.AdConfigLoadFunction
import event.EventMode
import app.viewability.AdReadyEvent
import app.device.DeviceIdProvider
import ad.ObserveEventFirstCoroutine
import ad.ObserveEventSecondCoroutine
import ad.ObserveEventThirdCoroutine
import ads.AppOpenAdCache
import ads.BannerAdCache
import ads.InterstitialAdCache
import ads.LoadListenerWrapper
import ads.NativeAdManager
import ads.OptRewardProvider
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.framework.network.AdUnitResp
import com.jalvator.ads.optAdApi.OptAdSdk
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig
import app.ids.ConfigProvider.ConfigKey
import app.core.AnalyticsTracker
import app.core.AppPrefs
import com.dravelin.bibledailyverse.R
import language.LanguageUtils
import app.util2.CommonUtils
import app.util2.DateUtils
import app.util2.TimeConstants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.SharedViewModelStore

object AdManager {

    var sdkInitialized = false
    val DEBUG = true
    var adUnitResp: AdUnitResp = AdUnitResp(emptyList())
    /**
     * All five caches below receive this same map, so when fetchAdUnits replaces its entries, the
     * caches read the new unit ids without being recreated.
     */
    val adPlaceMap = ConcurrentHashMap<AdPlace, String>()

    val interstitialCache = InterstitialAdCache(adPlaceMap)
    val rewardedCache = OptRewardProvider(adPlaceMap)
    val nativeCache = NativeAdManager(adPlaceMap)
    val bannerCache = BannerAdCache(adPlaceMap)
    val openAdCache = AppOpenAdCache(adPlaceMap)

    var lastInterstitialTime: Long = 0
    var lastShowTime: Long = 0
    /**
     * Winner of the last open-ad preload. It is null while a preload runs, when neither side came
     * back with a non-negative eCPM, and after the 40-minute timer has cleared it.
     */
    var preloadedAd: OptAdInfo? = null
    /**
     * Blocks overlapping preloads. preloadOpenAd sets it, and only onPreloadFinished clears it,
     * once both loads are done.
     */
    var preloading = false
    /**
     * Timer that clears preloadedAd. Each finished preload cancels and replaces it, so only the
     * latest result has a running timer.
     */
    var preloadJob: Job? = null

    val adPlaceOrder = listOf(
        4, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
        25, 24, 20, 19, 22, 23, 26, 27, 28, 29, 21, 30, 31, 32, 33, 34
    )

    fun canLoad(adPlace: AdPlace): Boolean {
        // True only when at least 20 s have passed since lastShowTime and 30 s since
        // lastInterstitialTime. For example, a show 25 s ago and an interstitial 10 s ago gives
        // false. Because of abs, times in the future inside those spans also block.
        return abs(lastShowTime - System.currentTimeMillis()) >= TimeConstants.ONE_SECOND_MILLIS * 20
                && abs(lastInterstitialTime - System.currentTimeMillis()) >= TimeConstants.ONE_SECOND_MILLIS * 30
    }

    /**
     * 查找指定广告位的 open day 配置
     */
    fun getOpenDayList(adPlace: AdPlace): ArrayList<OpenDay> {
        // Parses the comma-separated openDay field of the matching unit; for example, "1,3" gives
        // parseForOpenDay(1) and parseForOpenDay(3). A missing unit gives an empty list. A null
        // field or a non-numeric part throws, the error is printed, and the result is also an
        // empty list.
        adUnitResp.adUnits.find { it.adUnitId == adPlace.id }?.let { item ->
            try {
                return ArrayList(item.openDay!!
                    .split(",").map { OpenDay.parseForOpenDay(it.toLong()) })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return arrayListOf()
    }

    /** 预加载基础广告：原生和插屏 */
    fun preloadBaseAds() {
        // The native load runs whenever getOrCreate returns non-null, but the interstitial load
        // needs AdPlace.isValid to pass.
        nativeCache.getOrCreate(AdPlace.NATIVE_BASE)?.loadAd(
            true,
            LoadListenerWrapper(AdPlace.NATIVE_BASE, null)
        )
        if (AdPlace.isValid(AdPlace.INTERSTITIAL_BASE)) {
            interstitialCache.loadAd(AdPlace.INTERSTITIAL_BASE, true, null)
        }
    }

    /** 同时预加载开屏广告和插屏开屏广告 */
    fun preloadOpenAd(type: AdSource) {
        // Returns early while the binder reports enabled, while a preload is running, before
        // initSdk has finished, and before 5 AM local time.
        if (AdReleaseBinder.moduleBinder.isEnabled()) return
        if (preloading) return
        if (!sdkInitialized) return
        // 本地时间凌晨 5 点前不预加载
        if (DateUtils.localMillisOfDay(System.currentTimeMillis()) < 5 * TimeConstants.ONE_HOUR_MILLIS) return
        // 40 分钟内已有预加载结果时跳过
        if ((abs(lastOpenAdTime.get() - System.currentTimeMillis()) < 40 * TimeConstants.ONE_MINUTE_MILLIS) && preloadedAd != null) return
        // Goes on only if AdPlace.cachedAd is non-null for at least one of the two open-ad places.
        if (AdPlace.cachedAd(AdPlace.OPEN_AD) == null && AdPlace.cachedAd(AdPlace.INTER_OPEN_AD) == null) return
        // The flag is set and the old result cleared before the loads start, so any trigger that
        // arrives during the load stops at the preloading check.
        preloading = true
        preloadedAd = null
        lastOpenAdTime.set(System.currentTimeMillis())
        AnalyticsTracker.logEventWithSubId("preload_open_ad_from", type.name)
        // Each load has its own flag, and both lambdas given to a dispatcher set that same flag.
        // onPreloadFinished therefore acts only when called after both flags are true, whichever
        // load ends last.
        val openDone = Ref.BooleanRef()
        val interDone = Ref.BooleanRef()
        AdLoadDispatcher(
            { openDone.element = true; onPreloadFinished(openDone, interDone) },
            { openDone.element = true; onPreloadFinished(openDone, interDone) }
        ).also {
            openAdCache.loadAd(AdPlace.OPEN_AD_PRELOAD, false, it)
        }
        AdLoadDispatcher(
            { interDone.element = true; onPreloadFinished(openDone, interDone) },
            { interDone.element = true; onPreloadFinished(openDone, interDone) }
        ).also {
            interstitialCache.loadAd(AdPlace.INTER_OPEN_AD_PRELOAD, false, it)
        }
    }

    enum class AdSource { FCM, PUSH, UNLOCK, TIMER }

    /** 两路预加载都结束后，取 eCPM 较高者作为预加载结果 */
    fun onPreloadFinished(openDone: Ref.BooleanRef, interDone: Ref.BooleanRef) {
        if (openDone.element && interDone.element) {
            val openInfo = openAdCache.getReadyInfo(AdPlace.OPEN_AD_PRELOAD)
            val interInfo = interstitialCache.getReadyInfo(AdPlace.INTER_OPEN_AD_PRELOAD)
            // A missing ready ad counts as -1.0, so it never wins. Open 1.2 against interstitial
            // 0.8 keeps the open ad, and a tie also keeps the open ad. With -1.0 on both sides,
            // the result is null.
            val openEcpm = openInfo?.ecpm ?: -1.0
            val interEcpm = interInfo?.ecpm ?: -1.0
            preloadedAd = when {
                openEcpm >= 0 || interEcpm >= 0 -> {
                    if (openEcpm >= interEcpm) openInfo else interInfo
                }

                else -> null
            }
            // Restarts the 40-minute window from the moment of completion. preloadOpenAd checks
            // this window together with preloadedAd to skip repeat preloads.
            lastOpenAdTime.set(System.currentTimeMillis())
            preloadJob?.cancel()
            // The result is kept for the 40-minute window, then dropped.
            preloadJob = MainScope().launch {
                delay(40 * TimeConstants.ONE_MINUTE_MILLIS)
                preloadedAd = null
            }
            preloading = false
        }
    }

    /**
     * Time of the last preload start or finish. preloadOpenAd compares it against its 40-minute
     * window.
     */
    val lastOpenAdTime = AtomicLong()
    /**
     * Date of the last successful fetchAdUnits, as yyyy-MM-dd. It stays blank until then, which is
     * how fetchAdUnits spots its first success.
     */
    var lastOpenDate: String = ""
    val lazyExecutor = lazy { Executors.newSingleThreadScheduledExecutor() }
    suspend fun initSdk() {
        // Both SDK setup and the ad-unit fetch below depend on DEBUG.
        if (!DEBUG) return
        val application = Ktx.app
        val adInfo = AdReleaseBinder.moduleBinder
        val config = OptAdSdkConfig.Builder()
            .setAppId(adInfo.getUrl(ConfigKey.AD_APP_ID))
            .setAppKey(adInfo.getUrl(ConfigKey.AD_APP_KEY))
            .setAppName(Ktx.app.getString(R.string.app_name_desktop))
            .setAppIconId(0)
            .setDebug(false)
            .setChannel(CommonUtils.Helpers.getChannel())
            .setMute(true)
            .setEnableLog(false)
            .setLanguage(LanguageUtils.getLanguage())
            .setLocalConfig("strategy")
            .setToponLocalStrategyDir("localStrategy")
            .setTradplusLocalStrategyDir("tpStrategy")
            .setFilterForegroundActivity(listOf(adInfo.getAdUnitId()))
            .setIdCallback { callback -> DeviceIdProvider.fetchIds(application, IdGotAdapter(callback)) }
            .setAdUrl(adInfo.getUrl(ConfigKey.AD_OUT_URL))
            .setAdEventUrl(adInfo.getUrl(ConfigKey.AD_OUT_EVENT_URL))
            .build()
        // fetchAdUnits runs after initialize and before the observers start, so the unit map is
        // built before any trigger. sdkInitialized is set last, so preloadOpenAd ignores any
        // trigger that arrives earlier.
        OptAdSdk.initialize(application, config)
        if (DEBUG) {
            fetchAdUnits()
        }
        val mode = EventMode.Common
        // Each observer gets its own MainScope on the main thread and passes its own AdSource,
        // which preloadOpenAd logs to analytics.
        MainScope().launch(Dispatchers.Main) {
            ObserveEventFirstCoroutine(mode) { preloadOpenAd(AdSource.PUSH) }
        }
        MainScope().launch(Dispatchers.Main) {
            ObserveEventSecondCoroutine(mode) { preloadOpenAd(AdSource.UNLOCK) }
        }
        MainScope().launch(Dispatchers.Main) {
            ObserveEventThirdCoroutine(mode) { preloadOpenAd(AdSource.FCM) }
        }
        sdkInitialized = true
    }

    suspend fun fetchAdUnits() {
        // Uses the ad units saved in AppPrefs when they exist. Otherwise it calls
        // AdConfigLoadFunction on the IO dispatcher and then goes on with whatever adUnitResp
        // holds.
        AppPrefs.adUnitResp.let {
            if (it != null) {
                adUnitResp = it
            } else {
                withContext(Dispatchers.IO) { AdConfigLoadFunction() }
            }
        }
        // The new map is built apart from adPlaceMap, so a failure part-way through leaves the old
        // map in use.
        val newMap = mutableMapOf<AdPlace, String>()
        val result = runCatching {
            AdPlace.entries.forEach { place ->
                val item = adUnitResp.adUnits.find { it.adUnitId == place.id }
                val externalAdUnit = item?.externalAdUnit ?: ""
                // A place whose unit is missing, or whose externalAdUnit is blank, is left out of
                // the map.
                if (externalAdUnit.isNotBlank()) {
                    newMap[place] = externalAdUnit
                }
                AdPlace.adOpenDayMap[place] = getOpenDayList(place)
            }
        }
        if (result.isSuccess) {
            // Refills the shared map, then empties every cache's instances so that none made for
            // the old unit ids remain.
            adPlaceMap.clear()
            adPlaceMap.putAll(newMap)
            interstitialCache.instances.clear()
            rewardedCache.instances.clear()
            nativeCache.instances.clear()
            bannerCache.instances.clear()
            openAdCache.instances.clear()
            // 首次加载完成时发送粘性事件
            if (lastOpenDate.isBlank()) {
                // Posted only on the first success, while lastOpenDate is still blank. The Sticky
                // mode picks postStickyEvent or postEvent. Nothing is posted when there is no
                // event view model.
                val event = AdReadyEvent()
                val mode = EventMode.Sticky
                val eventViewModel = SharedViewModelStore.getEventViewModel()
                if (eventViewModel != null) {
                    if (mode.isLatest) {
                        eventViewModel.postStickyEvent(
                            mode.isSticky,
                            AdReadyEvent::class.java.name,
                            event
                        )
                    } else {
                        eventViewModel.postEvent(
                            mode.isSticky,
                            AdReadyEvent::class.java.name,
                            event
                        )
                    }
                }
            }
            // Set after every success, so later fetches do not post the ready event again.
            lastOpenDate = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
        }
        // On failure the error is only printed, and the map, the caches and lastOpenDate keep
        // their old values.
        result.exceptionOrNull()?.printStackTrace()
    }

}
