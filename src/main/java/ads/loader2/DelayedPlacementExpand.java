/*
 * Defers a waterfall load: the loader, context and placement rule are captured at construction and
 * passed unchanged to loadWaterfall when the runnable is executed, on whatever thread runs it.
 */
package ads.loader2;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

public final class DelayedPlacementExpand implements Runnable {

    public final WaterfallLoader loader;
    public final Context context;
    public final AdPlacementData.AdPlacementRule rule;

    public DelayedPlacementExpand(WaterfallLoader loader, Context context, AdPlacementData.AdPlacementRule rule) {
        this.loader = loader;
        this.context = context;
        this.rule = rule;
    }

    @Override
    public final void run() {
        loader.loadWaterfall(context, rule);
    }
}
