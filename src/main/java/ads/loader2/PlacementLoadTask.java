/*
 * Deferred placement load: it captures a loader, context and placement rule and, when run, calls
 * loadAds with them on whichever thread or schedule executes the runnable.
 */
package ads.loader2;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

public final class PlacementLoadTask implements Runnable {

    public final BaseAdLoader loader;
    public final Context context;
    public final AdPlacementData.AdPlacementRule rule;

    public PlacementLoadTask(BaseAdLoader loader, Context context, AdPlacementData.AdPlacementRule rule) {
        this.loader = loader;
        this.context = context;
        this.rule = rule;
    }

    @Override
    public final void run() {
        loader.loadAds(context, rule);
    }
}
