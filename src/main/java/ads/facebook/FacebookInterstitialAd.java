/*
 * Adapts a Meta Audience Network interstitial to the RewardedVideoAdapter contract. setParams or
 * fillAd creates an InterstitialAd and starts loading it, with fillAd adding a bid payload; showAd
 * displays it once loaded, and InterstitialListener turns SDK callbacks into report calls.
 * clickCount is reset by showAd and counted by the listener, which closes the top SDK activity
 * once a configured click limit is reached.
 */
package ads.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.RewardedVideoAdapter;

import app.ads.ActivityUtil;
import app.bidding.BidResult;
import ads.config.OptAdManager;
import lifecycle.ActivityStack;
import sdk.core.SdkCore;

import java.util.Map;

public final class FacebookInterstitialAd extends RewardedVideoAdapter<InterstitialAd> {
	public InterstitialAd interstitialAd;
	/**
	 * Clicks since the last successful showAd, compared against the configured meta click limit.
	 */
	public int clickCount;

	public FacebookInterstitialAd(AdEventListener listener) {
		super(listener);
	}

	@Override
	public void loadAd() {
		if (interstitialAd != null) {
			interstitialAd.destroy();
			interstitialAd = null;
		}
	}

	/**
	 * Finishes the top activity and reports a close when it matches the "com.facebook.ads" check
	 * and is not already finishing, returning true; otherwise leaves it alone and returns false.
	 */
	@Override
	public boolean isSupportCache() {
		Activity activity = ActivityStack.Holder.INSTANCE.getTopActivity();
		if (activity != null && ActivityUtil.matchesActivity(activity, "com.facebook.ads") && !activity.isFinishing()) {
			activity.finish();
			reportClosed();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The params map is not read; this is the load without a bid.
	 */
	@Override
	public void setParams(String pid, Map<String, Object> params) {
		SdkCore core = SdkCore.getInstance();
		Context context = core.getAppContext();
		interstitialAd = new InterstitialAd(context, pid);
		InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
			.withAdListener(new InterstitialListener())
			.build();
		interstitialAd.loadAd(loadAdConfig);
	}

	@Override
	public void fillAd(String pid, BidResult r) {
		SdkCore core = SdkCore.getInstance();
		Context context = core.getAppContext();
		interstitialAd = new InterstitialAd(context, pid);
		InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
			.withAdListener(new InterstitialListener())
			.withBid(r.payload)
			.build();
		interstitialAd.loadAd(loadAdConfig);
	}

	@Override
	public boolean showAd(Activity activity) {
		// A missing, unloaded or invalidated ad is refused, leaving clickCount unchanged.
		if (interstitialAd == null || !interstitialAd.isAdLoaded() || interstitialAd.isAdInvalidated()) {
			return false;
		}

		clickCount = 0;
		interstitialAd.show();
		return true;
	}

	public final class InterstitialListener implements InterstitialAdListener {
		@Override
		public void onInterstitialDisplayed(Ad ad) {
		}

		@Override
		public void onInterstitialDismissed(Ad ad) {
			reportClosed();
		}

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
			// A limit of 0 or less turns this off; with a limit of 2, the second click finishes
			// the matching SDK activity and reports it closed.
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

			// Copied into a local so the null check and the call use the same reference.
			AdEventListener listener = FacebookInterstitialAd.this.listener;
			if (listener != null) {
				listener.onAdRequest(null);
			}
		}
	}
}
