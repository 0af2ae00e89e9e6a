package com.jalvator.ads.optActualAd.impl;

import android.app.Activity;

import app.bidding.BidResult;

/**
 * Rewarded interstitial adapter; fillAd loads the ad of a bid.
 */
public abstract class RewardedInterstitialActualAd<T> extends BaseAdapter<T> {
    public RewardedInterstitialActualAd(AdEventListener listener) {
        super(listener);
    }

    public void fillAd(String placementId, BidResult bidResult) {
    }

    /** Shows the loaded ad; false when there is none to show. */
    public abstract boolean showAd(Activity activity);
}
