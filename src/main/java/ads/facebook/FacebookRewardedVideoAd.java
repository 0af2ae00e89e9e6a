/*
 * Adapts a Meta Audience Network rewarded video to the SplashAdapter contract. setParams or fillAd
 * creates and loads a RewardedVideoAd, fillAd with a bid payload; showAd plays it once loaded, and
 * RewardedVideoListener2 maps SDK callbacks, including video completion and close, onto the
 * listener and report calls. As with the interstitial, clickCount is reset on show and counted per
 * click against a configured limit that closes the top SDK activity.
 */
package ads.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.S2SRewardedVideoAdListener;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

import app.ads.ActivityUtil;
import app.bidding.BidResult;
import ads.config.OptAdManager;
import lifecycle.ActivityStack;
import sdk.core.SdkCore;

import java.util.Map;

/**
 * Rewarded video.
 */
public final class FacebookRewardedVideoAd extends SplashAdapter<RewardedVideoAd> {
	public RewardedVideoAd rewardedVideoAd;
	public int clickCount;

	public FacebookRewardedVideoAd(AdEventListener listener) {
		super(listener);
	}

	@Override
	public void loadAd() {
		if (rewardedVideoAd != null) {
			rewardedVideoAd.destroy();
			rewardedVideoAd = null;
		}
	}

	@Override
	public void setParams(String pid, Map<String, Object> params) {
		SdkCore core = SdkCore.getInstance();
		Context context = core.getAppContext();

		rewardedVideoAd = new RewardedVideoAd(context, pid);
		// Failing on cache failure makes a load whose media could not be cached end in onError
		// instead of onAdLoaded.
		final RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig = rewardedVideoAd.buildLoadAdConfig()
		    .withAdListener(new RewardedVideoListener2())
		    .withFailOnCacheFailureEnabled(true)
		    .build();
		rewardedVideoAd.loadAd(loadAdConfig);
	}

	@Override
	public void fillAd(String pid, BidResult r) {
		SdkCore core = SdkCore.getInstance();
		Context context = core.getAppContext();

		rewardedVideoAd = new RewardedVideoAd(context, pid);
		final RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig = rewardedVideoAd.buildLoadAdConfig()
			.withBid(r.payload)
			.withAdListener(new RewardedVideoListener2())
			.withFailOnCacheFailureEnabled(true)
			.build();
		rewardedVideoAd.loadAd(loadAdConfig);
	}

	@Override
	public boolean showAd(Activity activity) {
		if (rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded() || rewardedVideoAd.isAdInvalidated()) {
			return false;
		}

		// Reset before each show so the click limit counts only clicks on this showing.
		clickCount = 0;
		rewardedVideoAd.show();
		return true;
	}

	public final class RewardedVideoListener2 implements S2SRewardedVideoAdListener {
		@Override
		public void onError(Ad ad, AdError adError) {
			int iCode = adError.getErrorCode();
			String sMessage = adError.getErrorMessage();
			reportFailed(-1001, iCode, sMessage);
		}

		@Override
		public void onAdLoaded(Ad ad) {
			reportLoaded();
		}

		@Override
		public void onAdClicked(Ad ad) {
			reportClick();

			++clickCount;
			int metaClickLimit = OptAdManager.getInstance().sdkConfig.getMetaClickLimitCount();
			// A limit of 0 or less disables the check; with a limit of 3, the third click finishes
			// the top activity if it matches "com.facebook.ads" and reports a close.
			if (metaClickLimit > 0 && clickCount >= metaClickLimit) {
				Activity activity = ActivityStack.Holder.INSTANCE.getTopActivity();
				if (activity != null && ActivityUtil.matchesActivity(activity, "com.facebook.ads") && !activity.isFinishing()) {
					activity.finish();
					reportClosed();
				}
			}
		}

		@Override
		public void onLoggingImpression(Ad ad) {
			reportRewarded();

			AdEventListener listener = FacebookRewardedVideoAd.this.listener;
			if (listener != null) {
				listener.onAdRequest(null);
			}
		}

		@Override
		public void onRewardedVideoCompleted() {
			AdEventListener listener = FacebookRewardedVideoAd.this.listener;
			if (listener != null) {
				listener.onAdPrepared(1);
			}
		}

		@Override
		public void onRewardedVideoClosed() {
			reportClosed();
		}

		/**
		 * Server-side reward results are ignored; only the client completion callback is
		 * forwarded.
		 */
		@Override
		public void onRewardServerSuccess() {
		}

		@Override
		public void onRewardServerFailed() {
		}
	}
}
