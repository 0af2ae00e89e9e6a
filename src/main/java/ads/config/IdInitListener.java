/*
 * Bridges AdIdUtil's init-finished callback to SdkInitializer.startInit. It passes the manager's
 * debug flag and false, the same call OptAdManager.init makes when no app ID callback is set.
 */
package ads.config;

import android.content.Context;

import com.jalvator.ads.optUtils.AdIdUtil;

public final class IdInitListener implements AdIdUtil.InitListener {

    public final OptAdManager sdk;
    public final Context context;

    public IdInitListener(OptAdManager sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public void onInitEnd() {
        SdkInitializer.getInstance().startInit(context, sdk.sdkConfig.isDebug(), false);
    }
}
