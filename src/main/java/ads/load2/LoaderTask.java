package ads.load2;

import android.content.Context;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ads.config.AdConfigManager;

import sdk.core.SdkCore;

public final class LoaderTask implements Runnable {
    public final boolean autoLoad;
    public final AdLoadRequest request;

    public LoaderTask(AdLoadRequest adLoadRequest, boolean z, OptAdLoadListener optAdLoadListener) {
        this.request = adLoadRequest;
        this.autoLoad = z;
        this.listener = optAdLoadListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdLoaderRegistry registry = AdLoaderRegistry.getInstance();
        // Only the placement is read from the request here.
        String placement = this.request.placement;
        OptAdLoadListener listener = this.listener;
        Context appContext = SdkCore.getInstance().getAppContext();
        AdConfigManager.getInstance().loadConfig(appContext, new LoaderCallback(registry, placement, listener, this.autoLoad));
    }

    public final OptAdLoadListener listener;
}
