// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds, stubs/standin/TradPlusAd).
// The banner is itself the view: showing puts the "Ad" view in it and fires impression; a tap fires
// clicked. Without closeAutoShow() it shows as soon as it has loaded.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

import java.util.Map;

import standin.StandInAds;
import standin.TradPlusAd;

public class TPBanner extends FrameLayout {
    private String adUnitId;
    private BannerAdListener listener;
    private LoadAdEveryLayerListener allAdLoadListener;
    private boolean autoShow = true;
    private boolean ready;

    public TPBanner(Context context) {
        super(context);
    }

    public void setDefaultConfig(String adUnitId, String config) {
    }

    public void setCustomParams(Map<String, Object> params) {
    }

    public void setAutoLoadCallback(boolean autoLoadCallback) {
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        this.allAdLoadListener = listener;
    }

    public void closeAutoShow() {
        autoShow = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd(String adUnitId) {
        this.adUnitId = adUnitId;
        StandInAds.post(() -> {
            if (allAdLoadListener != null) {
                allAdLoadListener.onAdStartLoad(adUnitId);
            }
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(TradPlusAd.info(adUnitId));
            }
            if (autoShow) {
                showAd();
            }
        });
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        TPAdInfo info = TradPlusAd.info(adUnitId);
        removeAllViews();
        addView(StandInAds.view(getContext(), v -> {
            if (listener != null) {
                listener.onAdClicked(info);
            }
        }));
        if (listener != null) {
            listener.onAdImpression(info);
        }
    }

    public void onDestroy() {
        ready = false;
        removeAllViews();
    }
}
