package com.jalvator.ads.optAdApi.helper;

/**
 * Receives the advertising id and the app-set id once they are known.
 */
public interface OnIdGotCallback {
    void onIdGot(String gaId, String appSetId);
}
