/*
 * Base for interstitial adapters. Subclasses take a placement and a map through setParams, load
 * with loadAd and show on an Activity. Cache and preload support default to false, and release
 * does nothing.
 */
package com.jalvator.ads.optActualAd.impl;

import android.app.Activity;

import java.util.HashMap;

public abstract class InterstitialAdapter<T> extends BaseAdapter<T> {
    public InterstitialAdapter(AdEventListener adListener) {
        super(adListener);
    }

    public abstract boolean showAd(Activity activity);

    public abstract void loadAd();

    public abstract void setParams(String placementId, HashMap map);

    public boolean isSupportCache() {
        return false;
    }

    public boolean isSupportPreload() {
        return false;
    }

    public void release() {
       // no op
    }
}
