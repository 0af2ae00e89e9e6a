/*
 * Drives an AnyThink ATRewardVideoAd through the SplashAdapter base class. setParams creates the
 * ad only when none exists, registers its bidding and lifecycle listeners, and starts a load on
 * every call; the load callback prices the ad and turns the outcome into report calls. It uses the
 * same loaded-adId marker on the id-26 ToponPlatform as the native adapter: a loaded id is marked,
 * and setParams (when not ready), showAd and release unmark it. For mapped network 4, the price is
 * read by reflection from the AdMob adapter behind the ad info, with a fallback when that fails.
 */
package ads.ecpm;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.common.h.bt;
import com.anythink.network.admob.AdmobATRewardedVideoAdapter;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

import app.bidding.BidResult;
import ads.config.PlatformConfigHolder;
import sdk.core.SdkCore;
import executor.BackgroundExecutor;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RewardVideoAdAdapter extends SplashAdapter<ATRewardVideoAd> {
    public String adId;
    /**
     * Null after loadAd. setParams creates it only then, so listeners are registered once per ad
     * object.
     */
    public ATRewardVideoAd rewardVideoAd;
    public int networkType;
    /**
     * Used for network 4 when reflection yields no positive price; this class reads it but never
     * assigns it.
     */
    public double fallbackEcpm;
    public RunnableScheduledFuture<?> timeoutTask;

    public RewardVideoAdAdapter(AdEventListener listener) {
        super(listener);
    }

    @Override
    public void fillAd(String data, BidResult bidResult) {
    }

    /**
     * True while no ad is ready to show, including before the first setParams.
     */
    @Override
    public boolean isSupportCache() {
        return rewardVideoAd == null || !rewardVideoAd.isAdReady();
    }

    /**
     * Drops the ad so the next setParams creates a new ATRewardVideoAd and registers fresh
     * listeners on it.
     */
    @Override
    public void loadAd() {
        rewardVideoAd = null;
    }

    @Override
    public void setParams(final String adId, Map<String, Object> map) {
        this.adId = adId;
        final Context context = SdkCore.getInstance().getAppContext();
        if (rewardVideoAd == null) {
            rewardVideoAd = new ATRewardVideoAd(context, this.adId);
            // Unmarks a stale adId so that the coming load is not rejected as a duplicate.
            if (!rewardVideoAd.isAdReady()) {
                clearLoadedAd();
            }
            rewardVideoAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {

                @Override
                public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                }

                @Override
                public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                    if (atAdInfo == null) {
                        return;
                    }
                    if (EventConfig.mapNetworkFirmId(atAdInfo.getNetworkFirmId()) == 4) {
                        // For mapped network 4, a BiddingFilledTask is queued 30 ms out with 0,
                        // this listener and the ad info. onRewardedVideoAdLoaded cancels it when
                        // the load maps to that network.
                        timeoutTask = BackgroundExecutor.schedule(new BiddingFilledTask(0, this, atAdInfo), 30L, TimeUnit.MILLISECONDS);
                    }
                }

                @Override
                public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                    if (atAdInfo == null) {
                        return;
                    }
                    if (EventConfig.mapNetworkFirmId(atAdInfo.getNetworkFirmId()) == 4) {
                        if (listener != null) {
                            listener.onAdClicked2();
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
            rewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    double price = 0;
                    if (rewardVideoAd != null && rewardVideoAd.checkAdStatus() != null &&
                            rewardVideoAd.checkAdStatus().getATTopAdInfo() != null) {
                        ATAdInfo adInfo = rewardVideoAd.checkAdStatus().getATTopAdInfo();
                        if (adInfo != null) {
                            networkType = EventConfig.mapNetworkFirmId(adInfo.getNetworkFirmId());
                            if (networkType == 4) {
                                if (timeoutTask != null) {
                                    BackgroundExecutor.cancel(timeoutTask);
                                }
                                // read the bid price from the AdMob adapter's unit group info via reflection
                                try {
                                    // Field "a" of ATAdInfo and field "M" of the unit group info
                                    // are read by those names. A missing field, a type mismatch or
                                    // an access error lands in the catch and leaves price at 0.
                                    Field field = adInfo.getClass().getDeclaredField("a");
                                    field.setAccessible(true);
                                    Object adapter = field.get(adInfo);
                                    if (adapter instanceof AdmobATRewardedVideoAdapter) {
                                        bt unitGroupInfo = ((AdmobATRewardedVideoAdapter) adapter).getUnitGroupInfo();
                                        if (unitGroupInfo != null) {
                                            Field declaredField = unitGroupInfo.getClass().getDeclaredField("M");
                                            declaredField.setAccessible(true);
                                            price = declaredField.getDouble(unitGroupInfo);
                                        }
                                    }
                                } catch (Throwable ignored) {
                                    ignored.printStackTrace();
                                }
                                // A price that is not positive, including NaN, falls back to
                                // fallbackEcpm when that is positive, and otherwise to a lookup
                                // with arguments 10.5 and 100.5. Unlike the native adapter, the
                                // looked-up value is not stored.
                                if (!(price > 0)) {
                                    price = fallbackEcpm > 0 ? fallbackEcpm : EventConfig.findReviewThreshold(adInfo.getPlacementId(), 10.5, 100.5);
                                }
                            }
                        }
                    }
                    // Revenue goes out before the checks below, even when the load is then
                    // reported as a failure.
                    reportRevenue(price);

                    AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(26);
                    if (!(adPlatform instanceof ToponPlatform)) {
                        reportFailed(-2006, 0,
                                "load interstitial exception, platformId = 26error : adPlatform error adId : " + adId);
                        return;
                    }
                    ToponPlatform toponPlatform = (ToponPlatform) adPlatform;
                    if (toponPlatform.hasLoadedAdId(adId)) {
                        reportFailed(-2009, 0,
                                "load interstitial exception, platformId = 26error : ad has loaded adId : " + adId);
                        return;
                    }
                    if (rewardVideoAd != null && rewardVideoAd.checkAdStatus() != null
                            && rewardVideoAd.checkAdStatus().getATTopAdInfo() != null) {
                        ATAdInfo adInfo = rewardVideoAd.checkAdStatus().getATTopAdInfo();
                        // isAdmobCustom ads are reported as failure 3 and never marked; unlike the
                        // native adapter, nothing is pulled from the ad.
                        if (adInfo != null && EventConfig.isAdmobCustom(adInfo.getExtInfoMap())) {
                            cancelLoadTimeout();
                            reportFailed(3, 0, "load failed custom");
                            return;
                        }
                        AdPlatform loadedPlatform = PlatformConfigHolder.getInstance().getAdPlatform(26);
                        if (loadedPlatform instanceof ToponPlatform) {
                            ((ToponPlatform) loadedPlatform).addLoadedAdId(RewardVideoAdAdapter.this.adId);
                        }
                        if (adInfo != null) {
                            networkType = EventConfig.mapNetworkFirmId(adInfo.getNetworkFirmId());
                        }
                        if (adInfo != null) {
                            // Firm id 2 reports the price computed above, which stays 0 unless the
                            // network-4 branch set it; other networks report the SDK's eCPM.
                            if (adInfo.getNetworkFirmId() == 2) {
                                reportPrice(price);
                            } else {
                                reportPrice(adInfo.getEcpm());
                            }
                        }
                        if (networkType > -1) {
                            reportDisplayed(networkType);
                        } else {
                            reportLoaded();
                        }
                    } else {
                        reportFailed(-9999, 0, "failedToReceiveAd");
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                    // Play start is reported the way the native adapter reports an impression:
                    // reportProgress for mapped networks, plus reportShow with
                    // EventConfig.buildEcpm(info, 4) for network 4, and reportRewarded otherwise.
                    if (networkType > -1) {
                        reportProgress(networkType);
                        if (networkType == 4) {
                            reportShow(EventConfig.buildEcpm(atAdInfo, 4));
                        }
                    } else {
                        reportRewarded();
                    }
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                    // Unlike a load failure, the default message is empty, and the result goes out
                    // as event -4002 through reportEvent, not reportFailed.
                    String errorMsg = "";
                    int errorCode = -100;
                    if (adError != null) {
                        errorMsg = adError.getDesc();
                        String code = adError.getCode();
                        try {
                            errorCode = Integer.parseInt(code);
                        } catch (Exception e) {
                        }
                    }
                    reportEvent(-4002, errorCode, errorMsg);
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                    reportClosed();
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                    if (networkType > -1) {
                        reportErrorCode(networkType);
                    } else {
                        reportClick();
                    }
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    // The reward reaches the listener as onAdStatus(1, networkType) for mapped
                    // networks and as onAdPrepared(1) otherwise; a null listener drops it.
                    if (networkType > -1) {
                        if (listener != null) {
                            listener.onAdStatus(1, networkType);
                        }
                    } else {
                        if (listener != null) {
                            listener.onAdPrepared(1);
                        }
                    }

                }

                @Override
                public void onRewardedVideoAdFailed(AdError loadError) {
                    // Uses the same parsing as the native adapter: a null or non-numeric code
                    // leaves -100, and the result is reported as failure -1001.
                    reportRevenue(0d);
                    int errorCode = -100;
                    String errorMsg = "failedToReceiveAd";
                    if (loadError != null) {
                        String code = loadError.getCode();
                        errorMsg = loadError.getDesc();
                        try {
                            errorCode = Integer.parseInt(code);
                        } catch (Exception e) {
                        }
                    }
                    reportFailed(-1001, errorCode, errorMsg);
                }
            });
        } else {
            if (!rewardVideoAd.isAdReady()) {
                clearLoadedAd();
            }
        }
        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("immersive_mode", true);
        // The immersive_mode extra is applied before every load, including loads on a reused ad.
        rewardVideoAd.setLocalExtra(localExtras);
        rewardVideoAd.load();
    }

    /**
     * Unmarks adId before checking readiness, so the marker is freed even when nothing is shown.
     * setParams must have run since the last loadAd, because rewardVideoAd is used here without a
     * null check.
     */
    @Override
    public boolean showAd(Activity activity) {
        cancelLoadTimeout();
        clearLoadedAd();
        if (rewardVideoAd.isAdReady()) {
            rewardVideoAd.show(activity);
            return true;
        }
        return false;
    }

    /**
     * Calls cancelLoadTimeout and unmarks adId; the ad object is kept for reuse by the next
     * setParams.
     */
    @Override
    public void release() {
        cancelLoadTimeout();
        clearLoadedAd();
    }

    /**
     * Removes adId from the id-26 ToponPlatform's loaded set; with any other platform type it does
     * nothing.
     */
    public final void clearLoadedAd() {
        AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(26);
        if (adPlatform instanceof ToponPlatform) {
            ((ToponPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }
}
