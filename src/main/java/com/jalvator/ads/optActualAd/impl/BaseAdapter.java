/*
 * Holds the event listener shared by the ad format adapters and wraps its callbacks in final
 * report methods, so subclasses raise events through one place and cannot change how they are
 * forwarded.
 */
package com.jalvator.ads.optActualAd.impl;

import ads.param.AdPaidInfo;

/**
 * Shared base for every ad format adapter. Each report method does nothing when listener is null,
 * so an adapter may be built without one. platformId starts at -1.
 */
public abstract class BaseAdapter<T> {
    /**
     * Final and set only in the constructor, so every report call in an adapter's life goes to the
     * same listener.
     */
    public final AdEventListener listener;
    public int platformId = -1;
    /** Set to 0 by FaceBookActualAdAdapter before it hands an adapter back. */
    public int state;

    public BaseAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Price, revenue and cost pass straight through as doubles, with no rounding or range check.
     */
    public final void reportPrice(double price) {
        if (listener != null) listener.onPrice(price);
    }

    public final void reportRevenue(double revenue) {
        if (listener != null) listener.onRevenue(revenue);
    }

    public final void reportCost(double cost) {
        if (listener != null) listener.onCost(cost);
    }

    public final void reportClick() {
        if (listener != null) listener.onAdReady();
    }

    public final void reportErrorCode(int errorCode) {
        if (listener != null) listener.onAdErrorCode(errorCode);
    }

    public final void reportClosed() {
        if (listener != null) listener.onAdClosed();
    }

    /**
     * code, subCode and message reach onAdFailed unchanged; no default is filled in for a null
     * message.
     */
    public final void reportFailed(int code, int subCode, String message) {
        if (listener != null) listener.onAdFailed(code, subCode, message);
    }

    public final void reportLoaded() {
        if (listener != null) listener.onAdLoaded();
    }

    public final void reportDisplayed(int state) {
        if (listener != null) listener.onAdDisplayed(state);
    }

    /**
     * Unlike reportRequest, this drops a null info, so onAdShow never receives null from here.
     */
    public final void reportShow(AdPaidInfo info) {
        if (info != null && listener != null) listener.onAdShow(info);
    }

    public final void reportEvent(int event, int code, String message) {
        if (listener != null) listener.onAdEvent(event, code, message);
    }

    public final void reportRewarded() {
        if (listener != null) listener.onAdRewarded();
    }

    public final void reportProgress(int progress) {
        if (listener != null) listener.onAdProgress(progress);
    }
    public final void reportDismissed() {
        if (listener != null) listener.onAdDismissed();
    }

    public final void reportRequest(AdPaidInfo info) {
        if (listener != null) listener.onAdRequest(info);
    }

}
