/*
 * Custom TradPlus rewarded adapter named "Wf" whose every load reports failure through
 * ActivityUtil to mLoadAdapterListener.
 */
package com.jalvator.ads.adapter.tradplusCustom;

import app.ads.ActivityUtil;

import android.content.Context;

import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;

import java.util.Map;

public class RewardWfAdapter extends TPRewardAdapter {

    @Override
    public void showAd() {

    }

    @Override
    public boolean isReady() {
        // Always false, because no load ever fills; showAd is therefore a no-op and no reward can
        // be earned through it.
        return false;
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
