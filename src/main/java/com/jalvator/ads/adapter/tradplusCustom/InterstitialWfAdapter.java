/*
 * Custom TradPlus interstitial adapter named "Wf" whose loads always fail at once through
 * ActivityUtil and mLoadAdapterListener.
 */
package com.jalvator.ads.adapter.tradplusCustom;

import app.ads.ActivityUtil;

import android.content.Context;

import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;

import java.util.Map;

public class InterstitialWfAdapter extends TPInterstitialAdapter {
    @Override
    public boolean isReady() {
        // Always false, because no load ever succeeds; for the same reason showAd has nothing to
        // show.
        return false;
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> map, Map<String, String> map1) {
        ActivityUtil.notifyLoadFailed("Third-party network failed to provide an ad.", mLoadAdapterListener);
    }

    @Override
    public void showAd() {

    }

    @Override
    public String getNetworkVersion() {
        return "";
    }

    @Override
    public String getNetworkName() {
        return "Wf";
    }
}
