/*
 * Runs a config load on behalf of a show helper and hands the result to a per-placement callback.
 * Type 0 treats the source as a BannerShowHelper and uses ConfigLoadCallback with the
 * PlacementLoader singleton. Any other type treats it as an AdShowHelper and uses
 * PlacementLoadTask with the PlacementRegistry singleton.
 */
package ads.loader;

import android.content.Context;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.config.AdConfigManager;
import sdk.core.SdkCore;
import ads.load.AdShowHelper;
import ads.load.PlacementLoadTask;
import ads.load.PlacementRegistry;

public final class LoadTask implements Runnable {
    public final int type;
    public final Object source;
    public final boolean autoLoad;
    public final OptAdLoadListener listener;

    public LoadTask(Object source, boolean autoLoad, OptAdLoadListener listener, int type) {
        this.type = type;
        this.source = source;
        this.autoLoad = autoLoad;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                PlacementLoader loader = PlacementLoader.getInstance();
                // The placement is read when the task runs, not when it is built, and a source of
                // the wrong class throws ClassCastException here.
                String str = ((BannerShowHelper) source).placement;
                OptAdLoadListener optAdLoadListener = listener;
                Context appContext = SdkCore.getInstance().getAppContext();
                AdConfigManager.getInstance().loadConfig(appContext, new ConfigLoadCallback(loader, str, optAdLoadListener, autoLoad));
                break;
            default:
                PlacementRegistry placementRegistry = PlacementRegistry.getInstance();
                // Same flow as type 0, but keyed by the helper's placementId field.
                String str2 = ((AdShowHelper) source).placementId;
                OptAdLoadListener optAdLoadListener2 = listener;
                Context appContext2 = SdkCore.getInstance().getAppContext();
                AdConfigManager.getInstance().loadConfig(appContext2, new PlacementLoadTask(placementRegistry, str2, optAdLoadListener2, autoLoad));
        }
    }
}
