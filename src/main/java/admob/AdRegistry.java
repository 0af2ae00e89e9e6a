package admob;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jalvator.ads.optActualAd.impl.NativeAdAdapter;
import com.jalvator.ads.optActualAd.impl.NativeLoadParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ads.param.AdPaidInfo;
import app.ads.AdHelper;
import app.ads.NativeLoadedListener;
import app.bidding.BidResult;
import nativead.NativeAdView;
import report.AdEcpmReporter;
import sdk.core.SdkCore;

/**
 * AdMob native adapter. The first ad a load delivers is nativeAd; NativeLoadedListener keeps any
 * later ones in nativeAds, each with an id in adIds.
 */
public final class AdRegistry extends NativeAdAdapter<NativeAd> {
    public final String tag = AdRegistry.class.getSimpleName();
    public NativeAd nativeAd;
    public final List<NativeAd> nativeAds = new ArrayList<>();
    public final List<UUID> adIds = new ArrayList<>();
    public String adUnitId = "";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String adSourceId = "";
    // -1.0 until a load with a positive floor stores it.
    public double loadedEcpm = -1.0;

    public AdRegistry(NativeLoadParams nativeLoadParams) {
        super(nativeLoadParams);
    }

    /**
     * Reports the floor as the price when it beats the cached AdMob eCPM (or the fallback eCPM when
     * none is cached), then reports the load.
     */
    public static void reportLoaded(AdRegistry adapter, double floorEcpm, double fallbackEcpm) {
        AdHelper.reportFloorPrice(adapter, adapter.adUnitId, floorEcpm, fallbackEcpm);
        adapter.reportLoaded();
    }

    public void updateEcpm(double price) {
        reportPrice(price);
    }

    public void notifyPlatformLoaded(int platformCode) {
        reportDisplayed(platformCode);
    }

    public void notifyPaid(AdPaidInfo info) {
        reportShow(info);
    }

    public void recordPaid(AdPaidInfo info) {
        reportRequest(info);
    }

    @Override
    public void setParams(String adPlacement, @NonNull Map<String, Object> extras) {
        // in test mode the public sample unit id replaces the placement
        if (app.support.AdHelper.isTestModeAdnId(platformId)) {
            this.adUnitId = "ca-app-pub-3940256099942544/2247696110";
        } else {
            this.adUnitId = adPlacement;
        }
        handler.post(() -> {
            // The floor arrives in hundredths ("250" is 2.5); -1 marks no price.
            double floorEcpm = -1.0;
            double serverEcpm = -1.0;
            String floor = "";
            try {
                floor = (String) extras.get("arg_cpm_for_floor");
                if (!TextUtils.isEmpty(floor)) {
                    floorEcpm = Double.parseDouble(floor) / 100.0;
                }
                serverEcpm = (Double) extras.get("arg_cpm_for_server");
            } catch (Exception ignored) {
            }
            LoadCallback loadCallback = new LoadCallback();
            new AdLoader.Builder(SdkCore.getInstance().getAppContext(), adUnitId)
                    .forNativeAd(new NativeLoadedListener(loadCallback, floorEcpm, serverEcpm))
                    .withAdListener(loadCallback)
                    .build()
                    .loadAd(AdHelper.buildRequest(floor).build());
        });
    }

    /**
     * AdMob takes no bid payload here (getBidConfig is null), so nothing is loaded.
     */
    @Override
    public void fillAd(String adPlacement, BidResult bidResult) {
    }

    /**
     * Shows nativeAd in the app's view: the texts go to its title, description and button, and its
     * first child moves into the SDK's NativeAdView, which tracks the impression and the clicks.
     */
    @Override
    public boolean renderAd(NativeAdView adView) {
        if (adView.getContext() == null || nativeAd == null) {
            return false;
        }
        if (adView.getTitleView() != null) {
            adView.setTitle(nativeAd.getHeadline());
        }
        if (adView.getDescView() != null) {
            adView.setDesc(nativeAd.getBody());
        }
        if (adView.getCallToActionView() != null && !TextUtils.isEmpty(nativeAd.getCallToAction())) {
            adView.setcallToActionViewText(nativeAd.getCallToAction());
        }
        com.google.android.gms.ads.nativead.NativeAdView admobView = new com.google.android.gms.ads.nativead.NativeAdView(adView.getContext());
        if (adView.getChildCount() > 0) {
            View view = adView.getChildAt(0);
            adView.removeView(view);
            admobView.addView(view);
        }
        adView.addView(admobView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        admobView.setHeadlineView(adView.getTitleView());
        admobView.setBodyView(adView.getDescView());
        admobView.setCallToActionView(adView.getCallToActionView());
        admobView.setNativeAd(nativeAd);
        return true;
    }

    /**
     * Destroys the held ads; ActualAdNative.destroy calls it.
     */
    @Override
    public void loadAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        for (NativeAd ad : nativeAds) {
            ad.destroy();
        }
        nativeAds.clear();
        adIds.clear();
    }

    /**
     * The ad listener of a load: failure, impression and clicks. The ads themselves arrive through
     * NativeLoadedListener.
     */
    public final class LoadCallback extends AdListener {
        public final AdRegistry outer = AdRegistry.this;

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            reportFailed(-1001, loadAdError.getCode(), "AdMob no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
        }

        @Override
        public void onAdImpression() {
            int platformCode = AdHelper.platformCode(adSourceId);
            if (platformCode > -1) {
                reportProgress(platformCode);
            } else {
                reportRewarded();
            }
        }

        @Override
        public void onAdClicked() {
            int platformCode = AdHelper.platformCode(adSourceId);
            if (platformCode > -1) {
                reportErrorCode(platformCode);
            } else {
                reportClick();
            }
        }
    }
}
