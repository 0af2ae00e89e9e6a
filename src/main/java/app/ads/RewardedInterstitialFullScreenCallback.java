package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Relays full-screen events to owner.outer.adapter. Clicks are not counted and no click limit is
 * applied.
 */
public final class RewardedInterstitialFullScreenCallback extends FullScreenContentCallback {
    public final RewardedInterstitialLoader.InterstitialAdCallback owner;

    public RewardedInterstitialFullScreenCallback(RewardedInterstitialLoader.InterstitialAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.outer.adapter.notifyClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Uses the same -4001 show-failure code as the other full-screen callbacks.
        owner.outer.adapter.notifyShowFailed(-4001, adError.getCode(), owner.outer.adapter.tag + " | adId = " + owner.outer.adapter.adUnitId + " | " + adError.toString());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The held ad is cleared before the shown notification is sent.
        owner.outer.adapter.ad = null;
        int platformCode = AdHelper.platformCode(owner.outer.adapter.adSourceId);
        if (platformCode > -1) {
            owner.outer.adapter.notifyPlatformShown(platformCode);
        } else {
            owner.outer.adapter.notifyShown();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        int platformCode = AdHelper.platformCode(owner.outer.adapter.adSourceId);
        if (platformCode > -1) {
            owner.outer.adapter.notifyPlatformClicked(platformCode);
        } else {
            owner.outer.adapter.notifyClicked();
        }
    }
}
