/*
 * Relays full-screen events of a rewarded ad to the AdPrefs reached through owner.parent.outer.
 * Show and click events use the platform-specific notifications when the ad source has a platform
 * code. On show, the held ad is cleared. Clicks raise the shared clickCount and finish the top
 * AdMob ad activity once the AdMob click limit is reached. Only the AdMob limit is checked here.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.config.OptAdManager;

import admob.AdPrefs;
import lifecycle.ActivityStack;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final AdPrefs.LoadTask.LoadCallback owner;

    public RewardedFullScreenCallback(AdPrefs.LoadTask.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.parent.outer.notifyClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // -4001 is passed first with the SDK error code second. The message joins the tag, the ad
        // unit id and the error text.
        owner.parent.outer.notifyShowFailed(-4001, adError.getCode(), owner.parent.outer.tag + " | adId = " + owner.parent.outer.adUnitId +  " | " + adError.toString());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The held ad is cleared as soon as it is on screen and before any notice goes out, so
        // code reacting to the notice already sees no ad.
        owner.parent.outer.ad = null;

        int platformCode = AdHelper.platformCode(owner.parent.outer.adSourceId);
        if (platformCode > -1) {
            owner.parent.outer.notifyPlatformShown(platformCode);
        } else {
            owner.parent.outer.notifyShown();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        int platformCode = AdHelper.platformCode(owner.parent.outer.adSourceId);
        if (platformCode > -1) {
            owner.parent.outer.notifyPlatformClicked(platformCode);
        } else {
            owner.parent.outer.notifyClicked();
        }
        this.owner.parent.outer.clickCount++;
        // Close the ad screen once the configured click limit is reached
        int count = OptAdManager.getInstance().sdkConfig.getAdmobClickLimitCount();
        // A limit of 0 or below disables closing. With a limit of 2, the second click finishes
        // AdActivity if it is on top and not already finishing.
        if (count > 0 && this.owner.parent.outer.clickCount >= count) {
            Activity activity = ActivityStack.Holder.INSTANCE.getTopActivity();
            if (activity != null && ActivityUtil.matchesActivity(activity, "com.google.android.gms.ads.AdActivity")) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
