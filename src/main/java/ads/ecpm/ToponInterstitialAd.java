package ads.ecpm;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.common.h.bt;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.network.admob.AdmobATInterstitialAdapter;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.RewardedVideoAdapter;
import app.ads.ActivityUtil;
import app.bidding.BidResult;
import ads.config.OptAdManager;
import ads.config.PlatformConfigHolder;
import lifecycle.ActivityStack;
import executor.BackgroundExecutor;
import sdk.core.SdkCore;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Holds one ATInterstitial per adapter. setParams creates it and its listeners once, then reuses
 * it. loadAd drops it, so the next setParams builds a new instance with new listeners.
 */
public final class ToponInterstitialAd extends RewardedVideoAdapter<ATInterstitial> {
    public String adId;
    public ATInterstitial interstitialAd;
    public int adSourceId;//真实的ad源
    public double fallbackEcpm;
    public int clickCount;
    public RunnableScheduledFuture<?> scheduledTask;

    public ToponInterstitialAd(AdEventListener listener) {
        super(listener);
    }

    @Override
    public boolean isSupportPreload() {
        // Returns false only while a ready ad is held, so a preload never replaces an ad that is
        // waiting to be shown.
        if (interstitialAd != null){
            return !interstitialAd.isAdReady();
        }
        return true;
    }

    @Override
    public boolean isSupportCache() {
        // This call has a side effect. It finishes the top activity when that activity matches one
        // of these names and is not already finishing. It returns true only in that case.
        Activity activity = ActivityStack.Holder.INSTANCE.getTopActivity();
        if (activity != null &&
                (ActivityUtil.matchesActivity(activity, "com.google.android.gms.ads.AdActivity")
                        || ActivityUtil.matchesActivity(activity, "com.facebook.ads")
                        || ActivityUtil.matchesActivity(activity, "com.mbridge.msdk")
                        || ActivityUtil.matchesActivity(activity, "sg.bigo.ads."))) {
            if (!activity.isFinishing()) {
                activity.finish();
                return true;
            }
        }
        return false;
    }

    @Override
    public void setParams(String adId, Map<String, Object> params) {
        this.adId = adId;
        Context context = SdkCore.getInstance().getAppContext();
        // Listeners are attached only when the instance is created. Later calls reuse them and
        // only clear the loaded mark.
        if (interstitialAd == null){
            interstitialAd = new ATInterstitial(context, adId);
            // A new instance without a ready ad must not stay marked as loaded. Otherwise
            // hasLoadedAdId would reject the next load callback with -2009.
            if (!interstitialAd.isAdReady()){
                unmarkLoadedAd();
            }
            interstitialAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
                @Override
                public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {

                }

                @Override
                public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                    if (atAdInfo != null && 4 == AdUtils.mapNetworkFirmId(atAdInfo.getNetworkFirmId())) {
                        // Schedules a task 30 ms later. A load callback that arrives first and
                        // maps to the same source cancels it.
                        scheduledTask = BackgroundExecutor.schedule(new androidx.fragment.app.f_2(1, this, atAdInfo), 30L, TimeUnit.MILLISECONDS);
                    }
                }

                @Override
                public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                    if (atAdInfo != null &&
                            (4 == AdUtils.mapNetworkFirmId(atAdInfo.getNetworkFirmId()))) {
                        if (listener != null) {
                            listener.onAdDismissed2();
                        }
                    }
                }

                @Override
                public void onAdSourceAttempt(ATAdInfo atAdInfo) {

                }

                @Override
                public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {

                }

                @Override
                public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {

                }
            });
            interstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                   // Stays 0.0 unless the top ad source maps to 4.
                   double ecpm = 0.0;
                    if (null != interstitialAd && null != interstitialAd.checkAdStatus() && null != interstitialAd.checkAdStatus().getATTopAdInfo()){
                        ATAdInfo atAdInfo = interstitialAd.checkAdStatus().getATTopAdInfo();
                        if (atAdInfo != null){
                            adSourceId = AdUtils.mapNetworkFirmId(atAdInfo.getNetworkFirmId());
                            if (adSourceId == 4){
                                if (scheduledTask != null){
                                    BackgroundExecutor.cancel(scheduledTask);
                                }
                                // Read the AdMob price from the adapter's unit group info by reflection
                                double bidPrice = 0.0;
                                try {
                                    // Private fields are read by name. If a field is missing or of
                                    // another type, the call throws. The error is only printed,
                                    // bidPrice stays 0.0, and the fallbacks below apply.
                                    Field adapterField = atAdInfo.getClass().getDeclaredField("a");
                                    adapterField.setAccessible(true);
                                    Object adapter = adapterField.get(atAdInfo);
                                    if (adapter instanceof AdmobATInterstitialAdapter) {
                                        bt unitGroupInfo = ((AdmobATInterstitialAdapter) adapter).getUnitGroupInfo();
                                        if (unitGroupInfo != null) {
                                            Field priceField = unitGroupInfo.getClass().getDeclaredField("M");
                                            priceField.setAccessible(true);
                                            bidPrice = priceField.getDouble(unitGroupInfo);
                                        }
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                ecpm = bidPrice;
                                // Fallback order is the reflected price, then fallbackEcpm, then
                                // findReviewThreshold with 10.5 and 100.5. Writing !(x > 0.0) also
                                // sends NaN and negative values to the next fallback.
                                if (!(ecpm > 0.0)){
                                    ecpm = fallbackEcpm;
                                    if (!(ecpm > 0.0)){
                                        ecpm = AdUtils.findReviewThreshold(atAdInfo.getPlacementId(), 10.5, 100.5);
                                    }
                                }
                            }
                        }
                    }
                    // Revenue is reported before the platform checks, so a load rejected with
                    // -2006 or -2009 still reports it.
                    reportRevenue(ecpm);
                    AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(26);
                    if (!(adPlatform instanceof ToponPlatform)){
                        reportFailed(-2006, 0, "load interstitial exception, platformId = 26error : adPlatform error adId : "+adId);
                        return;
                    } else {
                        // Each adId is marked loaded at most once. It becomes free again only
                        // through unmarkLoadedAd, which showAd, release and setParams call on a
                        // non-ready ad.
                        if (((ToponPlatform) adPlatform).hasLoadedAdId(adId)){
                            reportFailed(-2009, 0, "load interstitial exception, platformId = 26error : ad has loaded adId : "+adId);
                            return;
                        }
                    }
                    if (null != interstitialAd && null != interstitialAd.checkAdStatus() && null != interstitialAd.checkAdStatus().getATTopAdInfo()){
                        ATAdInfo atAdInfo = interstitialAd.checkAdStatus().getATTopAdInfo();
                        if (atAdInfo != null && AdUtils.isAdmobCustom(atAdInfo.getExtInfoMap())){
                            // A custom ad is reported as dismissed and then as failed with code 3.
                            // It is never marked loaded.
                            reportDismissed();
                            reportFailed(3, 0, "load failed custom");
                            return;
                        }
                        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(26);
                        if (platform instanceof ToponPlatform){
                            ((ToponPlatform) platform).addLoadedAdId(ToponInterstitialAd.this.adId);
                        }
                        if (atAdInfo != null){
                            adSourceId = AdUtils.mapNetworkFirmId(atAdInfo.getNetworkFirmId());
                        }
                        if (null != atAdInfo){
                            // Network firm id 2 reports the locally computed ecpm. Every other id
                            // reports atAdInfo.getEcpm().
                            if (atAdInfo.getNetworkFirmId() == 2){
                                reportPrice(ecpm);
                            }else {
                                reportPrice(atAdInfo.getEcpm());
                            }
                        }
                        // adSourceId defaults to 0 and keeps the value from the previous load. The
                        // else branch runs only when mapNetworkFirmId returned a negative number.
                        if (adSourceId > -1){
                            reportDisplayed(adSourceId);
                        }else {
                            reportLoaded();
                        }
                    }else {
                        reportFailed(-9999, 0, "failedToReceiveAd");
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // A failure reports zero revenue. A null error or a code that is not numeric
                    // keeps -100.
                    reportRevenue(0d);
                    int errorCode = -100;
                    String errorMsg = "failedToReceiveAd";
                    if (null != adError){
                        errorMsg = adError.getDesc();
                        try{
                            errorCode = Integer.parseInt(adError.getCode());
                        }catch (Exception e){}
                    }
                    reportFailed(-1001, errorCode, errorMsg);
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    if (adSourceId > -1){
                        reportErrorCode(adSourceId);
                    }else {
                        reportClick();
                    }
                    // clickCount is reset only in showAd, so it counts clicks for the current
                    // show.
                    clickCount++;

                    int admobClickLimitCount = OptAdManager.getInstance().sdkConfig.getAdmobClickLimitCount();
                    // A limit of zero or less turns this check off. The activity is finished at
                    // most once, because it is skipped while already finishing.
                    if (admobClickLimitCount > 0 && clickCount >= admobClickLimitCount) {
                        final Activity activity = ActivityStack.Holder.INSTANCE.getTopActivity();
                        if ((activity != null &&
                                ActivityUtil.matchesActivity(activity, "com.google.android.gms.ads.AdActivity"))) {
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                    }

                    int metaClickLimitCount = OptAdManager.getInstance().sdkConfig.getMetaClickLimitCount();
                    if (metaClickLimitCount > 0 && clickCount >= metaClickLimitCount) {
                        final Activity activity2 = ActivityStack.Holder.INSTANCE.getTopActivity();
                        if (activity2 != null &&
                                ActivityUtil.matchesActivity(activity2, "com.facebook.ads")) {
                            if (!activity2.isFinishing()) {
                                activity2.finish();
                            }
                        }
                    }
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    if (adSourceId > -1){
                        // As with clicks, a non-negative source id replaces the plain show report.
                        // Source 4 also reports the ecpm built from atAdInfo.
                        reportProgress(adSourceId);
                        if (adSourceId == 4){
                            reportShow(AdUtils.buildEcpm(atAdInfo, 2));
                        }
                    }else {
                        reportRewarded();
                    }
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    reportClosed();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    String errorMsg = "";
                    int errorCode = -100;
                    if (null != adError){
                        errorMsg = adError.getDesc();
                        try{
                            errorCode = Integer.parseInt(adError.getCode());
                        }catch (Exception e){}
                    }
                    reportEvent(-4002, errorCode, errorMsg);
                }
            });
        }else {
            if (!interstitialAd.isAdReady()){
                unmarkLoadedAd();
            }
        }
        // The local extra is set again before every load, on new and reused instances alike.
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("immersive_mode", true);
        interstitialAd.setLocalExtra(localParams);
        interstitialAd.load();
    }

    @Override
    public void fillAd(String level, BidResult bidResult) {

    }

    @Override
    public void loadAd() {
        // Only drops the reference. The loaded mark for adId is left as it is.
        interstitialAd = null;
    }

    @Override
    public boolean showAd(Activity activity) {
        // Dismissed, unmark and the click reset happen before the ready check, so they run even
        // when this returns false.
        reportDismissed();
        unmarkLoadedAd();
        clickCount = 0;
        if (interstitialAd != null && interstitialAd.isAdReady()){
            interstitialAd.show(activity);
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        reportDismissed();
        unmarkLoadedAd();
    }

    public void unmarkLoadedAd(){
        AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(26);
        if (adPlatform instanceof ToponPlatform){
            ((ToponPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }
}
