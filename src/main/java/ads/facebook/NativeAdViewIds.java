package ads.facebook;

import com.dravelin.bibledailyverse.R;

/**
 * Resource ids used with view_native_banner. renderAd uses the findViewById results without null
 * checks, so each id must exist in that layout.
 */
public final class NativeAdViewIds {
    /**
     * The id of ad choices container.
     */
    public static int ad_choices_container = R.id.ad_choices_container;
    /**
     * The id of ad title.
     */
    public static int native_ad_title = R.id.native_ad_title;
    /**
     * The id of ad social context.
     */
    public static int native_ad_social_context = R.id.native_ad_social_context;
    /**
     * The id of ad sponsored.
     */
    public static int native_ad_sponsored_label = R.id.native_ad_sponsored_label;
    /**
     * The id of ad call to action.
     */
    public static int native_ad_call_to_action = R.id.native_ad_call_to_action;
    /**
     * The id of ad icon view.
     */
    public static int native_icon_view = R.id.native_icon_view;
    /**
     * The id of ad banner container.
     */
    public static int native_banner_ad_container = R.id.native_banner_ad_container;
}
