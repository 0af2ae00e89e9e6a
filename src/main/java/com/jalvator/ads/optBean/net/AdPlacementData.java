/*
 * Gson model of one placement in the mediation config, read from AdConfigRsp's placements list.
 * Each placement owns a list of rules; a rule carries its ids, the networks it applies to, a
 * placement key, a ControllerData setting and its instance groups. OptLoaderHelper looks up a rule
 * per placement and compares the setting's effective strategy mode with a loader's status.
 */
package com.jalvator.ads.optBean.net;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.GroupData;

import java.util.List;

import adextra.AdExtraInfo;

/**
 * A placement of the mediation config: its id, ad type (as the Opt* handles number them) and
 * rules, one per network type (empty network list: any network).
 */
@Keep
public class AdPlacementData {
    @Keep
    public static class AdPlacementRule {
        @SerializedName("rule_id")
        private long ruleId;
        @SerializedName("abt_id")
        private long abtId;
        @SerializedName("networks")
        private List<String> networks;
        @SerializedName("placement_key")
        private String placementKey;
        /**
         * Null when the JSON has no setting; OptLoaderHelper then leaves that placement's loader
         * alone.
         */
        @SerializedName("setting")
        private ControllerData setting;
        @SerializedName("groups")
        private List<GroupData> groups;
        /**
         * transient keeps Gson from reading or writing these two, so they are filled only through
         * their setters at runtime and never appear in serialised output.
         */
        private transient AdExtraInfo adExtraInfo;
        private transient String instanceIds;

        public long getRuleId() { return ruleId; }
        public long getAbtId() { return abtId; }
        public List<String> getNetworks() { return networks; }
        public String getPlacementKey() { return placementKey; }
        public ControllerData getSetting() { return setting; }
        public List<GroupData> getGroups() { return groups; }
        public AdExtraInfo getAdExtraInfo() { return adExtraInfo; }
        public void setAdExtraInfo(AdExtraInfo adExtraInfo) { this.adExtraInfo = adExtraInfo; }
        public String getInstanceIds() { return instanceIds; }
        public void setInstanceIds(String instanceIds) { this.instanceIds = instanceIds; }
    }

    @SerializedName("placement_id")
    private String placementId;
    @SerializedName("ad_type")
    private int adType;
    @SerializedName("rules")
    private List<AdPlacementRule> rules;

    public String getPlacementId() { return placementId; }
    public int getAdType() { return adType; }
    public List<AdPlacementRule> getRules() { return rules; }
}
