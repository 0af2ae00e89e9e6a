// Stand-in for the AnyThink/TopOn SDK (com.anythink, public API only), not on Maven Central: ads
// load at once, with no network (stubs/standin/StandInAds, stubs/standin/AnyThinkAd).
package com.anythink.core.api;

public class ATCustomContentResult {
    private final double customContentDouble;

    public ATCustomContentResult(double customContentDouble) {
        this.customContentDouble = customContentDouble;
    }

    public double getCustomContentDouble() {
        return customContentDouble;
    }
}
