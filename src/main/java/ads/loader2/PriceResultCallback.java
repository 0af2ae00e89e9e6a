/*
 * Price callback for admob dynamic mode that keeps loading only after a positive price from
 * platform 11. In that case it marks the shared flag array and loads the next admob dynamic ad
 * with that price as the floor. Any other price, or duplicate admob platforms, just counts down
 * the latch.
 */
package ads.loader2;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.ArrayList;

public final class PriceResultCallback implements WaterfallLoader.PriceCallback {

    public final WaterfallLoader loader;
    public final boolean[] rewardFlags;
    public final Context context;

    /**
     * The rule argument is accepted but not stored.
     */
    public PriceResultCallback(WaterfallLoader loader, boolean[] rewardFlags, Context context, AdPlacementData.AdPlacementRule rule) {
        this.loader = loader;
        this.rewardFlags = rewardFlags;
        this.context = context;
    }

    @Override
    public final void onComplete(double ecpm, int platformId) {
        WaterfallLoader loader = this.loader;
        if (loader.isAdmobDynamicMode()) {
            if (loader.hasDuplicateAdmobPlatform()) {
                loader.latch.countDown();
            } else {
                if (platformId == 11 && ecpm > 0.0D) {
                    // The array is shared with the code that created this callback, so setting
                    // element 0 is visible to that code.
                    rewardFlags[0] = true;
                    ArrayList adapterDataList = loader.admobDynamicAds;
                    loader.loadNextAd(context, adapterDataList, ecpm, false, false);
                } else {
                    loader.latch.countDown();
                }
            }
        }
    }
}
