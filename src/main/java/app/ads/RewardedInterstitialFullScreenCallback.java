/*
 * A shown ad clears actualAd.ad and then calls reportProgress with the platform code for a known
 * source, otherwise reportRewarded. Clicks likewise go to reportErrorCode(code) or reportClick.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Relays full-screen events to owner.loadTask.actualAd. Clicks are not counted and no click limit is
 * applied.
 */
public final class RewardedInterstitialFullScreenCallback extends FullScreenContentCallback {
    public final RewardedLoadTask.InterstitialAdCallback owner;

    public RewardedInterstitialFullScreenCallback(RewardedLoadTask.InterstitialAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.loadTask.actualAd.reportClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // -4001 comes first and the SDK error code second. The message joins the tag, the ad unit
        // id and the error text.
        owner.loadTask.actualAd.reportEvent(-4001, adError.getCode(), owner.loadTask.actualAd.tag + " | adId = " + owner.loadTask.actualAd.adUnitId + " | " + adError.toString());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // ad is released before either report runs, so whatever those calls reach already sees no
        // held ad.
        owner.loadTask.actualAd.ad = null;
        int platformCode = AdHelper.platformCode(owner.loadTask.actualAd.adSourceId);
        if (platformCode > -1) {
            owner.loadTask.actualAd.reportProgress(platformCode);
        } else {
            owner.loadTask.actualAd.reportRewarded();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        int platformCode = AdHelper.platformCode(owner.loadTask.actualAd.adSourceId);
        if (platformCode > -1) {
            owner.loadTask.actualAd.reportErrorCode(platformCode);
        } else {
            owner.loadTask.actualAd.reportClick();
        }
    }
}
