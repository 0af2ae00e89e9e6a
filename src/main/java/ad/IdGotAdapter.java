/*
 * Bridges a device id lookup to an ad-library callback: the advertising id and the app id from the
 * reported DeviceIds are passed to onIdGot in that order.
 */
package ad;

import app.device.DeviceIdProvider;

import com.jalvator.ads.optAdApi.helper.OnIdGotCallback;

public final class IdGotAdapter implements DeviceIdProvider.IdListener {
    public final OnIdGotCallback callback;

    public IdGotAdapter(OnIdGotCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onIds(DeviceIdProvider.DeviceIds deviceIds) {
        String gaid = deviceIds.gaid;
        String appDuid = deviceIds.appDuid;
        callback.onIdGot(gaid, appDuid);
    }

}
