/*
 * Forwards AdMob full-screen events of an interstitial to the LazyInitializer reached through
 * owner.parent.outer. When AdHelper knows the ad source, show and click events use the
 * platform-specific notifications. Each click also raises that initializer's clickCount. Once a
 * configured limit is reached, the top activity is finished if it matches the AdMob or the Meta ad
 * screen. Every method dereferences the owner chain, so it must be complete before any event
 * arrives.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.config.OptAdManager;

import admob.LazyInitializer;
import lifecycle.ActivityStack;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final LazyInitializer.LoadTask.LoadCallback owner;

    public InterstitialFullScreenCallback(LazyInitializer.LoadTask.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.parent.outer.notifyClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // -4001 is passed first and the SDK error code second. The message joins the tag, the ad
        // unit id and the error's text with " | ".
        owner.parent.outer.notifyShowFailed(-4001, adError.getCode(), owner.parent.outer.tag + " | adId = " + owner.parent.outer.adUnitId +  " | " + adError.toString());
    }

    @Override
    public void onAdShowedFullScreenContent() {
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
        // The counter lives on the shared initializer, so it keeps growing across clicks and is
        // not reset in this class.
        owner.parent.outer.clickCount++;
        // Close the ad screen once the configured click limit is reached
        int count = OptAdManager.getInstance().sdkConfig.getAdmobClickLimitCount();
        // A limit of 0 or below disables the check. With a limit of 3, the third and every later
        // click tries to close the screen.
        if (count > 0 && owner.parent.outer.clickCount >= count) {
            Activity activity = ActivityStack.Holder.INSTANCE.getTopActivity();
            // Only a matching activity on top is finished; if another activity is on top, nothing
            // closes. The isFinishing test avoids a second finish call.
            if (activity != null && ActivityUtil.matchesActivity(activity, "com.google.android.gms.ads.AdActivity")) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }

        // The Meta limit is checked separately against the same counter, so a single click can
        // pass both checks.
        count = OptAdManager.getInstance().sdkConfig.getMetaClickLimitCount();
        if (count > 0 && owner.parent.outer.clickCount >= count) {
            Activity activity = ActivityStack.Holder.INSTANCE.getTopActivity();
            if (activity != null && ActivityUtil.matchesActivity(activity, "com.facebook.ads")) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
