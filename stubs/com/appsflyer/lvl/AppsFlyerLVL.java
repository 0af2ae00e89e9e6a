// Stand-in for AppsFlyer's license-verification module (com.appsflyer.lvl), which the app does not
// ship and Maven Central does not serve. The AppsFlyer SDK links against it; checkLicense fails as
// the call does on a device without the module, and the SDK carries on without a license result.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        throw new UnsupportedOperationException("AppsFlyer LVL module not present");
    }
}
