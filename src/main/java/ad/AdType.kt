/*
 * Lists the ad formats and maps each one to its own analytics event type.
 */
package ad

import analytics2.AdEventType

/**
 * 广告类型
 */
enum class AdType {
    NATIVE, INTERSTITIAL, OPEN_AD, REWARD, BANNER;

    fun coreEventAd(): AdEventType {
        return when (this) {
            NATIVE -> AdEventType.NativeAd
            INTERSTITIAL -> AdEventType.InterstitialAd
            OPEN_AD -> AdEventType.OpenAd
            REWARD -> AdEventType.RewardedAd
            BANNER -> AdEventType.BannerAd
        }
    }
}
