/*
 * Holds one show-frequency rule that Gson reads from JSON: the keys block_duration, interval and
 * limit fill three int fields, and any key absent from the JSON leaves its field at Java's default
 * of 0.
 */
package com.jalvator.ads.ad.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ShowFrequencyInterval {
    @SerializedName("block_duration")
    private int blockDuration;
    @SerializedName("interval")
    private int interval;
    @SerializedName("limit")
    private int limit;

    public int getBlockDuration() {
        return blockDuration;
    }

    public int getInterval() {
        return interval;
    }

    public int getLimit() {
        return limit;
    }

    public void setBlockDuration(int blockDuration) {
        this.blockDuration = blockDuration;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
