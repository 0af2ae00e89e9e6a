/*
 * Mutes Google Mobile Ads app audio and sets its volume to 0 when the shared OptAdManager config
 * asks for mute. It sets the manager's appMuteApplied flag, so later runs on the same manager do
 * nothing.
 */
package com.jalvator.ads.adapter.tradplus;

import com.google.android.gms.ads.MobileAds;

import ads.config.OptAdManager;

public final class MuteTask implements Runnable {

    @Override
    public final void run() {
        try {
            if (OptAdManager.getInstance().sdkConfig.isMute()) {
                OptAdManager manager = OptAdManager.getInstance();
                // the mute is applied only once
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
            // Any exception, including a failed config lookup, is printed and swallowed, so run
            // never throws into the looper that posted it.
            e.printStackTrace();
        }

    }
}
