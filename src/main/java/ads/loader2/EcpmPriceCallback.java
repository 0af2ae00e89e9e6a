/*
 * Price callback that moves admob dynamic loading forward once a price is known. Outside admob
 * dynamic mode it does nothing, and with duplicate admob platforms it only counts down the
 * loader's latch. Otherwise it loads the next ad from admobDynamicAds, using as the floor the
 * higher of the reported eCPM and the first waterfall ad's real eCPM.
 */
package ads.loader2;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.ArrayList;

public final class EcpmPriceCallback implements WaterfallLoader.PriceCallback {

    public final WaterfallLoader loader;
    public final Context context;

    /**
     * The rule argument is accepted but not stored.
     */
    public EcpmPriceCallback(WaterfallLoader loader, Context context, AdPlacementData.AdPlacementRule rule) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public final void onComplete(double ecpm, int platformId) {
        WaterfallLoader loader = this.loader;
        if (loader.isAdmobDynamicMode()) {
            if (loader.hasDuplicateAdmobPlatform()) {
                loader.latch.countDown();
            } else {
                ArrayList waterfallAds = loader.waterfallAds;
                ArrayList adapterDataList = loader.admobDynamicAds;
                Context context = this.context;

                // Example: with a first waterfall ad at 3.0 and a reported 2.5 the floor is 3.0,
                // and with a reported 4.0 it is 4.0. An empty waterfall always uses the reported
                // value.
                if (waterfallAds.size() > 0 && ((OptAdInfoInner)waterfallAds.get(0)).getRealEcpm() > ecpm) {
                    loader.loadNextAd(context, adapterDataList, ((OptAdInfoInner)waterfallAds.get(0)).getRealEcpm(), false, false);
                } else {
                    loader.loadNextAd(context, adapterDataList, ecpm, false, false);
                }

            }
        }
    }
}
