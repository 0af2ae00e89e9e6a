package com.jalvator.ads.optActualAd.impl;

import android.view.ViewGroup;

/**
 * Inline adapter, with no cache, preload or release hooks, unlike the other formats.
 */
public abstract class InlineAdapter<T> extends BaseAdapter<T> {
    public InlineAdapter(AdEventListener listener) {
        super(listener);
    }

    public abstract boolean renderAd(ViewGroup container);

    public abstract void loadAd();
}
