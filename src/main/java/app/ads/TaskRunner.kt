/*
 * Packs many small, unrelated jobs into one Runnable. The constructor stores an integer kind plus
 * an untyped target and argument, and run() picks a branch by kind, casts both objects to the
 * types that branch expects, and makes one call or a short sequence of calls on them. Because kind
 * is a val, each instance always runs the same branch each time it is run, and the branches share
 * no state with each other. The jobs include ad loading and revenue bookkeeping, app-event and
 * install publishing, future completion, media player updates and pushing playback state to a
 * session.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Pair
import android.view.View
import ads.config.AdConfigManager
import ads.ecpm.AdUtils
import ads.ecpm.NativeAdAdapter
import ads.loader2.WaterfallLoader
import ads.param.AdHeadParam
import ads.param.AdPaidInfo
import ads.tradplus.TradPlusAdUtils
import ads.tradplus.TradplusNativeListener
import adlog.AdLogger
import analytics.EventCollector
import app.bridge.AdPlatformUtils
import app.ads2.InterstitialAdWrapper
import app.crashguard.CrashShield
import app.eventreport.ReportManager
import audio.AudioEventRelay
import audio.AudioOutput
import audio.CodecAudioRenderer
import base.ContextProvider
import checks.Guards
import com.anythink.core.api.ATAdInfo
import com.appsflyer.internal.AFi1kSDK
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.Utility
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.tasks.TaskCompletionSource
import com.maticoo.sdk.video.exo.extractor.I
import com.maticoo.sdk.video.exo.source.F
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.tradplus.ads.base.bean.TPAdInfo
import com.vungle.ads.internal.session.UnclosedAdDetector
import components.LateBoundProvider
import eventutil.ActivityPayloads
import fbsdk.SdkException
import fbsdk.SdkState
import fonts.FontResources
import futures.DelayedFuture
import inject.ValueSource
import player.DecoderStats
import player.PlaybackWorker
import player.PlayerEngine
import player.PlaylistTimeline
import player.SourceList
import prefs.PrefsStore
import revenue.tracking.RevenueDateTracker
import service.AdService
import service.ListenerType
import service.PlayerWrapper
import service.ServiceCallbacks
import service.SessionBridge
import source.SourceNode
import tags.ClickTagUtils
import video.VideoEventRelay
import work.WorkController
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

// Runs one of several small tasks, chosen by kind, on target with argument.
class TaskRunner(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Fixes the kind at 25 so an AdService and a task can be posted in one step; the client is not
     * stored.
     */
    constructor(service: AdService, client: ServiceCallbacks.Client, task: Runnable) : this(25, service, task)

    /**
     * Each branch assumes target and argument have the types it casts them to. A mismatch throws
     * ClassCastException out of run(), except where a branch catches Exception around the code
     * that casts.
     */
    override fun run() {
        when (kind) {
            // Every kind value outside 0 to 26, negatives included, falls through to the final
            // else branch.
            0 -> { // loads an app-open ad with the floor and server cpm taken from the extras
                val ad = target as AppOpenAdManager
                val context = ContextProvider.getInstance().getContext()
                // A null extras map skips parsing, so both cpm values stay -1 and cpmFor stays at
                // its initial value when the request is built.
                val ext = argument as HashMap<*, *>?
                var cpmForFloor = -1.0
                var cpmForServer = -1.0
                var cpmFor: String? = ""
                if (ext != null) {
                    try {
                        cpmFor = ext["arg_cpm_for_floor"] as String?
                        val floor = if (!TextUtils.isEmpty(cpmFor)) {
                            // The stored value is divided by 100, so for example "250" gives a
                            // floor of 2.5.
                            cpmFor!!.toDouble() / 100.0
                        } else {
                            -1.0
                        }
                        // A missing or non-Double server value is caught here, leaving server at
                        // -1 without losing the floor that was already parsed.
                        var server = -1.0
                        try {
                            server = ext["arg_cpm_for_server"] as Double
                            ext["arg_transparent_for_admob"] as Boolean
                        } catch (ignored: Exception) {
                        }
                        // Both values are copied out only after every parse succeeds or is caught,
                        // so the callback never sees a half-parsed pair.
                        cpmForFloor = floor
                        cpmForServer = server
                    } catch (ignored: Exception) {
                    }
                }
                // The load callback gets the manager and both cpm values, so they can be used when
                // the result arrives.
                AppOpenAd.load(
                    context,
                    ad.adUnitId,
                    AdHelper.buildRequest(cpmFor).build(),
                    AppOpenLoadCallback(ad, cpmForFloor, cpmForServer)
                )
            }
            // fallbackEcpm is updated only on the priced path; a missing loader or ad info reports
            // 0.0 and leaves the stored value unchanged.
            1 -> { // reports the ecpm of the loaded native ad, or zero
                val inner = target as NativeAdAdapter.LoadCallback
                val parent = inner.outer
                val loader = parent.nativeAdLoader
                if (loader != null) {
                    val ad = argument as ATAdInfo?
                    if (ad != null) {
                        // The price is looked up through AdUtils using the active loader and the
                        // ad info, with the tag "d".
                        val rawPrice = AdUtils.findPrice(loader, ad, "d")
                        parent.fallbackEcpm = rawPrice
                        parent.notifyEcpm(rawPrice)
                        // Returning here keeps the zero notification below from following a real
                        // price.
                        return
                    }
                }
                parent.notifyEcpm(0.0)
            }
            2 -> {
                AFi1kSDK.a(target as AFi1kSDK, argument as Runnable)
            }
            3 -> { // flushes app events for an access token
                val accessTokenAppId = target as com.facebook.appevents.AccessTokenAppIdPair
                val appEvents = argument as com.facebook.appevents.SessionEventsState
                // While CrashShield ignores AppEventQueue the flush is skipped entirely; any
                // Throwable is reported, not thrown.
                if (!CrashShield.isIgnored(com.facebook.appevents.AppEventQueue::class.java)) {
                    try {
                        // Events are persisted for this token and app pair.
                        com.facebook.appevents.AppEventStore.persistEvents(accessTokenAppId, appEvents)
                    } catch (t: Throwable) {
                        CrashShield.reportCrash(com.facebook.appevents.AppEventQueue::class.java, t)
                    }
                }
            }
            4 -> { // completes the task with the computed result or its failure
                // Any exception from computing the value fails the task instead of escaping run(),
                // so whoever waits on it always gets an outcome.
                val completion = argument as TaskCompletionSource<Any?>
                val source = target as com.google.firebase.messaging.r_2
                try {
                    completion.setResult(source.a())
                } catch (exception: Exception) {
                    completion.setException(exception)
                }
            }
            5 -> {
                UnclosedAdDetector.a(target as UnclosedAdDetector, argument as String)
            }
            6 -> { // stamps the views with the current time and clears the second tag
                val helper = target as androidx.constraintlayout.motion.widget.ViewTransition
                val views = argument as Array<View>
                // A value of -1 in mSetsTag or mClearsTag skips that pass, so either step can be
                // turned off on its own.
                if (helper.mSetsTag != -1) {
                    for (element in views) {
                        // Each view reads the clock on its own, so views in one array can get
                        // slightly different timestamps.
                        element.setTag(helper.mSetsTag, System.nanoTime())
                    }
                }
                if (helper.mClearsTag != -1) {
                    for (view in views) {
                        view.setTag(helper.mClearsTag, null)
                    }
                }
            }
            7 -> { // passes the mapped ad network of the shown ad on
                val tp = target as TradplusNativeListener
                // The raw network id is translated by TradPlusAdUtils before the owner sees it.
                val mapped = TradPlusAdUtils.mapNetworkId((argument as TPAdInfo).adNetworkId)
                tp.owner.setNetworkId(mapped)
            }
            8 -> { // sets the provider once and hands it to the waiting handler
                val provider = target as LateBoundProvider
                val value = argument as ValueSource
                // The once-only check compares by identity against the shared EMPTY_PROVIDER
                // marker, so a second provide() throws before anything changes.
                if (provider.delegate !== LateBoundProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared, and the delegate is set, inside one
                // lock on the provider. The handler is then called after the lock is released.
                val handler = synchronized(provider) {
                    val pending = provider.pendingHandler
                    provider.pendingHandler = null
                    provider.delegate = value
                    pending
                }
                handler.onAvailable(value)
            }
            9 -> { // applies a playback info update once all pending operations are acknowledged
                val player = target as PlayerEngine
                val update = argument as PlaybackWorker.InfoUpdate
                // Acks from this update are subtracted first; the update is applied only when no
                // acknowledgements remain outstanding.
                player.pendingAcks -= update.operationAcks
                val remainingAcks = player.pendingAcks
                // A discontinuity flag is remembered even when acks are still pending, so a later
                // update that brings the count to zero still reports it.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.hasPendingDiscontinuity = true
                }
                if (remainingAcks == 0) {
                    val timeline = update.info.timeline
                    // Going from a non-empty timeline to an empty one drops the masked window
                    // index and position, because they no longer point into any timeline.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // The playlist timeline must hold exactly one child per source holder;
                        // checkState fails otherwise, and each holder then gets the child at its
                        // own index.
                        val list = (timeline as PlaylistTimeline).childTimelines.asList()
                        Guards.checkState(list.size == player.sourceHolders.size)
                        for (i in 0 until list.size) {
                            (player.sourceHolders[i] as PlayerEngine.SourceHolder).timeline = list.get(i)
                        }
                    }
                    // This value is passed on unchanged unless a discontinuity below computes a
                    // real position.
                    var positionUs = -9223372036854775807L
                    var discontinuity = false
                    if (player.hasPendingDiscontinuity) {
                        discontinuity = true
                        // A reported discontinuity is cancelled when the new info has the same
                        // period id and its requested position equals the current position,
                        // because nothing observable moved.
                        if (update.info.periodId == player.playbackInfo.periodId &&
                            update.info.requestedPositionUs == player.playbackInfo.positionUs
                        ) {
                            discontinuity = false
                        }
                        if (discontinuity) {
                            // For a content period in a non-empty timeline, the position is moved
                            // into window time. For example, a requested 2,000,000 us in a period
                            // that starts 500,000 us into its window gives 2,500,000 us. Ad
                            // periods and empty timelines keep the requested position as it is.
                            positionUs = if (!timeline.isEmpty() && !update.info.periodId.isAd()) {
                                val mediaPeriodId = update.info.periodId
                                val requestedPosition = update.info.requestedPositionUs
                                val period = player.period
                                // getPeriodByUid fills the shared period object in place, so
                                // positionInWindowUs is read from it on the next line.
                                timeline.getPeriodByUid(mediaPeriodId.periodUid, period)
                                val periodPosition = requestedPosition + period.positionInWindowUs
                                periodPosition
                            } else {
                                update.info.requestedPositionUs
                            }
                        }
                    }
                    // The flag is cleared before the info is applied, so the next update starts
                    // without a pending discontinuity.
                    player.hasPendingDiscontinuity = false
                    player.updatePlaybackInfo(update.info, 1, discontinuity, player.pendingDiscontinuityReason, positionUs, -1, false)
                }
            }
            10 -> {
                val listener = target as SourceList.ForwardingListener
                val collector = listener.outer.eventCollector
                val pair = argument as Pair<*, *>
                // The pair's first element must be an Int window index and its second a period id,
                // or the casts throw.
                collector.dispatch(pair.first as Int, pair.second as SourceNode.PeriodId)
            }
            11 -> { // publishes the install event once per application id
                val applicationId = argument as String
                val applicationContext = target as Context
                val sdk = SdkState.INSTANCE
                if (!CrashShield.isIgnored(sdk)) {
                    try {
                        try {
                            // Attribution ids, the anonymous device GUID and the limit-event-usage
                            // setting all go into the install payload.
                            val attribution = AttributionIdentifiers.getAttributionIdentifiers(applicationContext)
                            val prefs = applicationContext.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                            // The ping key is per application, so an id of "123" uses key
                            // "ping123" and posts to "123/activities".
                            val pingKey = "ping$applicationId"
                            val lastPing = prefs.getLong(pingKey, 0L)
                            val payload: JSONObject
                            try {
                                payload = ActivityPayloads.build(
                                    ActivityPayloads.ActivityType.MOBILE_INSTALL_EVENT,
                                    attribution,
                                    AppEventsLogger.getAnonymousAppDeviceGUID(applicationContext),
                                    SdkState.limitEventUsage(applicationContext),
                                    applicationContext
                                )
                            } catch (e: JSONException) {
                                // A JSON failure is rethrown as an SdkException, so no request is
                                // made for a payload that could not be built.
                                throw SdkException("An error occurred while publishing install.", e)
                            }
                            val path = String.format("%s/activities", applicationId)
                            val request = GraphRequest.newPostRequest(null, path, payload, null)
                            // Because && short-circuits, the request is sent only when no ping is
                            // stored. The time is saved only if its response has no error; otherwise
                            // the key stays 0 and a later run tries again.
                            if (lastPing == 0L && request.executeAndWait().error == null) {
                                val editor = prefs.edit()
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                            }
                        } catch (e: Exception) {
                            // Failures here are only logged; the outer catch reports any other
                            // Throwable to CrashShield, so nothing escapes run().
                            Utility.logd("Facebook-publish", e)
                        }
                    } catch (e: Throwable) {
                        CrashShield.reportCrash(sdk, e)
                    }
                }
            }
            12 -> { // runs the task, failing the future on error
                val task = target as Runnable
                try {
                    // If the task throws, the DelayedFuture.Callbacks argument is cast and its
                    // outer future fails with the exception; on success the future is not touched
                    // here.
                    task.run()
                } catch (exception: Exception) {
                    (argument as DelayedFuture.Callbacks).outer.setException(exception)
                }
            }
            13 -> { // completes the future with the callable's result or its error
                val task = target as Callable<*>
                val future = (argument as DelayedFuture.Callbacks).outer
                try {
                    // The callable's return value, null included, becomes the future's result, and
                    // any exception it throws becomes the future's failure.
                    future.set(task.call())
                } catch (exception: Exception) {
                    future.setException(exception)
                }
            }
            14 -> {
                (target as F).b(argument as I)
            }
            15 -> { // forwards an audio error to the player's analytics
                val relay = target as AudioEventRelay
                val listener = relay.listener
                val error = argument as Exception
                // The error reaches the analytics collector through the relay's listener and the
                // player that owns it.
                listener.outer.analyticsCollector.onAudioError(error)
            }
            16 -> { // posts the audio output info to the relay's handler
                val info = argument as AudioOutput.TrackInfo
                val relay = (target as CodecAudioRenderer.SinkListener).outer.eventRelay
                val handler = relay.handler
                // With no handler on the relay, the info is dropped instead of posted.
                if (handler != null) {
                    handler.post(androidx.fragment.app.f_2(5, relay, info))
                }
            }
            17 -> {
                val event = target as EventCollector.PendingEvent
                val windowIndex = event.windowIndex
                val collector = argument as EventCollector
                // The pending event supplies the window index and period id; the collector in the
                // argument does the dispatch.
                collector.dispatch(windowIndex, event.periodId)
            }
            18 -> {
                val callback = target as FontResources.TypefaceCallback
                val typeface = argument as Typeface
                // The typeface is handed straight to the callback, on whatever thread runs this
                // task.
                callback.deliverTypeface(typeface)
            }
            19 -> { // shows the app-open ad, reporting a show error on failure
                val ad = target as ActualAdAppOpen
                val impl = ad.z
                // When z is non-null, u is called with the activity; a false result leads to the
                // error branch.
                if (impl == null || !impl.u(argument as Activity?)) {
                    // The error code depends on whether z was null or u returned false, and 0 is
                    // passed as the second argument in both cases.
                    if (ad.z == null) {
                        val error = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL
                        ad.x(error.code, 0, error.msg)
                    } else {
                        val error = OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR
                        ad.x(error.code, 0, error.msg)
                    }
                }
            }
            20 -> { // resets the retry count and sends the events if nothing is pending
                val manager = target as ReportManager
                // The retry count is reset every time, even when sending is then skipped.
                manager.retryCount = 0
                // Events are sent only when no retry is scheduled and no send is in progress, and
                // -3 is passed as the second argument.
                if (manager.retryFuture == null && !manager.sending.get()) {
                    manager.reportEvents(argument as Context, -3)
                }
            }
            21 -> {
                val id = (argument as UUID).toString()
                // The UUID is passed in its standard string form.
                AdPlatformUtils.cancelWork(target as WorkController, id)
            }
            22 -> {
                val listener = (target as WaterfallLoader).loadListener
                // Nothing happens when the loader has no listener attached.
                listener?.onAdLoadFirst(argument as OptAdInfo)
            }
            23 -> { // forwards the decoder stats to the player's analytics
                val relay = target as VideoEventRelay
                val player = relay.listener.outer
                player.analyticsCollector.onVideoStats(argument as DecoderStats)
            }
            24 -> { // adds the paid value to the stored revenue and raises the saved top-x level
                val revenue = target as Context
                try {
                    // The daily revenue reset runs before the new amount is added.
                    RevenueDateTracker.resetDailyRevenue(revenue)
                    val paid = argument as AdPaidInfo
                    // The paid value is divided by 1000 to nine decimal places, with BigDecimal
                    // rounding mode 4 (half up); for example 1500 becomes 1.500000000.
                    val ad = BigDecimal(paid.value).divide(BigDecimal(1000), 9, 4)
                    try {
                        // A failure while reading or saving the total is swallowed, and the level
                        // check below still runs against whatever total is stored.
                        val localTotal = AdLogger.getTotalRevenue(revenue)
                        val updated = localTotal.add(ad)
                        PrefsStore.putString(revenue, AdLogger.getTotalRevenueKey(), updated.toString())
                    } catch (ignored: Exception) {
                    }
                    val cm = AdConfigManager.getInstance()
                    var cfg = cm.config
                    if (cfg == null)
                        // With no config loaded, the level check is skipped.
                        return
                    var topxLevel = cfg.topxThresholds
                    if (topxLevel != null && !topxLevel.isEmpty()) {
                        val localTotal2 = AdLogger.getTotalRevenue(revenue)
                        var level = -1
                        var idx = 0
                        val n = topxLevel.size
                        // The thresholds are scanned in order, and the first one at or below the
                        // total sets the level to n minus its index. For thresholds [10, 5, 1] and
                        // a total of 6, index 1 matches and the level is 2.
                        while (idx < n) {
                            val threshold = topxLevel.get(idx)
                            if (localTotal2.toDouble() >= threshold) {
                                level = n - idx
                                break
                            }
                            ++idx
                        }
                        if (level >= 0) {
                            val ctx = InterstitialAdWrapper.getInstance().delegate
                            val adAppId2 = (ctx as AdHeadParam?)?.adAppId
                            // The key is built from the ad app id of the interstitial wrapper's
                            // delegate, for example "X_topx_level" for id X.
                            var savedLevel = PrefsStore.getInt(
                                revenue, "${adAppId2}_topx_level"
                            )
                            // The saved level only ever rises; an equal or lower level leaves the
                            // preference unchanged.
                            if (savedLevel >= level)
                                return
                            var i = savedLevel + 1
                            while (i <= level) {
                                ++i
                            }
                            val adAppId = InterstitialAdWrapper.getInstance().delegate as AdHeadParam?
                            PrefsStore.putInt(
                                revenue, level, "${adAppId?.adAppId}_topx_level"
                            )
                            return
                        }
                    }
                    // Any Throwable in this branch, including a failed cast, is swallowed.
                    return
                } catch (ignored: Throwable) {
                }
            }
            25 -> {
                // The cast checks the service type before the task runs; a mismatch throws before
                // the task starts.
                target as AdService
                (argument as Runnable).run()
            }
            26 -> {
                (target as AdService).host.sendToClient(
                    argument as ServiceCallbacks.Client,
                    Int.MIN_VALUE,
                    1,
                    ListenerType.wrap(ClickTagUtils(10))
                )
            }
            else -> { // pushes the player's current playback state to the session
                val bridge = target as SessionBridge
                // A fresh state is built from the wrapper each time and set on the bridge's legacy
                // session.
                val state = (argument as PlayerWrapper).createPlaybackState()
                bridge.legacySession.setPlaybackState(state)
            }
        }
    }
}
