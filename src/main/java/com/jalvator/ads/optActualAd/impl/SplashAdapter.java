/*
 * Base for splash adapters. Subclasses take a placement and extras or a bid result, load with
 * loadAd and show on an Activity. Cache support defaults to false and release does nothing unless
 * overridden.
 */
package com.jalvator.ads.optActualAd.impl;

import android.app.Activity;

import java.util.Map;

import app.bidding.BidResult;

public abstract class SplashAdapter<T> extends BaseAdapter<T> {
    public SplashAdapter(AdEventListener listener) {
        super(listener);
    }

    public abstract void setParams(String placementId, Map<String, Object> extra);

    public abstract boolean showAd(Activity activity);

    public abstract void loadAd();

    public abstract void fillAd(String placementId, BidResult bidResult);

    public boolean isSupportCache() {
        return false;
    }

    public void release() {
        // no-op
    }
}
