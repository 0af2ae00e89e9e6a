// Stand-in for the AnyThink/TopOn SDK (com.anythink, public API only), not on Maven Central: ads
// load at once, with no network (stubs/standin/StandInAds, stubs/standin/AnyThinkAd).
// Per-source load events; the stand-in has a single source and fires none of them.
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    void onAdSourceBiddingAttempt(ATAdInfo adInfo);

    void onAdSourceBiddingFilled(ATAdInfo adInfo);

    void onAdSourceBiddingFail(ATAdInfo adInfo, AdError error);

    void onAdSourceAttempt(ATAdInfo adInfo);

    void onAdSourceLoadFilled(ATAdInfo adInfo);

    void onAdSourceLoadFail(ATAdInfo adInfo, AdError error);
}
