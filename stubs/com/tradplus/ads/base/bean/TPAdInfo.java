// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds).
package com.tradplus.ads.base.bean;

import java.util.Map;

public class TPAdInfo {
    public String tpAdUnitId;
    public String adNetworkId;
    public String adSourceName;
    public String ecpm;
    public String ecpmPrecision;
    public String currencyName = "USD";
    public Map<String, Object> impPaidData;
}
