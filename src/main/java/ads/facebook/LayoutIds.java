package ads.facebook;

import com.dravelin.bibledailyverse.R;

/**
 * Inflated by FacebookBannerAd for the native banner style. Its root is cast to NativeAdLayout.
 */
public final class LayoutIds {
    /**
     * The layout id of native banner.
     */
    public static int view_native_banner = R.layout.view_native_banner;
}
