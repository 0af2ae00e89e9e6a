/*
 * Contract for one ad network: a numeric id, the adapter class that shows its ads, callback-based
 * initialization and a readable success flag.
 */
package com.jalvator.ads.optActualAd.impl;

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;

import adcallback.InitCallback;

public interface AdPlatform {
    /**
     * 获取广告平台ID
     */
    int getAdPlatformId();

    /**
     * 获取广告路由具体实现类class
     */
    Class<? extends BaseActualAdAdapter> getShowAdapterClass();

    void init(InitCallback initListener);

    boolean isInitSucceed();

    void setInitSucceed();
}
