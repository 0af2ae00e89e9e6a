package com.jalvator.ads.optAdApi.ad;

import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

/**
 * What every ad handle of a placement offers: load, readiness, the should-show report, stop and
 * destroy.
 */
public interface IOptAd {
    int getAdType();

    void loadAd(boolean autoLoad, OptAdLoadListener listener);

    boolean isLoadComplete();

    OptAdInfo isReady();

    OptAdInfo isReady(String scene);

    void shouldShow(String scene);

    void stopAutoLoad();

    void destroy();
}
