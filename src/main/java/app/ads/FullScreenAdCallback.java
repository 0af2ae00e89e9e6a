/*
 * Relays full-screen events of an app-open ad to the AppOpenAdManager held by its
 * AppOpenLoadCallback. Clicks, dismissal, show failures and successful shows each map to a report
 * call, and clicks also count toward a configurable limit that can close the AdMob ad activity.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.config.OptAdManager;
import lifecycle.ActivityStack;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AppOpenLoadCallback owner;

    public FullScreenAdCallback(AppOpenLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AppOpenLoadCallback appOpenLoadCallback;
        appOpenLoadCallback = owner;
        // A code above -1 means a recognised ad source. That case goes to reportErrorCode; any
        // other goes to reportClick.
        int i = AdHelper.platformCode(appOpenLoadCallback.manager.adSourceId);
        if (i > -1) {
            appOpenLoadCallback.manager.reportErrorCode(i);
        } else {
            appOpenLoadCallback.manager.reportClick();
        }
        // showAd resets this count to 0, so the limit applies per display.
        appOpenLoadCallback.manager.clickCount = appOpenLoadCallback.manager.clickCount + 1;
        int admobClickLimitCount;
        OptAdManager optAdManager = OptAdManager.getInstance();
        admobClickLimitCount = optAdManager.sdkConfig.getAdmobClickLimitCount();
        // once the click limit is reached, close the AdMob ad activity
        if (admobClickLimitCount > 0 && appOpenLoadCallback.manager.clickCount >= admobClickLimitCount) {
            Activity topActivity;
            topActivity = ActivityStack.Holder.INSTANCE.getTopActivity();
            if (topActivity != null && ActivityUtil.matchesActivity(topActivity, "com.google.android.gms.ads.AdActivity") && !topActivity.isFinishing()) {
                topActivity.finish();
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.manager.reportClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenLoadCallback appOpenLoadCallback;
        appOpenLoadCallback = owner;
        // Show failures are reported as event -4001 with the AdMob code and a message naming the
        // tag and unit id.
        appOpenLoadCallback.manager.reportEvent(-4001, adError.getCode(), appOpenLoadCallback.manager.tag + " | adId = " + appOpenLoadCallback.manager.adUnitId + " | " + adError.toString());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenLoadCallback appOpenLoadCallback;
        appOpenLoadCallback = owner;
        int i = AdHelper.platformCode(appOpenLoadCallback.manager.adSourceId);
        // Same platform-code split as banner impressions: reportProgress for a recognised code,
        // otherwise reportRewarded.
        if (i > -1) {
            appOpenLoadCallback.manager.reportProgress(i);
        } else {
            appOpenLoadCallback.manager.reportRewarded();
        }
    }
}
