/*
 * Defers a load attempt: it captures the loader, context and placement rule, and when run hands
 * them to runLoad, so the call happens on whichever thread or schedule executes it.
 */
package ads.loader2;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

public final class DelayedPlacementRetry implements Runnable {

    public final WaterfallLoader loader;
    public final Context context;
    public final AdPlacementData.AdPlacementRule rule;

    public DelayedPlacementRetry(WaterfallLoader loader, Context context, AdPlacementData.AdPlacementRule rule) {
        this.loader = loader;
        this.context = context;
        this.rule = rule;
    }

    @Override
    public final void run() {
        loader.runLoad(context, rule);
    }
}
