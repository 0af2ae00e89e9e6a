/*
 * Turns each ad format into three analytics event keys and sends them to the shared
 * AnalyticsManager instance. The constructor builds every key from a fixed prefix, the ad type and
 * a suffix that differs per action. Each method passes its key, the placement and an extra value
 * to trackSubBehavior; the one-argument forms pass null as the extra.
 */
package analytics2;

public enum AdEventType {
    InterstitialAd("InterstitialAd"),
    NativeAd("NativeAd"),
    RewardedAd("RewardedAd"),
    OpenAd("OpenAd"),
    BannerAd("BannerAd"),
    MidrectangleAd("MidrectangleAd"),
    CompoundAd("CompoundAd"),
IntersRewardedAd("IntersRewardedAd");

    public final String shouldShow;
    public final String show;
    public final String click;

    AdEventType(String adType){
        // The prefix Sum_ and the type give keys such as Sum_NativeAd_ShouldShow_ followed by that
        // action's suffix.
        shouldShow = "Sum_" + adType + "_ShouldShow_CXYTw";
        show = "Sum_" + adType + "_Show_YksxM";
        click = "Sum_" + adType + "_Click_CoDea";
    }

    public final void shouldShow(String placement) {
        AnalyticsManager.instance.trackSubBehavior(shouldShow,placement,null);
    }

    public final void show(String placement) {
        AnalyticsManager.instance.trackSubBehavior(show,placement,null);
    }

    public final void click(String placement) {
        AnalyticsManager.instance.trackSubBehavior(click,placement,null);
    }

    public final void shouldShow(String placement, String extra) {
        AnalyticsManager.instance.trackSubBehavior(shouldShow,placement,extra);
    }

    public final void show(String placement, String extra) {
        AnalyticsManager.instance.trackSubBehavior(show,placement,extra);
    }

    public final void click(String placement, String extra) {
        AnalyticsManager.instance.trackSubBehavior(click,placement,extra);
    }

}
