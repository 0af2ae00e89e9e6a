package com.jalvator.ads.optActualAd.impl;

/**
 * The events a native adapter reports, plus the loaded callback of a native ad.
 */
public interface NativeLoadParams extends AdEventListener {
    void onAdLoadedCallback();
}
