package com.jalvator.ads.optBean.net;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.GlobalConfig;

import java.util.List;

/**
 * Answer of POST /admediation/init, also the shape of the bundled "strategy" asset and of the
 * cached copy: code 0 with the networks, the global settings and the placements.
 */
@Keep
public class AdConfigRsp {
    @Keep
    public static class AdConfigData {
        @SerializedName("adns")
        private List<AdnData> adns;
        @SerializedName("global_config")
        private GlobalConfig globalConfig;
        @SerializedName("placements")
        private List<AdPlacementData> placements;

        public List<AdnData> getAdns() { return adns; }
        public GlobalConfig getGlobalConfig() { return globalConfig; }
        public List<AdPlacementData> getPlacements() { return placements; }
    }

    @SerializedName("code")
    private int code = -1;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private AdConfigData adConfigData;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public boolean isSuccess() { return code == 0; }
    public AdConfigData getAdConfigData() { return adConfigData; }
}
