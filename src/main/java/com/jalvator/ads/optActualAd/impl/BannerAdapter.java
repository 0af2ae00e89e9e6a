/*
 * Base for banner adapters. Subclasses take a placement, an orientation and a size map through
 * configure, or the same with a bid result through fillAd, and draw into a ViewGroup through
 * renderAd. Caching defaults to false and release does nothing.
 */
package com.jalvator.ads.optActualAd.impl;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.bidding.BidResult;

public abstract class BannerAdapter<T> extends BaseAdapter<T> {

    public abstract void loadAd();

    public BannerAdapter(AdEventListener listener) {
        super(listener);
    }

    public abstract void configure(String placementId, int orientation, @NonNull HashMap bannerSize);

    public abstract void fillAd(String placementId, int orientation, BidResult bidResult, @NonNull HashMap bannerSize);

    public abstract boolean renderAd(ViewGroup adViewGroup);

    public void release() {
     // no op.
    }

    public boolean isSupportCache() {
        return false;
    }
}
