/*
 * Supplies the Audience Network bidder token for bid requests. getBiddingToken fetches it
 * synchronously from BidderTokenProvider on each call. initBid and executeC2SBid do nothing.
 * refreshBidderToken computes a token on a new thread into tokenReference, and isComputingToken
 * lets only one such thread run at a time.
 */
package com.jalvator.ads.adapter.facebook;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.ads.BidderTokenProvider;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import ad.relay.BidResultListener;

public class FaceBookBidConfig extends BaseBidConfig {
    private final AtomicReference<String> tokenReference = new AtomicReference<>();
    private final AtomicBoolean isComputingToken = new AtomicBoolean(false);
    @Override
    public void initBid(Context context) {
    }

    @Override
    public String getBiddingToken(@NonNull Context context) {
        return BidderTokenProvider.getBidderToken(context);
    }

    private void refreshBidderToken(Context context) {
        // compareAndSet acts as a gate: a call made while a fetch thread is still running returns
        // at once instead of starting a second one.
        if (!isComputingToken.compareAndSet(false, true)) {
            return;
        }

        try {
            // call facebook sdk async
            new Thread(new  Runnable() {
                @Override
                public final void run() {
                    String token = BidderTokenProvider.getBidderToken(context);
                    // A null token leaves the previously cached value in place.
                    if (token != null) {
                        tokenReference.set(token);
                    }
                    // Clearing the flag after the fetch lets the next refresh start a new thread.
                    isComputingToken.set(false);
                }
            }).start();
        } catch (Exception e) {
        }
    }

    @Override
    public void executeC2SBid(Context context, String adUnitId, OptAdInfoInner optAdInfo, BidResultListener resultListener) {

    }
}
