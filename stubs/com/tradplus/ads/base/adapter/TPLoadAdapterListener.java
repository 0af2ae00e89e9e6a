// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds).
// Part of its custom-network adapter API, used by the tree's own adapters (com.tradplus.ads.maticoo,
// com.jalvator.ads.adapter.tradplusCustom); the stand-in never drives adapters itself.
package com.tradplus.ads.base.adapter;

import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.base.common.TPError;

public interface TPLoadAdapterListener {
    void loadAdapterLoaded(TPBaseAd ad);

    void loadAdapterLoadFailed(TPError error);
}
