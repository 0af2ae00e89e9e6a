/*
 * Gson maps the bid answer into code, data and data.results, one BidS2SResultResponse per
 * instance. data and results are null when the JSON omits them, so readers check both before
 * iterating.
 */
package com.jalvator.ads.bid.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of POST /bid/custom/wrapper?v=1: code 0 and one result per instance.
 */
@Keep
public class BidResponse {
    @Keep
    public static class Data {
        @SerializedName("results")
        private List<BidS2SResultResponse> results;

        public List<BidS2SResultResponse> getResults() { return results; }
    }

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private Data data;

    public int getCode() { return code; }
    public Data getData() { return data; }
}
