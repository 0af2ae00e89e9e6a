/*
 * Holds the ad networks in a SparseArray keyed by each platform's own getAdPlatformId. The Builder
 * wraps one config and returns that same instance from build, so Builder calls made after build
 * still change it.
 */
package com.jalvator.ads.optAdApi.config;

import android.util.SparseArray;

import com.jalvator.ads.optActualAd.impl.AdPlatform;

/**
 * The ad networks in use, keyed by platform id.
 */
public class OptAdPlatformConfig {
    private final SparseArray<AdPlatform> adPlatforms = new SparseArray<>();

    public void addAdPlatform(AdPlatform adPlatform) {
        // A second platform with the same id replaces the first, and a null platform throws on the
        // getAdPlatformId call.
        adPlatforms.put(adPlatform.getAdPlatformId(), adPlatform);
    }

    public void removeAdPlatform(int platformId) {
        adPlatforms.remove(platformId);
    }

    public SparseArray<AdPlatform> getAdPlatforms() {
        // Returns the live array, not a copy, and SparseArray has no synchronization of its own.
        return adPlatforms;
    }

    public static class Builder {
        private final OptAdPlatformConfig config = new OptAdPlatformConfig();

        public Builder addAdPlatform(AdPlatform adPlatform) {
            config.addAdPlatform(adPlatform);
            return this;
        }

        public OptAdPlatformConfig build() {
            return config;
        }
    }
}
