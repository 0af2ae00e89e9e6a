/*
 * Adapts a Meta Audience Network native ad to the NativeAdAdapter contract and draws it into the
 * app's own NativeAdView. setParams or fillAd creates and loads a NativeAd, fillAd adding a bid
 * payload, and FacebookNativeAdListener reports the SDK callbacks back. renderAd fills whichever
 * text, media and icon slots the view has, registers them with the SDK, wraps the view's first
 * child in a NativeAdLayout with an AdOptionsView, and tags the components. loadAd destroys the ad
 * and clears the field.
 */
package ads.facebook;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.NativeAdAdapter;

import app.bidding.BidResult;
import nativead.NativeAdView;
import sdk.core.SdkCore;

import java.util.ArrayList;
import java.util.Map;

public final class FacebookNativeAd extends NativeAdAdapter<NativeAd> {
	public NativeAd nativeAd;

	public FacebookNativeAd(AdEventListener listener) {
		super(listener);
	}

	@Override
	public void loadAd() {
		if (nativeAd != null) {
			nativeAd.destroy();
			nativeAd = null;
		}
	}

	@Override
	public void setParams(String pid, Map<String, Object> params) {
		SdkCore core = SdkCore.getInstance();
		Context context = core.getAppContext();
		nativeAd = new NativeAd(context, pid);

		NativeAd.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig()
			.withAdListener(new FacebookNativeAdListener())
			.build();
		nativeAd.loadAd(loadAdConfig);
	}

	@Override
	public void fillAd(String pid, BidResult r) {
		SdkCore core = SdkCore.getInstance();
		Context context = core.getAppContext();
		nativeAd = new NativeAd(context, pid);

		NativeAd.NativeLoadAdConfig builder = nativeAd.buildLoadAdConfig()
			.withBid(r.payload)
			.withAdListener(new FacebookNativeAdListener())
			.build();
		nativeAd.loadAd(builder);
	}

	@Override
	public boolean renderAd(NativeAdView adView) {
		// Returns false without a context or before setParams or fillAd has created the ad; it
		// does not check that loading finished.
		if (adView.getContext() == null || nativeAd == null) {
			return false;
		}

		//set title
		if (adView.getTitleView() != null) {
			adView.setTitle(nativeAd.getAdvertiserName());
		}

		//set desc
		if (adView.getDescView() != null) {
			adView.setDesc(nativeAd.getAdBodyText());
		}

		//set call
		if (adView.getCallToActionView() != null && !TextUtils.isEmpty(nativeAd.getAdCallToAction())) {
			// An empty call-to-action text leaves the view's existing text in place.
			adView.setcallToActionViewText(nativeAd.getAdCallToAction());
		}

		MediaView mediaView = null;
		// Each render clears the media container and adds a new MediaView centred in it, so
		// repeated renders do not stack views.
		if (adView.getMediaView() != null) {
			adView.getMediaView().removeAllViews();
			mediaView = new MediaView(adView.getContext());
			adView.getMediaView().addView(mediaView);
			RelativeLayout.LayoutParams mediaParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			mediaParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			mediaView.setLayoutParams(mediaParams);
		}

		MediaView adIcon = null;
		if (adView.getAdIconView() != null) {
			adView.getAdIconView().removeAllViews();
			adIcon = new MediaView(adView.getContext());
			adView.getAdIconView().addView(adIcon);
			// -1 is MATCH_PARENT, so the icon fills its container; the layout params exist because
			// addView has just assigned defaults.
			adIcon.getLayoutParams().width = -1;
			adIcon.getLayoutParams().height = -1;
		}

		ArrayList<View> clickViews = new ArrayList<>();
		clickViews.add(adIcon);
		clickViews.add(mediaView);
		clickViews.add(adView.getTitleView());
		clickViews.add(adView.getDescView());
		clickViews.add(adView.getCallToActionView());
		// The icon, media, title, description and call-to-action views become clickable, and the
		// two MediaViews are handed to the SDK to fill.
		nativeAd.registerViewForInteraction(adView, mediaView, adIcon, clickViews);

		// Moves the first child into a NativeAdLayout with the AdOptionsView pinned to its end,
		// then adds that layout back as a new child of adView; with no children this step is
		// skipped.
		if (adView.getChildCount() > 0) {
			SdkCore core = SdkCore.getInstance();
			Context appContext = core.getAppContext();
			// Prefers the application context, falling back to the view's own context when the
			// core returns none.
			Context context = appContext != null ? appContext : adView.getContext();
			NativeAdLayout adLayout = new NativeAdLayout(context);

			View view = adView.getChildAt(0);
			adView.removeView(view);

			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			);
			adLayout.setLayoutParams(params);
			adLayout.addView(view);

			// Add the AdOptionsView
			AdOptionsView adOptionsView = new AdOptionsView(adView.getContext(), nativeAd, adLayout);
			FrameLayout.LayoutParams rp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			);
			rp.gravity = Gravity.END;
			// setMargins takes pixels, so these 15-pixel side margins change visual size across
			// screen densities.
			rp.setMargins(15, 0, 15, 0);
			adLayout.addView(adOptionsView, rp);
			adView.addView(adLayout);
		}

		// Tagging runs after registration and only for views that exist.
		if (adIcon != null) {
			NativeAdBase.NativeComponentTag.tagView(adIcon, NativeAdBase.NativeComponentTag.AD_ICON);
		}

		if (adView.getTitleView() != null) {
			NativeAdBase.NativeComponentTag.tagView(adView.getTitleView(), NativeAdBase.NativeComponentTag.AD_TITLE);
		}

		if (adView.getDescView() != null) {
			NativeAdBase.NativeComponentTag.tagView(adView.getDescView(), NativeAdBase.NativeComponentTag.AD_BODY);
		}

		if (adView.getCallToActionView() != null) {
			NativeAdBase.NativeComponentTag.tagView(adView.getCallToActionView(), NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
		}
		return true;
	}

	public final class FacebookNativeAdListener implements NativeAdListener {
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
		}

		@Override
		public void onMediaDownloaded(Ad ad) {
		}

		@Override
		public void onLoggingImpression(Ad ad) {
			reportRewarded();

			// Copied to a local so the null check and the call see one reference; the impression
			// is reported first, then onAdRequest receives null.
			AdEventListener listener = FacebookNativeAd.this.listener;
			if (listener != null) {
				listener.onAdRequest(null);
			}
		}
	}
}
