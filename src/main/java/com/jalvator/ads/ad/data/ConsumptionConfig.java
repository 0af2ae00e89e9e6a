package com.jalvator.ads.ad.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Show-rate rule of AdShowRateHelper: after successThreshold loads of a day, an instance whose
 * shows fall below sceneImprRate of its loads is held back.
 */
@Keep
public class ConsumptionConfig {
    @SerializedName("success_threshold")
    private int successThreshold;
    @SerializedName("scene_impr_rate")
    private double sceneImprRate;

    public int getSuccessThreshold() {
        return successThreshold;
    }

    public double getSceneImprRate() {
        return sceneImprRate;
    }
}
