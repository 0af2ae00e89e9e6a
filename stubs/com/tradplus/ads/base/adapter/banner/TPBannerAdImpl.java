// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds).
// Part of its custom-network adapter API, used by the tree's own adapters (com.tradplus.ads.maticoo,
// com.jalvator.ads.adapter.tradplusCustom); the stand-in never drives adapters itself.
package com.tradplus.ads.base.adapter.banner;

import android.view.View;

import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.base.common.TPError;

public class TPBannerAdImpl extends TPBaseAd {
    public TPBannerAdImpl(View bannerView, Object networkObj) {
    }

    public void adShown() {
        onAdShown();
    }

    public void adClicked() {
        onAdClicked();
    }

    public void adClosed() {
        onAdClosed();
    }

    public void onAdShowFailed(TPError error) {
        onAdVideoError(error);
    }
}
