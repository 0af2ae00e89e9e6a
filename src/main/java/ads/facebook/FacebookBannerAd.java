/*
 * Serves Meta Audience Network banners behind the BannerAdapter contract, picking either a
 * standard AdView or a NativeBannerAd from a style value in the request params. configure starts a
 * load without a bid and fillAd starts one with a bid, both through loadBanner, which sets the
 * field for the chosen kind; renderAd then places that object in a container. SDK callbacks come
 * back through BannerAdListener2 or NativeBannerListener as report calls on this adapter. loadAd
 * tears both objects down, clearing the state before a fresh load.
 */
package ads.facebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;

import app.bidding.BidResult;
import sdk.core.SdkCore;

import java.util.HashMap;
import java.util.Objects;

public final class FacebookBannerAd extends BannerAdapter<AdView> {
    /**
     * Set by the AdView branch of loadBanner; renderAd checks it first, so it wins if
     * nativeBannerAd is also set.
     */
    public AdView adView;
    public NativeBannerAd nativeBannerAd;

    public FacebookBannerAd(AdEventListener listener) {
        super(listener);
    }

    /**
     * Despite its name, releases both SDK objects and nulls the fields, after which renderAd
     * returns false; unregisterView runs before destroy to detach the views bound in renderAd.
     */
    @Override
    public void loadAd() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }

        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();

            nativeBannerAd = null;
        }
    }

    @Override
    public void fillAd(String pid, int iWidth, BidResult r, @NonNull HashMap params) {
        // r.payload is attached as the bid; configure passes null instead, which makes loadBanner
        // skip withBid.
        loadBanner(pid, iWidth, r.payload, params);
    }

    @Override
    public void configure(String pid, int iWidth, @NonNull HashMap params) {
        loadBanner(pid, iWidth, null, params);
    }

    @Override
    public boolean renderAd(ViewGroup container) {
        // Only the object's existence is checked, not whether its load has finished.
        if (adView != null) {
            container.removeAllViews();
            container.addView(adView);
            return true;
        }

        if (nativeBannerAd != null) {
            // Drops any earlier registration before the ad is bound to the freshly inflated layout
            // below.
            nativeBannerAd.unregisterView();

            Context ctx = SdkCore.getInstance().getAppContext();
            LayoutInflater inflater = LayoutInflater.from(ctx);
            NativeAdLayout adView = (NativeAdLayout)inflater.inflate(LayoutIds.view_native_banner, null);

            // Add the AdChoices icon
            RelativeLayout adChoicesContainer = adView.findViewById(NativeAdViewIds.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(ctx, nativeBannerAd, adView);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            // Set the Text.
            TextView nativeAdTitle = adView.findViewById(NativeAdViewIds.native_ad_title);
            TextView nativeAdSocialContext = adView.findViewById(NativeAdViewIds.native_ad_social_context);
            TextView sponsoredLabel = adView.findViewById(NativeAdViewIds.native_ad_sponsored_label);
            MediaView adIconView = adView.findViewById(NativeAdViewIds.native_icon_view);
            Button nativeAdCallToAction = adView.findViewById(NativeAdViewIds.native_ad_call_to_action);
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when there is no call to action.
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

            nativeBannerAd.registerViewForInteraction(adView, adIconView);

            // Add it to the layout
            container.removeAllViews();
            container.addView(adView);
            return true;
        }

        return false;
    }

    public void loadBanner(String pid, int iWidth, String bidPayload, @NonNull HashMap params) {
        Context context = SdkCore.getInstance().getAppContext();
        // Read as a plain Object: Objects.equals below compares it with a boxed Integer, so only
        // an Integer 110101 picks the native banner, while a missing key, the String "110101" or a
        // Long 110101 all lead to an AdView.
        Object bannerStyle = params.get("arg_ad_banner_style");

        // 110101 selects the native banner style
        if (Objects.equals(bannerStyle, 110101)) {
            nativeBannerAd = new NativeBannerAd(context, pid);
            NativeBannerListener listener = new NativeBannerListener(this, pid);

            NativeAdBase.NativeAdLoadConfigBuilder builder = nativeBannerAd.buildLoadAdConfig();
            builder = bidPayload != null ? builder.withBid(bidPayload) : builder;
            builder.withAdListener(listener);

            nativeBannerAd.loadAd(builder.build());
        } else {
            // Size type 1002 is a 300x250 rectangle, anything else a 50 high banner.
            AdSize adSize;
            if (iWidth == 1002) {
                adSize = AdSize.RECTANGLE_HEIGHT_250;
            } else {
                adSize = AdSize.BANNER_HEIGHT_50;
            }
            // Overwrites the field; an earlier AdView is released only through loadAd.
            adView = new AdView(context, pid, adSize);

            // Create listeners for the Ad Views
            BannerAdListener2 listener = new BannerAdListener2();

            AdView.AdViewLoadConfigBuilder builder = adView.buildLoadAdConfig();
            builder = bidPayload != null ? builder.withBid(bidPayload) : builder;
            builder.withAdListener(listener);

            // Load the banner ad.
            adView.loadAd(builder.build());
        }
    }

    public final class BannerAdListener2 implements AdListener {
        @Override
        public void onError(Ad ad, AdError adError) {
            int iCode = adError.getErrorCode();
            String sMessage = adError.getErrorMessage();
            // -1001 goes with the SDK's own code and message, the same form the other listeners
            // here use.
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
        public void onLoggingImpression(Ad ad) {
            // Impressions are passed to reportRewarded, as in the other listeners here.
            reportRewarded();
        }
    }
}
