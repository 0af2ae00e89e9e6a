// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds).
package com.tradplus.ads.base.bean;

public class TPAdMediaInfo {
    private final String url;

    public TPAdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
