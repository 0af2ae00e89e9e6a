/*
 * Keeps one adapter per platform type in a static SparseArray. The adapter is created on first
 * request by reflectively instantiating the platform's show adapter class from
 * PlatformConfigHolder.
 */
package ad.relay;

import android.util.SparseArray;

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AdPlatform;

import ads.config.PlatformConfigHolder;

public final class AdapterCache {

    public static final SparseArray<BaseActualAdAdapter> adapters = new SparseArray<>();

    public static BaseActualAdAdapter getAdapter(int platformType) {
        BaseActualAdAdapter adapter;
        SparseArray<BaseActualAdAdapter> arr = adapters;
        // Lookup, creation and store all happen under the array's lock, so concurrent first calls
        // for one type build a single adapter.
        synchronized (arr) {
            adapter = arr.get(platformType);
            if (adapter == null) {
                adapter = createAdapter(platformType);
                // A null result is not stored, so an unknown platform or a failed instantiation is
                // retried on every later call.
                if (adapter != null) {
                    arr.put(platformType, adapter);
                }
            }
        }
        return adapter;
    }

    private static BaseActualAdAdapter createAdapter(int platformType) {
        BaseActualAdAdapter adapter = null;
        PlatformConfigHolder adPlatformConfigManager = PlatformConfigHolder.getInstance();
        AdPlatform adPlatform = adPlatformConfigManager.getAdPlatform(platformType);
        if (adPlatform == null) {
            return adapter;
        }

        Class showAdapterClazz = adPlatform.getShowAdapterClass();
        if (showAdapterClazz != null) {
            try {
                // Needs an accessible no-argument constructor; access and instantiation errors are
                // printed and leave the result null.
                adapter = (BaseActualAdAdapter) showAdapterClazz.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return adapter;
    }

}
