package ads.ecpm;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.h.bt;
import com.anythink.network.admob.AdmobATSplashAdapter;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.BaseAdapter;

import ads.config.OptAdManager;
import ads.config.PlatformConfigHolder;
import app.ads.ActivityUtil;
import lifecycle.ActivityStack;
import executor.BackgroundExecutor;

import java.lang.reflect.Field;
import java.util.concurrent.RunnableScheduledFuture;

/**
 * Receives TopOn splash callbacks for one SplashAdLoader and turns them into that loader's report
 * calls. adId is the key checked against the platform's set of loaded ids.
 */
public final class SplashAdListener2 implements ATSplashExListener {

    public final SplashAdLoader loader;
    public final String adId;

    public SplashAdListener2(SplashAdLoader loader, String adId) {
        this.loader = loader;
        this.adId = adId;
    }

    @Override
    public final void onAdClick(ATAdInfo atAdInfo) {
        SplashAdLoader loader = this.loader;
        int networkId = loader.networkId;
        // networkId starts at 0 as an int field default, so this branch is taken unless a negative
        // mapped id was stored.
        if (networkId > -1) {
            loader.reportErrorCode(networkId);
        } else {
            loader.reportClick();
        }

        ++loader.clickCount;
        // A limit of 0 or less turns the check off. clickCount is reset in showAd, so with a limit
        // of 3 the third click of one showing finishes the top activity if it is the AdMob
        // AdActivity.
        int clickLimit = OptAdManager.getInstance().sdkConfig.getAdmobClickLimitCount();
        if (clickLimit > 0 && loader.clickCount >= clickLimit) {
            // Close the AdMob activity once the click limit is reached
            Activity activity = ActivityStack.Holder.INSTANCE.getTopActivity();
            if (activity != null && ActivityUtil.matchesActivity(activity, "com.google.android.gms.ads.AdActivity") && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public final void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        SplashAdLoader loader = this.loader;
        View container = loader.container;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        loader.reportClosed();
    }

    @Override
    public final void onAdLoaded(boolean b) {
        SplashAdLoader loader = this.loader;
        double price = 0.0;

        ATSplashAd splashAd = loader.splashAd;
        if (splashAd != null && splashAd.checkAdStatus() != null && loader.splashAd.checkAdStatus().getATTopAdInfo() != null) {
            ATAdInfo topAdInfo = loader.splashAd.checkAdStatus().getATTopAdInfo();
            // The assignment stores the mapped id on the loader even when it is not 4. Only mapped
            // id 4 cancels the pending bidding task and looks up a price.
            if (topAdInfo != null && (loader.networkId = AdUtils.mapNetworkFirmId(topAdInfo.getNetworkFirmId())) == 4) {
                RunnableScheduledFuture<?> timeoutTask = loader.timeoutTask;
                if (timeoutTask != null) {
                    BackgroundExecutor.cancel(timeoutTask);
                }

                // Read the AdMob price from the adapter's unit group info by reflection
                double admobPrice = 0.0;
                // Fields are read by name. A missing field, a different adapter type or any other
                // failure is caught and leaves 0.0.
                try {
                    Field adapterField = topAdInfo.getClass().getDeclaredField("a");
                    adapterField.setAccessible(true);
                    Object adapter = adapterField.get(topAdInfo);
                    if (adapter instanceof AdmobATSplashAdapter) {
                        bt unitGroupInfo = ((AdmobATSplashAdapter) adapter).getUnitGroupInfo();
                        if (unitGroupInfo != null) {
                            Field priceField = unitGroupInfo.getClass().getDeclaredField("M");
                            priceField.setAccessible(true);
                            admobPrice = priceField.getDouble(unitGroupInfo);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                price = admobPrice;
                // Written as not-greater-than so that 0, negatives and NaN all fall through: first
                // reflection, then fallbackPrice, then the lookup with bounds 10.5 and 100.5.
                if (!(price > 0.0D)) {
                    price = loader.fallbackPrice;
                    if (!(price > 0.0D)) {
                        price = AdUtils.findReviewThreshold(topAdInfo.getPlacementId(), 10.5D, 100.5D);
                    }
                }
            }
        }

        // Revenue is reported before the checks below, so it goes out even when the load is then
        // reported as failed.
        loader.reportRevenue(price);
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(26);
        String adId = this.adId;

        StringBuilder message;
        if (!(platform instanceof ToponPlatform)) {
            message = new StringBuilder();
            message.append("load interstitial exception, platformId = ");
            message.append(26);
            message.append("error : adPlatform error adId : ");
            message.append(adId);
            loader.reportFailed(-2006, 0, message.toString());
        } else if (((ToponPlatform) platform).hasLoadedAdId(adId)) {
            message = new StringBuilder();
            message.append("load interstitial exception, platformId = ");
            message.append(26);
            message.append("error : ad has loaded adId : ");
            message.append(adId);
            loader.reportFailed(-2009, 0, message.toString());
        } else {
            ATSplashAd loadedAd = loader.splashAd;
            if (loadedAd != null && loadedAd.checkAdStatus() != null && loader.splashAd.checkAdStatus().getATTopAdInfo() != null) {
                ATAdInfo topAdInfo = loader.splashAd.checkAdStatus().getATTopAdInfo();
                // A custom AdMob result is dismissed and failed with code 3, and it is never added
                // to the loaded-id set.
                if (topAdInfo != null && AdUtils.isAdmobCustom(topAdInfo.getExtInfoMap())) {
                    loader.reportDismissed();
                    loader.reportFailed(3, 0, "load failed custom");
                } else {
                    AdPlatform loadedPlatform = PlatformConfigHolder.getInstance().getAdPlatform(26);
                    if (loadedPlatform instanceof ToponPlatform) {
                        ((ToponPlatform) loadedPlatform).addLoadedAdId(loader.adId);
                    }

                    if (topAdInfo != null) {
                        loader.networkId = AdUtils.mapNetworkFirmId(topAdInfo.getNetworkFirmId());
                    }

                    if (topAdInfo != null) {
                        // Raw firm id 2 reports the price computed above, which stays 0.0 unless
                        // the mapped id was 4. Other networks report the SDK's eCPM.
                        if (topAdInfo.getNetworkFirmId() == 2) {
                            loader.reportPrice(price);
                        } else {
                            loader.reportPrice(topAdInfo.getEcpm());
                        }
                    }

                    int networkId = loader.networkId;
                    if (networkId > -1) {
                        loader.reportDisplayed(networkId);
                    } else {
                        loader.reportLoaded();
                    }
                }
            } else {
                loader.reportFailed(-9999, 0, "failedToReceiveAd");
            }
        }
    }

    @Override
    public final void onAdShow(ATAdInfo atAdInfo) {
        SplashAdLoader loader = this.loader;
        int networkId = loader.networkId;
        if (networkId > -1) {
            loader.reportProgress(networkId);
            if (this.loader.networkId == 4) {
                this.loader.reportShow(AdUtils.buildEcpm(atAdInfo, 5));
            }
        } else {
            loader.reportRewarded();
        }
    }

    @Override
    public final void onAdLoadTimeout() {
        this.loader.reportRevenue(0.0D);
    }

    @Override
    public final void onNoAdError(AdError adError) {
        BaseAdapter loader = this.loader;
        loader.reportRevenue(0.0D);
        String desc;
        int errorCode;
        if (adError != null) {
            String code = adError.getCode();
            String errorDesc = adError.getDesc();

            try {
                // A null or non-numeric code throws here and becomes -100.
                errorCode = Integer.parseInt(code);
            } catch (Exception e) {
                errorCode = -100;
            }

            desc = errorDesc;
        } else {
            desc = "failedToReceiveAd";
            errorCode = -100;
        }

        loader.reportFailed(-1001, errorCode, desc);
    }

    @Override
    public final void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
    }
}
