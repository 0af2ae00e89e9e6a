/*
 * Routes callbacks from several listener interfaces to one untyped target, casting it in each
 * method to the type that callback expects. Most ad callbacks always cast to AdWrapper or always
 * to ActualAdVideo; only onRevenue, onCost, onClosed and onReady use kind, where 4 selects the
 * AdWrapper listener and any other value selects ActualAdVideo. The same class handles
 * install-referrer setup with an InstallReferrerClient target, a billing activity result with a
 * ProxyBillingActivityV2 target, and reading a cached settings file with a File target. A target
 * of the wrong type for an invoked callback throws ClassCastException.
 */
package app.integration

import android.app.Activity
import android.content.SharedPreferences
import android.os.RemoteException
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ads.wrappers.AdWrapper
import app.event.storage.FileListing
import app.crashguard.CrashShield
import app.report.StreamUtils
import app.session.SessionManager
import adcallback.AdListener2
import ads.param.AdPaidInfo
import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.InstallReferrerUtil
import com.google.android.gms.internal.play_billing.zzb
import com.jalvator.ads.optActualAd.ad.ActualAd
import com.jalvator.ads.optActualAd.ad.ActualAdVideo
import com.jalvator.ads.optActualAd.impl.AdEventListener
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream

/**
 * target and kind are fixed at construction; the secondary constructors below pick the target and
 * kind for the referrer and settings-file uses.
 */
class CallbackDispatcher(private val target: Any, private val kind: Int) :
    InstallReferrerStateListener,
    ActivityResultCallback<Any?>,
    AdListener2,
    AdEventListener {
    /**
     * Failure codes and message pass to notifyError unchanged.
     */
    override fun onAdLoadFailed(code: Int, subCode: Int, detailCode: Int, message: String?) {
        (target as AdWrapper).notifyError(code, subCode, detailCode, message)
    }

    /**
     * The ad's own adInfo is preferred, falling back to the wrapper's adInfo when the ad has none;
     * nothing is called when the listener is null.
     */
    override fun onAdFailed(code: Int, subCode: Int, detailCode: Int, message: String?, ad: ActualAd) {
        val wrapper = target as AdWrapper
        wrapper.listener?.onAdImpression2(ad.adInfo ?: wrapper.adInfo)
    }

    override fun onAdErrorCode(code: Int) {
        (target as ActualAdVideo).onAdClicked(code)
    }

    /**
     * The reported price overwrites the wrapper's eCPM; onAdShown later replaces it with the
     * weighted value.
     */
    override fun onPriceChanged(cPm: Double) {
        (target as AdWrapper).eCPM = cPm
    }

    override fun onAdLoaded(ad: ActualAd) {
        if ((target as AdWrapper).listener != null) {
            val info = ad.adInfo
        }
    }

    override fun onAdBidReady(code: Int, ad: ActualAd) {
        val wrapper = target as AdWrapper
        wrapper.listener?.onAdBidReady(ad.adInfo ?: wrapper.adInfo)
    }

    override fun onAdShow(data: AdPaidInfo?) {
        (target as ActualAdVideo).onAdShow(data)
    }

    override fun onAdImpression() {
        (target as AdWrapper).listener?.onAdImpression()
    }

    override fun onAdReady() {
        (target as ActualAdVideo).onAdReady()
    }

    /**
     * On show, eCPM is reset from the wrapper's adInfo, discarding any price set earlier by
     * onPriceChanged.
     */
    override fun onAdShown() {
        val wrapper = target as AdWrapper
        wrapper.eCPM = wrapper.adInfo.weightEcpm
    }

    override fun onAdRewarded() {
        (target as ActualAdVideo).onAdRewarded()
    }

    override fun onAdRequest(data: AdPaidInfo?) {
        (target as ActualAdVideo).onAdRequest(data)
    }

    override fun onAdDismissed(code: Int) {
        (target as ActualAdVideo).onAdDismissed(code)
    }

    override fun onAdProgress(code: Int) {
        (target as ActualAdVideo).onAdProgress(code)
    }

    override fun onAdDisplayed(code: Int) {
        (target as ActualAdVideo).onAdDisplayed(code)
    }

    /**
     * With kind 4 the value goes to the wrapper's listener and is dropped if that listener is
     * null; with any other kind it goes straight to the video.
     */
    override fun onRevenue(value: Double) {
        when (kind) {
            4 -> (target as AdWrapper).listener?.onRevenue(value)
            else -> (target as ActualAdVideo).onRevenue(value)
        }
    }

    override fun onCost(value: Double) {
        when (kind) {
            4 -> (target as AdWrapper).listener?.onCost(value)
            else -> (target as ActualAdVideo).onCost(value)
        }
    }

    override fun onAdWin(code: Int, data: ActualAd) {
        val wrapper = target as AdWrapper
        wrapper.listener?.onAdWin(data.adInfo ?: wrapper.adInfo)
    }

    /**
     * Unlike onAdWin, this always passes the wrapper's adInfo, not the lost ad's.
     */
    override fun onAdLose(code: Int, subCode: Int, data: ActualAd) {
        val wrapper = target as AdWrapper
        System.currentTimeMillis()
        wrapper.listener?.onAdLose(wrapper.adInfo)
    }

    override fun onAdClickedAll() {
        (target as ActualAdVideo).onAdClickedAll()
    }

    override fun onAdVideoDone() {
        (target as ActualAdVideo).onAdVideoDone()
    }

    override fun onAdDataUpdated(data: AdPaidInfo?, ad: ActualAd) {
        if ((target as AdWrapper).listener != null) {
            val info = ad.adInfo
        }
    }

    /**
     * onAdActionDone runs before destroy on the same object, so the callback still sees a live
     * video.
     */
    override fun onAdActionDone() {
        val video = target as ActualAdVideo
        video.onAdActionDone()
        video.destroy()
    }

    override fun onAdStatus(code: Int, data: ActualAd) {
        if ((target as AdWrapper).listener != null) {
            val info = data.adInfo
        }
    }

    override fun onClosed() {
        when (kind) {
            4 -> (target as AdWrapper).listener?.onClosed()
            else -> (target as ActualAdVideo).onClosed()
        }
    }

    override fun onPrice(value: Double) {
        (target as ActualAdVideo).onPrice(value)
    }

    override fun onReady() {
        when (kind) {
            4 -> (target as AdWrapper).listener?.onReady()
            else -> (target as ActualAdVideo).onReady()
        }
    }

    override fun onEvent(code: Int, subCode: Int, message: String?) {
        (target as ActualAdVideo).onEvent(code, subCode, message)
    }

    override fun onEventError(code: Int, subCode: Int, message: String?) {
        (target as ActualAdVideo).onEventError(code, subCode, message)
    }

    override fun onAdStateChanged(code: Int, subCode: Int) {
        (target as ActualAdVideo).onAdStateChanged(code, subCode)
    }

    override fun onAdCanceled(code: Int, subCode: Int, ad: ActualAd) {
        if ((target as AdWrapper).listener != null) {
            val info = ad.adInfo
        }
    }

    override fun onInstallReferrerSetupFinished(i: Int) {
        // When CrashShield blocks this instance the callback returns without reading the referrer
        // or setting the preference flag.
        if (CrashShield.isBlocked(this)) {
            return
        }
        // 0 is InstallReferrerResponse.OK and 2 is FEATURE_NOT_SUPPORTED; both set
        // is_referrer_updated, but only 0 reads the referrer, and any other code leaves the flag
        // untouched.
        if (i == 0 || i == 2) {
            try {
                if (i == 0) {
                    val response: ReferrerDetails
                    try {
                        response = (target as InstallReferrerClient).getInstallReferrer()
                    } catch (e: RemoteException) {
                        // A RemoteException leaves before the flag is written, so
                        // is_referrer_updated stays unset.
                        return
                    }
                    val referrerUrl: String? = response.getInstallReferrer()
                    // Only referrers containing "fb" or "facebook" are stored. A null referrer is
                    // skipped.
                    if (referrerUrl != null && (referrerUrl.contains("fb", false) || referrerUrl.contains("facebook", false))) {
                        // contains uses ignoreCase = false, so a referrer with utm_source=facebook
                        // is stored while one with utm_source=Facebook is not.
                        AppEventsLogger.setInstallReferrer(referrerUrl)
                    }
                }
                // Mode 0 is Context.MODE_PRIVATE; the flag is written asynchronously by apply.
                val sharedPreferences2: SharedPreferences =
                    SessionManager.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                sharedPreferences2.edit()
                    .putBoolean("is_referrer_updated", true).apply()
            } catch (e: Throwable) {
                // Any other Throwable, including a ClassCastException from the target cast, is
                // handed to CrashShield instead of propagating.
                CrashShield.reportCrash(this, e)
            }
        }
    }

    /**
     * Disconnection is ignored; no reconnect is attempted here.
     */
    override fun onInstallReferrerServiceDisconnected() {

    }

    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val activity = target as ProxyBillingActivityV2
        val data = activityResult.data
        val billingResult = zzb.zze(
            data, "ProxyBillingActivityV2"
        )
        val receiver = activity.O
        // When O is null nothing is sent, yet logging and finish below still run; a null data
        // intent sends null extras.
        receiver?.send(billingResult.responseCode, data?.extras)

        // Any non-OK result code or nonzero response code is logged, e.g. RESULT_CANCELED with
        // response code 0 is still logged.
        if (activityResult.resultCode != Activity.RESULT_OK || billingResult.responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + activityResult.resultCode + " and billing's responseCode: " + billingResult.responseCode
            )
        }
        // The activity finishes on every path through this method, success or failure.
        activity.finish()
    }

    /**
     * Builds the File target for loadCachedSettings: the settings JSON file inside
     * fileListing.directory, with kind 6.
     */
    constructor(fileListing: FileListing) : this(File(fileListing.directory, "com.crashlytics.settings.json"), 6)

    /**
     * The referrer client becomes the target later cast in onInstallReferrerSetupFinished, with
     * kind 1.
     */
    constructor(referrerClient: InstallReferrerClient, callback: InstallReferrerUtil.Callback) : this(referrerClient, 1)

    /**
     * Returns the file's contents parsed as JSON, or null when the file is missing or when reading
     * or parsing throws; the stream is closed in finally on every path.
     */
    fun loadCachedSettings(): JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", 3)
        // Stays null when the file does not exist, and that null is still passed to closeQuietly
        // in finally.
        var fileInputStream: FileInputStream? = null
        return try {
            val file: File = target as File
            if (file.exists()) {
                fileInputStream = FileInputStream(file)
                // JSONObject throws JSONException on malformed text, which the catch below turns
                // into a null result.
                JSONObject(StreamUtils.code(fileInputStream))
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2)
                null
            }
        } catch (e: Exception) {
            // The failure is logged with its stack trace and null is returned, so callers cannot
            // tell a corrupt file from a missing one.
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            null
        } finally {
            StreamUtils.closeQuietly(
                fileInputStream,
                "Error while closing settings cache file."
            )
        }
    }

}
