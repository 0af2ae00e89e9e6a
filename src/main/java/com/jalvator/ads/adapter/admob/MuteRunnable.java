package com.jalvator.ads.adapter.admob;

import com.google.android.gms.ads.MobileAds;

import ads.config.OptAdManager;

public final class MuteRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            // Check-then-set on appMuteApplied has no lock. The shown caller posts this runnable to
            // the main looper, and any exception is logged and swallowed.
            if (OptAdManager.getInstance().sdkConfig.isMute()) {
                OptAdManager manager = OptAdManager.getInstance();
                // mute the SDK only once
                boolean alreadyApplied;
                if (manager.appMuteApplied) {
                    alreadyApplied = true;
                } else {
                    manager.appMuteApplied = true;
                    alreadyApplied = false;
                }
                if (!alreadyApplied) {
                    MobileAds.setAppMuted(true);
                    MobileAds.setAppVolume(0.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
