/*
 * When OptAdSdk.isMute() is true at run time, mutes Google Mobile Ads and sets its app volume to
 * zero. Otherwise both are left unchanged. Exceptions are printed and swallowed.
 */
package com.jalvator.ads.adapter.reklamup;

import com.google.android.gms.ads.MobileAds;

import com.jalvator.ads.optAdApi.OptAdSdk;

public final class RekLamupAdPlatformMuteTask implements Runnable {
    @Override
    public void run() {
        try {
            // 静音时同时把音量设为 0
            if (OptAdSdk.isMute()) {
                MobileAds.setAppMuted(true);
                MobileAds.setAppVolume(0.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
