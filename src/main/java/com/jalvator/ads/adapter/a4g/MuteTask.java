/*
 * When OptAdSdk reports mute on, mutes Google Mobile Ads and sets its app volume to zero;
 * exceptions are printed and swallowed.
 */
package com.jalvator.ads.adapter.a4g;

import com.google.android.gms.ads.MobileAds;

import com.jalvator.ads.optAdApi.OptAdSdk;

public final class MuteTask implements Runnable {
    @Override
    public final void run() {
        try {
            if (OptAdSdk.isMute()) {
                MobileAds.setAppMuted(true);
                MobileAds.setAppVolume(0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
