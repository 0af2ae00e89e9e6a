/*
 * Builds an MD5-signed JSON request body around a caller-supplied data array. Each
 * buildSignedRequest call stamps a fresh timestamp and a 16-character nonce and gathers device and
 * app details into a new AppDeviceInfo. It then joins fixed key=value pairs, the flattened
 * properties and the SDK app key into one string and hashes it to lowercase hex. The timestamp,
 * nonceStr, sign and property fields keep the values from the most recent call.
 */
package ads2;

import app.support.AdHelper;
import sdk.core.SdkCore;
import app.device.AppInfo;
import com.blankj.utilcode.util.LanguageUtils;
import network.NetworkTypeUtils;
import ads.config.OptAdManager;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.jalvator.ads.optUtils.AdIdUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AdRequestSigner {
    public final int appId;
    public final String channelId;

    public long timestamp;
    public String nonceStr;
    public String sign;

    public AppDeviceInfo property;

    /**
     * appId and channelId are read once here, so later changes in SdkCore do not reach this
     * instance.
     */
    public AdRequestSigner() {
        SdkCore.getInstance().getAppContext();

        appId = SdkCore.getInstance().appId;
        channelId=SdkCore.getInstance().appKey;
    }

    public final String buildSignedRequest(JsonArray data) {
        timestamp = System.currentTimeMillis();
        nonceStr = AdHelper.randomAlphanumeric(16);

        AppDeviceInfo info = new AppDeviceInfo();
        info.brand = "";
        Context context =SdkCore.getInstance().getAppContext();
        info.os = 1;


        info.gaid = AdIdUtil.getAdId();
        info.uuid = AdIdUtil.getUuIdForAdId();
        info.deviceId = AdIdUtil.getDeviceId();
        info.lmt = AdIdUtil.getLmt();

        // When Build.MODEL already contains the brand, ignoring case, it is used as is; otherwise
        // the brand is prefixed. Brand "abc" with model "X1" gives "abc X1", model "abc X1" stays
        // "abc X1", and an empty model leaves "".
        String originalModel = Build.MODEL, manufacturer = Build.BRAND,  model="";
        if (!TextUtils.isEmpty(originalModel)) {
            if (originalModel.toLowerCase().contains(manufacturer.toLowerCase())) {
                model = originalModel;
            } else {
                model =  manufacturer + " " + originalModel;
            }
        }
        info.deviceModel = model;
        info.systemLanguage = LanguageUtils.getSystemLanguage().getLanguage();
        info.networkType = NetworkTypeUtils.getNetworkType(context).name();

        OptAdManager.getInstance().sdkConfig.getLanguage();
        info.systemVersion = Build.VERSION.RELEASE;
        info.sdkVersionCode=String.valueOf(102090111);
        info.sdkVersion = "2.9.1.11";

        int widthPx = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightPx = Resources.getSystem().getDisplayMetrics().heightPixels;

        OptAdManager.getInstance().sdkConfig.getChannel();
        // A VERSION_CODE of 0 is treated as not yet loaded, so getVersionCode is called before the
        // value is read.
        if (AppInfo.VERSION_CODE == 0) {
            AppInfo.getVersionCode(context);
        }
        info.appVersionCode=String.valueOf(AppInfo.VERSION_CODE);

        info.appVersion=AdHelper.getVersionName(context);
        info.apiLevel = Build.VERSION.SDK_INT;
        info.brand= Build.BRAND.toLowerCase();
        property = info;

        // Construct signature

        StringBuilder stringBuilder = new StringBuilder()
                .append("app_id=").append(appId)
                .append("nonce_str=").append(nonceStr)
                .append("property={").append(property.toString()).append("}")
                .append("sign_type=").append("md5")
                .append("source=").append(1)
                .append("timestamp=").append(timestamp)
                .append(channelId);
        // The pairs are joined with no separators, and the key ends the string with no name, so
        // the server must rebuild this exact order and text.
        String sign = stringBuilder.toString();

        byte[] bytes = sign.getBytes();
        sign = "";
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] digest = instance.digest(bytes);
            for (byte b : digest) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
                // giving two digits per byte: 0x0A becomes 266, "10a", then "0a". The 16-byte
                // digest becomes 32 characters, and sign stays "" if MD5 is unavailable.
                sign += Integer.toString((b & 0xFF) + 0x100, 16).substring(1);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        this.sign=sign;

        JsonObject writer = new JsonObject();
        writer.addProperty("app_id", String.valueOf(appId));
        writer.addProperty("timestamp", String.valueOf(timestamp));
        writer.addProperty("source", String.valueOf(1));
        writer.addProperty("nonce_str", nonceStr);
        writer.add("data", data);
        // buildProperties returns the object cached by the toString call above, so the signed text
        // and the sent property come from the same values.
        writer.add("property", property.buildProperties());
        writer.addProperty("sign_type", "md5");
        writer.addProperty("sign", this.sign);
        String json = writer.toString();
        AdHelper.isDebugMode();
        return json;
    }
}
