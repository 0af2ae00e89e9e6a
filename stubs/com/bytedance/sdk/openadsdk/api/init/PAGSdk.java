// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk), not on Maven Central: init succeeds at
// once, with no network.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import standin.StandInAds;

public class PAGSdk {
    private static boolean initSuccess;

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        StandInAds.post(() -> {
            initSuccess = true;
            if (callback != null) {
                callback.success();
            }
        });
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }
}
