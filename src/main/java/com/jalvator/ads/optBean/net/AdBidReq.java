/*
 * Gson request body for a bid call: a list of per-instance bid slots and one Metadata block. Every
 * field carries a @SerializedName, so Java names can change without touching the JSON, and @Keep
 * stops code shrinking from stripping or renaming the classes and fields. Apart from getBids, the
 * classes only have setters, so a request is filled in field by field and then serialised.
 */
package com.jalvator.ads.optBean.net;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of POST /bid/custom/wrapper?v=1: one bid slot per S2S instance (bidder token, size) and the
 * device and placement metadata.
 */
@Keep
public class AdBidReq {
    @Keep
    public static class BidData {
        @SerializedName("buyeruid")
        private String buyerUid;
        @SerializedName("instance_id")
        private long instanceId;
        @SerializedName("placement_key")
        private String placementKey;
        /**
         * width and height reuse the JSON keys w and h that Metadata also uses; they sit in
         * different objects, so the keys do not clash.
         */
        @SerializedName("w")
        private int width;
        @SerializedName("h")
        private int height;
        public void setBuyerUid(String buyerUid) { this.buyerUid = buyerUid; }
        public void setInstanceId(long instanceId) { this.instanceId = instanceId; }
        public void setPlacementKey(String placementKey) { this.placementKey = placementKey; }
        public void setWidth(int width) { this.width = width; }
        public void setHeight(int height) { this.height = height; }
    }

    @Keep
    public static class Metadata {
        /**
         * Primitive fields such as test and coppa are always written, as 0 when never set, unlike
         * strings, which Gson leaves out when null.
         */
        @SerializedName("test")
        private int test;
        @SerializedName("ifa")
        private String ifa;
        @SerializedName("make")
        private String make;
        @SerializedName("model")
        private String model;
        @SerializedName("w")
        private int w;
        @SerializedName("h")
        private int h;
        @SerializedName("appv")
        private String appv;
        @SerializedName("osv")
        private String osv;
        @SerializedName("api_level")
        private int apiLevel;
        @SerializedName("bundle")
        private String bundle;
        @SerializedName("carrier")
        private String carrier;
        @SerializedName("mccmnc")
        private String mccmnc;
        @SerializedName("connectiontype")
        private String connectiontype;
        @SerializedName("coppa")
        private int coppa;
        @SerializedName("placement_id")
        private String placementId;
        /**
         * Same keys as AdPlacementData.AdPlacementRule's rule_id and abt_id, whose getters return
         * matching long values.
         */
        @SerializedName("rule_id")
        private long ruleId;
        @SerializedName("abt_id")
        private long abtId;
        public void setTest(int test) { this.test = test; }
        public void setIfa(String ifa) { this.ifa = ifa; }
        public void setMake(String make) { this.make = make; }
        public void setModel(String model) { this.model = model; }
        public void setW(int w) { this.w = w; }
        public void setH(int h) { this.h = h; }
        public void setAppv(String appv) { this.appv = appv; }
        public void setOsv(String osv) { this.osv = osv; }
        public void setApiLevel(int apiLevel) { this.apiLevel = apiLevel; }
        public void setBundle(String bundle) { this.bundle = bundle; }
        public void setCarrier(String carrier) { this.carrier = carrier; }
        public void setMccmnc(String mccmnc) { this.mccmnc = mccmnc; }
        public void setConnectiontype(String connectiontype) { this.connectiontype = connectiontype; }
        public void setCoppa(int coppa) { this.coppa = coppa; }
        public void setPlacementId(String placementId) { this.placementId = placementId; }
        public void setRuleId(long ruleId) { this.ruleId = ruleId; }
        public void setAbtId(long abtId) { this.abtId = abtId; }
    }

    /**
     * Gson skips null fields by default, so bids or metadata left unset are omitted from the JSON
     * rather than sent as null.
     */
    @SerializedName("bids")
    private List<BidData> bids;
    @SerializedName("metadata")
    private Metadata metadata;

    /**
     * Returns the stored list itself, so adding to it changes the request.
     */
    public List<BidData> getBids() { return bids; }
    public void setBids(List<BidData> bids) { this.bids = bids; }
    public void setMetadata(Metadata metadata) { this.metadata = metadata; }
}
