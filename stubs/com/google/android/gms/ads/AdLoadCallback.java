// Stand-in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads), whose API classes
// Maven Central does not serve: ads load at once, with no network (stubs/standin/StandInAds).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
