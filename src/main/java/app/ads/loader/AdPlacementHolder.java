/*
 * Pairs a mutable ad instance with the placement ID it belongs to.
 */
package app.ads.loader;

import app.ads.wrappers.AdInstance;

/**
 * 广告实例及其对应的广告位 ID。
 */
public final class AdPlacementHolder {

    public AdInstance currentAd;
    public String placementId;
}
