package com.jalvator.ads.adapter.admob;

import com.google.android.gms.ads.MobileAds;

import config.AdManager;

public final class MuteRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            // Check-then-set on muteApplied has no lock. The shown caller posts this runnable to
            // the main looper, and any exception is logged and swallowed.
            if (AdManager.getInstance().options.isMute()) {
                AdManager manager = AdManager.getInstance();
                // mute the SDK only once
                boolean alreadyApplied;
                if (manager.muteApplied) {
                    alreadyApplied = true;
                } else {
                    manager.muteApplied = true;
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
