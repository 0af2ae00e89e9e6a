package ads.ecpm;

import android.content.Context;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.h.bt;
import com.anythink.network.admob.AdmobATBannerAdapter;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.BaseAdapter;

import ads.config.PlatformConfigHolder;
import executor.BackgroundExecutor;

import java.lang.reflect.Field;
import java.util.concurrent.RunnableScheduledFuture;

/**
 * Receives TopOn banner callbacks for one BannerAdLoader. The load path matches SplashAdListener2
 * except for the fallback bounds and the value passed to buildEcpm.
 */
public final class BannerAdListener2 implements ATBannerExListener {

    public final BannerAdLoader loader;
    public final String adId;

    public BannerAdListener2(BannerAdLoader loader, String adId) {
        this.loader = loader;
        this.adId = adId;
    }

    @Override
    public final void onBannerLoaded() {
        BannerAdLoader adLoader = this.loader;
        double revenue = 0.0;

        ATBannerView bannerView = adLoader.bannerView;
        if (bannerView != null && bannerView.checkAdStatus() != null && adLoader.bannerView.checkAdStatus().getATTopAdInfo() != null) {
            ATAdInfo info = adLoader.bannerView.checkAdStatus().getATTopAdInfo();
            // Stores the mapped id even when it is not 4. Only mapped id 4 cancels the pending
            // bidding task and looks up a price.
            if (info != null && (adLoader.networkId = AdUtils.mapNetworkFirmId(info.getNetworkFirmId())) == 4) {
                RunnableScheduledFuture<?> timeoutTask = adLoader.timeoutTask;
                if (timeoutTask != null) {
                    BackgroundExecutor.cancel(timeoutTask);
                }

                // Read the AdMob price from the adapter's unit group info by reflection
                double admobPrice = 0.0;
                // Fields are read by name. Any failure is caught and leaves 0.0.
                try {
                    Field adapterField = info.getClass().getDeclaredField("a");
                    adapterField.setAccessible(true);
                    Object adapter = adapterField.get(info);
                    if (adapter instanceof AdmobATBannerAdapter) {
                        bt unitGroupInfo = ((AdmobATBannerAdapter) adapter).getUnitGroupInfo();
                        if (unitGroupInfo != null) {
                            Field priceField = unitGroupInfo.getClass().getDeclaredField("M");
                            priceField.setAccessible(true);
                            admobPrice = priceField.getDouble(unitGroupInfo);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                revenue = admobPrice;
                // Not-greater-than lets 0, negatives and NaN fall through to fallbackPrice, then
                // to the lookup with bounds 2.5 and 20.5.
                if (!(revenue > 0.0D)) {
                    revenue = adLoader.fallbackPrice;
                    if (!(revenue > 0.0D)) {
                        revenue = AdUtils.findReviewThreshold(info.getPlacementId(), 2.5D, 20.5D);
                    }
                }
            }
        }

        // Revenue goes out before the checks below, even if the load is then failed.
        adLoader.reportRevenue(revenue);
        AdPlatform platform = PlatformConfigHolder.getInstance().getAdPlatform(26);
        String adId = this.adId;

        StringBuilder message;
        if (!(platform instanceof ToponPlatform)) {
            message = new StringBuilder();
            message.append("load interstitial exception, platformId = ");
            message.append(26);
            message.append("error : adPlatform error adId : ");
            message.append(adId);
            adLoader.reportFailed(-2006, 0, message.toString());
        } else if (((ToponPlatform) platform).hasLoadedAdId(adId)) {
            message = new StringBuilder();
            message.append("load interstitial exception, platformId = ");
            message.append(26);
            message.append("error : ad has loaded adId : ");
            message.append(adId);
            adLoader.reportFailed(-2009, 0, message.toString());
        } else {
            ATBannerView loadedView = adLoader.bannerView;
            if (loadedView != null && loadedView.checkAdStatus() != null && adLoader.bannerView.checkAdStatus().getATTopAdInfo() != null) {
                ATAdInfo topAdInfo = adLoader.bannerView.checkAdStatus().getATTopAdInfo();
                // A custom AdMob result is dismissed and failed with code 3, and it is never
                // registered as loaded.
                if (topAdInfo != null && AdUtils.isAdmobCustom(topAdInfo.getExtInfoMap())) {
                    adLoader.reportDismissed();
                    adLoader.reportFailed(3, 0, "load failed custom");
                } else {
                    AdPlatform loadedPlatform = PlatformConfigHolder.getInstance().getAdPlatform(26);
                    if (loadedPlatform instanceof ToponPlatform) {
                        ((ToponPlatform) loadedPlatform).addLoadedAdId(adLoader.adId);
                    }

                    if (topAdInfo != null) {
                        adLoader.networkId = AdUtils.mapNetworkFirmId(topAdInfo.getNetworkFirmId());
                    }

                    if (topAdInfo != null) {
                        // Raw firm id 2 reports the price computed above, which is 0.0 unless the
                        // mapped id was 4. Others report the SDK's eCPM.
                        if (topAdInfo.getNetworkFirmId() == 2) {
                            adLoader.reportPrice(revenue);
                        } else {
                            adLoader.reportPrice(topAdInfo.getEcpm());
                        }
                    }

                    int networkId = adLoader.networkId;
                    if (networkId > -1) {
                        adLoader.reportDisplayed(networkId);
                    } else {
                        adLoader.reportLoaded();
                    }
                }
            } else {
                adLoader.reportFailed(-9999, 0, "failedToReceiveAd");
            }
        }
    }

    @Override
    public final void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
        BannerAdLoader loader = this.loader;
        int networkId = loader.networkId;
        if (networkId > -1) {
            loader.reportProgress(networkId);
            if (this.loader.networkId == 4) {
                this.loader.reportShow(AdUtils.buildEcpm(atAdInfo, 1));
            }
        } else {
            loader.reportRewarded();
        }
    }

    @Override
    public final void onBannerAutoRefreshFail(AdError adError) {
    }

    @Override
    public final void onBannerFailed(AdError adError) {
        BaseAdapter loader = this.loader;
        loader.reportRevenue(0.0D);
        String desc;
        int errorCode;
        if (adError != null) {
            String code = adError.getCode();
            String errorDesc = adError.getDesc();

            try {
                // A null or non-numeric code becomes -100.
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
    public final void onBannerClicked(ATAdInfo atAdInfo) {
        BannerAdLoader loader = this.loader;
        int networkId = loader.networkId;
        if (networkId > -1) {
            loader.reportErrorCode(networkId);
        } else {
            loader.reportClick();
        }
    }

    @Override
    public final void onBannerShow(ATAdInfo atAdInfo) {
        BannerAdLoader loader = this.loader;
        int networkId = loader.networkId;
        if (networkId > -1) {
            loader.reportProgress(networkId);
            if (this.loader.networkId == 4) {
                this.loader.reportShow(AdUtils.buildEcpm(atAdInfo, 1));
            }
        } else {
            loader.reportRewarded();
        }
    }

    @Override
    public final void onBannerClose(ATAdInfo atAdInfo) {
        this.loader.reportClosed();
    }

    @Override
    public final void onDeeplinkCallback(boolean isSuccess, ATAdInfo adInfo, boolean isDeeplink) {
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo confirmInfo) {
    }
}
