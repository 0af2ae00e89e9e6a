package ad

import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.jalvator.ads.optAdApi.bean.OptAdSceneType

/**
 * Where a native ad is shown on screen: the ad place, the container layout NativeAdContainer
 * inflates (with its ad_placeholder and ad_content), and the native ad layout rendered into it.
 */
enum class AdPlacement(
    val adPlace: AdPlace,
    val containerLayoutId: Int,
    val nativeAdBaseUIType: NativeAdLayout2,
    val optAdSceneType: OptAdSceneType = OptAdSceneType.NATIVE,
) {
    HOME_LIST_NATIVE(AdPlace.HOME_LIST_NATIVE, LayoutIds.layout_ad_container_r14_c1, NativeAdLayout2.N_1),
    VERSE_BOTTOM_NATIVE(AdPlace.VERSE_BOTTOM_NATIVE, LayoutIds.layout_ad_container_1, NativeAdLayout2.N_2),
    VERSE_AMEN_RESULT_NATIVE(AdPlace.VERSE_AMEN_RESULT_NATIVE, LayoutIds.layout_ad_container_r14_bf96700f, NativeAdLayout2.N_1),
    QUIZ_PUZZLE_SUCCESS_NATIVE(AdPlace.QUIZ_PUZZLE_SUCCESS_NATIVE, LayoutIds.layout_ad_container_r16_c1, NativeAdLayout2.N_3),
    QUIZ_PUZZLE_FAIL_NATIVE(AdPlace.QUIZ_PUZZLE_FAIL_NATIVE, LayoutIds.layout_ad_container_r16_c1, NativeAdLayout2.N_3),
    FULLSCREEN_OPEN(AdPlace.FULLSCREEN_NATIVE, LayoutIds.layout_ad_container_transparent, NativeAdLayout2.N_4),
    FULLSCREEN_INTERSTITIAL(AdPlace.FULLSCREEN_NATIVE, LayoutIds.layout_ad_container_transparent, NativeAdLayout2.N_4),
    PLACE_1(AdPlace.PLACE_1, LayoutIds.layout_ad_container_1, NativeAdLayout2.N_2),
}
