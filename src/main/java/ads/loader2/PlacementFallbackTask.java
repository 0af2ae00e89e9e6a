/*
 * Deferred fallback load: it captures a loader, context and placement rule and, when run, calls
 * loadFallback with them on whichever thread executes the runnable.
 */
package ads.loader2;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

public final class PlacementFallbackTask implements Runnable {

    public final BaseAdLoader loader;
    public final Context context;
    public final AdPlacementData.AdPlacementRule rule;

    public PlacementFallbackTask(BaseAdLoader loader, Context context, AdPlacementData.AdPlacementRule rule) {
        this.loader = loader;
        this.context = context;
        this.rule = rule;
    }

    @Override
    public final void run() {
        loader.loadFallback(context, rule);
    }
}
