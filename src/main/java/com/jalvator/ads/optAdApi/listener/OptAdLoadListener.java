package com.jalvator.ads.optAdApi.listener;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;

/**
 * Load callbacks of a placement: the first ad ready, the end of the load, and a refused concurrent
 * load.
 */
public interface OptAdLoadListener {
    void onAdLoadFirst(OptAdInfo info);

    void onAdLoadEnd(OptStatus status, OptAdInfo info, OptAdError error);

    void cannotConcurrencyLoadByPlacementIsLoading();
}
