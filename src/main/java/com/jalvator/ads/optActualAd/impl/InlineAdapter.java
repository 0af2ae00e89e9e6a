package com.jalvator.ads.optActualAd.impl;

import android.view.ViewGroup;

import app.bidding.BidResult;

/**
 * Inline adapter, with no cache or preload hooks; fillAd and release do nothing by default.
 */
public abstract class InlineAdapter<T> extends BaseAdapter<T> {
    public InlineAdapter(AdEventListener listener) {
        super(listener);
    }

    public abstract boolean renderAd(ViewGroup container);

    public abstract void loadAd();

    public void fillAd(String placementId, BidResult bidResult) {
    }

    public void release() {
    }
}
