// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds).
// Part of its custom-network adapter API, used by the tree's own adapters (com.tradplus.ads.maticoo,
// com.jalvator.ads.adapter.tradplusCustom); the stand-in never drives adapters itself.
package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.Map;

public abstract class TPBaseAdapter {
    protected TPLoadAdapterListener mLoadAdapterListener;
    protected TPShowAdapterListener mShowListener;

    public abstract void loadCustomAd(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras);

    public void clean() {
    }

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public boolean isReady() {
        return true;
    }

    public void getBiddingToken(Context context, Map<String, String> serverExtras, Map<String, Object> localExtras,
                                OnS2STokenListener listener) {
    }

    public interface OnS2STokenListener {
        void onTokenResult(String token, Map<String, Object> extras);
    }
}
