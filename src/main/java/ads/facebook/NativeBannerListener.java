/*
 * Forwards the native banner SDK's load, error, click and impression callbacks to the
 * FacebookBannerAd that created it, with errors reported as -1001 plus the SDK code and message;
 * media download events are ignored.
 */
package ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public final class NativeBannerListener implements NativeAdListener {
    public final FacebookBannerAd banner;

    public NativeBannerListener(FacebookBannerAd banner, String pid) {
        this.banner = banner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        int iCode = adError.getErrorCode();
        String sMessage = adError.getErrorMessage();
        banner.reportFailed(-1001, iCode, sMessage);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        banner.reportLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        banner.reportClick();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        banner.reportRewarded();
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
