/*
 * Custom TradPlus native adapter named "Wf" that never provides an ad: every load reports a
 * failure to mLoadAdapterListener through ActivityUtil straight away. clean is empty because
 * nothing is ever held.
 */
package com.jalvator.ads.adapter.tradplusCustom;

import app.ads.ActivityUtil;

import android.content.Context;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;

import java.util.Map;

public class NativeWfAdapter extends TPNativeAdapter {

    @Override
    public void clean() {

    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> map, Map<String, String> map1) {
        ActivityUtil.notifyLoadFailed("Third-party network failed to provide an ad.", mLoadAdapterListener);
    }

    @Override
    public String getNetworkVersion() {
        return "";
    }

    @Override
    public String getNetworkName() {
        return "Wf";
    }
}
