/*
 * Custom TradPlus splash adapter named "Wf" that never loads an ad; each load reports a failure
 * via ActivityUtil to mLoadAdapterListener.
 */
package com.jalvator.ads.adapter.tradplusCustom;

import app.ads.ActivityUtil;

import android.content.Context;

import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;

import java.util.Map;

public class SplashWfAdapter extends TPSplashAdapter {
    @Override
    public boolean isReady() {
        // Always false, since loads never succeed; showAd and clean accordingly do nothing.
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
    public void clean() {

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
