/*
 * Carries the placement and current ad config for one load.
 */
package ads.load2;

import app.ads.wrappers.AdConfig;

public final class AdLoadRequest {
    public AdConfig currentAd;
    public String placement;
}
