/*
 * Wraps one full load round as a Runnable: run calls the loader's loadAdsInOrder with the stored
 * context and rule, and blocks its thread until that round's latches are released.
 */
package ads.loader2;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

public final class AdLoadTask implements Runnable {

    public final AdLoader2 adLoader;
    public final Context context;
    public final AdPlacementData.AdPlacementRule rule;

    public AdLoadTask(AdLoader2 loader, Context context, AdPlacementData.AdPlacementRule rule) {
        this.adLoader = loader;
        this.context = context;
        this.rule = rule;
    }

    @Override
    public final void run() {
        this.adLoader.loadAdsInOrder(this.context, this.rule);
    }
}
