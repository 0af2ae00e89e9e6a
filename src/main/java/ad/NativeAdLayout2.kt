/*
 * Pairs each native ad layout with its placeholder layout. N_3 and N_4 have no placeholder, so
 * their placeholderLayoutId is null.
 */
package ad

enum class NativeAdLayout2(val layoutId: Int, val placeholderLayoutId: Int?) {
    N_1(LayoutIds.layout_native_ad_1, LayoutIds.layout_native_ad_placeholder_1),
    N_2(LayoutIds.layout_native_ad_2, LayoutIds.layout_native_ad_placeholder_2),
    N_3(LayoutIds.layout_native_ad_3, null),
    N_4(LayoutIds.layout_native_ad_4, null)
}
