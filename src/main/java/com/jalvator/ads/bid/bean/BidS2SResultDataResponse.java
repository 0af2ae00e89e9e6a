package com.jalvator.ads.bid.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The outcome of one bid slot: the currency and the bid, if any.
 */
@Keep
public class BidS2SResultDataResponse {
    @SerializedName("cur")
    private String cur;
    @SerializedName("bid")
    private BidS2SBidResponse bid;

    public String getCur() { return cur; }
    public BidS2SBidResponse getBid() { return bid; }
}
