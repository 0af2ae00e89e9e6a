package com.jalvator.ads.ad.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Settings of a placement rule: the loading strategy, how many ads to keep ready, floor preloading
 * and the bit flags of binaryConfig (bit 2: AdMob bidding order, bit 5: dynamic AdMob price).
 */
@Keep
public class ControllerData {
    public static final int STRATEGY_MODE_WATERFALL = 1;
    public static final int STRATEGY_MODE_MIX = 2;
    public static final int STRATEGY_MODE_MIX_LITE = 3;

    @SerializedName("strategy_mode")
    private int strategyMode = STRATEGY_MODE_WATERFALL;
    @SerializedName("cache_count")
    private int cacheCount = 1;
    @SerializedName("floor_preload")
    private int floorPreload;
    @SerializedName("floor_preload_interval")
    private int floorPreloadInterval;
    @SerializedName("binary_config")
    private int binaryConfig;

    public int getStrategyMode() { return strategyMode; }

    /** The mode of the strategy the loader factories build for this setting: an unknown mode loads as mix. */
    public int getEffectiveStrategyMode() {
        return strategyMode == STRATEGY_MODE_WATERFALL || strategyMode == STRATEGY_MODE_MIX_LITE ? strategyMode : STRATEGY_MODE_MIX;
    }
    public int getCacheCount() { return cacheCount; }
    public int getFloorPreload() { return floorPreload; }
    public int getFloorPreloadInterval() { return floorPreloadInterval; }
    public int getBinaryConfig() { return binaryConfig; }
}
