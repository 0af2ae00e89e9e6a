// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds).
// Part of its custom-network adapter API, used by the tree's own adapters (com.tradplus.ads.maticoo,
// com.jalvator.ads.adapter.tradplusCustom); the stand-in never drives adapters itself.
// Keeps one init per app key: callers wait on hasInit until sendResult reports the outcome.
package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TPInitMediation {
    private final Set<String> inited = new HashSet<>();
    private final Map<String, List<InitCallback>> waiting = new HashMap<>();
    protected String initState;

    public abstract void initSDK(Context context, Map<String, Object> localParams, Map<String, String> serverParams,
                                 InitCallback callback);

    public abstract String getNetworkVersionCode();

    public abstract String getNetworkVersionName();

    public abstract void suportGDPR(Context context, Map<String, Object> data);

    public synchronized boolean isInited(String key) {
        return inited.contains(key);
    }

    /** Queues the callback; true when an init for the key is already under way. */
    public synchronized boolean hasInit(String key, InitCallback callback) {
        List<InitCallback> list = waiting.get(key);
        boolean running = list != null;
        if (!running) {
            waiting.put(key, list = new ArrayList<>());
        }
        list.add(callback);
        return running;
    }

    public void sendResult(String key, boolean success) {
        sendResult(key, success, "", "");
    }

    public void sendResult(String key, boolean success, String code, String msg) {
        List<InitCallback> list;
        synchronized (this) {
            if (success) {
                inited.add(key);
            }
            list = waiting.remove(key);
        }
        if (list != null) {
            for (InitCallback callback : list) {
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(code, msg);
                }
            }
        }
    }

    public void setInitState(String initState) {
        this.initState = initState;
    }

    public interface InitCallback {
        void onSuccess();

        void onFailed(String code, String msg);
    }
}
