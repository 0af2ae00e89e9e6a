// Stand-in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads), whose API classes
// Maven Central does not serve: ads load at once, with no network (stubs/standin/StandInAds).
// Only its class literal is used, as the key of the AdMob extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
