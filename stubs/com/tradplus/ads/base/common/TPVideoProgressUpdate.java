// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds).
package com.tradplus.ads.base.common;

public class TPVideoProgressUpdate {
    public static final TPVideoProgressUpdate VIDEO_TIME_NOT_READY = new TPVideoProgressUpdate(-1L, -1L);

    public TPVideoProgressUpdate(long currentTime, long duration) {
    }
}
