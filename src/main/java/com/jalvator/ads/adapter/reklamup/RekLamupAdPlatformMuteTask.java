package com.jalvator.ads.adapter.reklamup;

import com.google.android.gms.ads.MobileAds;

import settings.MuteSettings;

public final class RekLamupAdPlatformMuteTask implements Runnable {
    @Override
    public void run() {
        try {
            MuteSettings muteSettings = MuteSettings.getInstance();
            // 静音时同时把音量设为 0
            if (muteSettings.isMuted()) {
                MobileAds.setAppMuted(true);
                MobileAds.setAppVolume(0.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
