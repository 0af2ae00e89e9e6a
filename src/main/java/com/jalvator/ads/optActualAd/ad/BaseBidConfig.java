/*
 * Declares the per-platform bidding hooks that BaseActualAdAdapter.getBaseBidConfig creates
 * reflectively: a bidding token, client-side bid execution reported through a BidResultListener,
 * and setup.
 */
package com.jalvator.ads.optActualAd.ad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import ad.relay.BidResultListener;

public abstract class BaseBidConfig {

    public abstract String getBiddingToken(@NonNull Context context);

    public abstract void executeC2SBid(Context context, String positionId, OptAdInfoInner adInfoInner, BidResultListener bidResultListener);

    public abstract void initBid(Context context);


}
