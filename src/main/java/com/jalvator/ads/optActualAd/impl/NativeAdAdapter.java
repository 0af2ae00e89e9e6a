/*
 * Base for native ad adapters. Subclasses take a placement with an extras map or a bid result,
 * load, and bind into a NativeAdView through renderAd. Preload support defaults to false and
 * release does nothing.
 */
package com.jalvator.ads.optActualAd.impl;

import androidx.annotation.NonNull;

import java.util.Map;

import app.bidding.BidResult;
import nativead.NativeAdView;

public abstract class NativeAdAdapter<T> extends BaseAdapter<T> {
    public NativeAdAdapter(AdEventListener listener) {
        super(listener);
    }

    /**
     * Returns 0 here; a real price comes only from subclasses that override it.
     */
    public double getPrice() {
        return 0;
    }

    /**
     * Width over height of the ad's media, 0 unless a subclass knows it.
     */
    public double getMediaRatio() {
        return 0;
    }

    public abstract void setParams(String adPlacement, @NonNull Map<String, Object> extras);

    public abstract void fillAd(String adPlacement, BidResult bidResult);

    public abstract boolean renderAd(NativeAdView adView);

    public abstract void loadAd();

    public boolean isSupportPreload(){
        return false;
    }

    public void release() {
        // no-op
    }

}
