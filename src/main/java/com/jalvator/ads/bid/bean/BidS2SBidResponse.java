package com.jalvator.ads.bid.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * A won S2S bid: its price, the ad markup (payload) and the win, loss and billing URLs.
 */
@Keep
public class BidS2SBidResponse {
    @SerializedName("price")
    private double price;
    @SerializedName("payload")
    private String payload;
    @SerializedName("nurl")
    private String nurl;
    @SerializedName("lurl")
    private String lurl;
    @SerializedName("burl")
    private String burl;

    public double getPrice() { return price; }
    public String getPayload() { return payload; }
    public String getNurl() { return nurl; }
    public String getLurl() { return lurl; }
    public String getBurl() { return burl; }
}
