package com.jalvator.ads.ad.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * At most limit requests of an instance within interval seconds.
 */
@Keep
public class RequestFrequencyInterval {
    @SerializedName("interval")
    private int interval;
    @SerializedName("limit")
    private int limit;

    public int getInterval() {
        return interval;
    }

    public int getLimit() {
        return limit;
    }
}
