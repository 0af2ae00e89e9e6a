/*
 * Holds the ad platforms registered for the process and initializes their adapters. initPlatforms
 * installs the app's platform set and, on its first call only, calls onSdkInit on each platform's
 * cached adapter. AdConfigManager.applyAdPlatforms later adds platforms from the fetched config
 * and removes those outside a test list.
 */
package ads.config;

import android.app.Application;

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import ad.relay.AdapterCache;

public final class PlatformConfigHolder {

    public static PlatformConfigHolder instance;

    public OptAdPlatformConfig platformConfig;
    /**
     * Set by the first initPlatforms call; later calls still replace platformConfig but skip
     * adapter initialization.
     */
    public final AtomicBoolean sdkInitialized = new AtomicBoolean(false);

    public static PlatformConfigHolder getInstance() {
        if (instance == null) {
            synchronized (PlatformConfigHolder.class) {
                if (instance == null) {
                    instance = new PlatformConfigHolder();
                }
            }
        }

        return instance;
    }

    /**
     * Null when no platform set is installed or the id is not registered.
     */
    public final AdPlatform getAdPlatform(int platformId) {
        if (platformConfig != null && platformConfig.getAdPlatforms() != null) {
            return (AdPlatform) platformConfig.getAdPlatforms().get(platformId);
        }
        return null;
    }

    public final void initPlatforms(final Application app, OptAdPlatformConfig config) {
        // A null argument installs an empty set, so later lookups and additions have an object to
        // work on.
        if (config == null) {
            platformConfig = new OptAdPlatformConfig();
        } else {
            platformConfig = config;
        }

        synchronized (sdkInitialized) {
            if (sdkInitialized.compareAndSet(false, true)) {
                for (int i = 0; i < platformConfig.getAdPlatforms().size(); ++i) {

                    BaseActualAdAdapter adapter = AdapterCache.getAdapter(platformConfig.getAdPlatforms().keyAt(i));
                    if (adapter != null) {
                        adapter.onSdkInit(app);
                    }
                }
            }
        }
    }

}
