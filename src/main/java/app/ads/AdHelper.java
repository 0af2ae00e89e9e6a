/*
 * Static helpers shared by the ad listeners in this package. They map an ad source id to a
 * platform code and turn an AdMob AdValue into an AdPaidInfo. They also build AdRequest builders
 * with network extras, decide whether a floor price is reported, read the loaded ad source from a
 * response and send rewards to an adapter's listener. The platform code is the common key: callers
 * compare it against -1 to choose between a platform-specific call and the generic one.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.jalvator.ads.optActualAd.impl.BaseAdapter;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.UUID;

import ads.param.AdPaidInfo;

public final class AdHelper {
    public static String adTag;

    /**
     * Hashes the bytes of input in the platform default charset and returns 32 lowercase hex
     * digits. If no MD5 digest is available, it prints the message and returns an empty string. A
     * null input throws NullPointerException at getBytes.
     */
    public static String md5(String input) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return "";
        }
        byte[] secretBytes = digest.digest(input.getBytes());
        StringBuilder md5code = new StringBuilder(40);
        for (byte secretByte : secretBytes) {
            int i = secretByte & 0xff;
            // A byte below 16 has a zero high nibble, and toHexString gives it one digit. The
            // leading 0 keeps every byte at two characters: 0x0a becomes "0a", not "a".
            if (i >> 4 == 0) {
                md5code.append("0").append(Integer.toHexString(i));
            } else {
                md5code.append(Integer.toHexString(i));
            }
        }
        return md5code.toString();
    }

    /**
     * Maps a mediation ad source id to its platform code, or -1 if unknown.
     */
    public static int platformCode(String id) {
        // Each branch compares exact strings, so a null id or one with extra whitespace falls
        // through to -1. Two separate branches both yield 13.
        if ("11198165126854996598".equals(id) || "10568273599589928883".equals(id)) {
            return 11;
        } else if ("3525379893916449117".equals(id) || "4069896914521993236".equals(id)) {
            return 6;
        } else if ("1063618907739174004".equals(id) || "1328079684332308356".equals(id)) {
            return 9;
        } else if ("1357746574408896200".equals(id) || "6250601289653372374".equals(id)) {
            return 14;
        } else if ("1953547073528090325".equals(id) || "4692500501762622185".equals(id)) {
            return 12;
        } else if ("7681903010231960328".equals(id)) {
            return 13;
        } else if ("6325663098072678541".equals(id) || "8468954295581492586".equals(id)) {
            return 13;
        } else if ("4970775877303683148".equals(id) || "7069338991535737586".equals(id)) {
            return 10;
        }
        return -1;
    }

    /**
     * The result holds the scaled value, the currency code as given, a mapped precision, the name
     * OptAdPlatform gives for 4 and the platform code of adSourceId, which is -1 when the source
     * is unknown.
     */
    public static AdPaidInfo buildAdValue(int type, AdValue adValue, String adSourceId) {
        int platformCode = AdHelper.platformCode(adSourceId);
        int precisionType = adValue.getPrecisionType();
        long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();

        int precisionInt;
        // Precision is remapped to 1 for precise, 2 for estimated and 3 for publisher provided.
        // Any other value becomes 0.
        if (precisionType == AdValue.PrecisionType.ESTIMATED) {
            precisionInt = 2;
        } else if (precisionType == AdValue.PrecisionType.PUBLISHER_PROVIDED) {
            precisionInt = 3;
        } else if (precisionType == AdValue.PrecisionType.PRECISE) {
            precisionInt = 1;
        } else {
            precisionInt = 0;
        }

        // Dividing micros by 1000 gives the per-impression value expressed per thousand
        // impressions, kept to three decimals with half-up rounding. For example, 2,345,678 micros
        // becomes 2345.678, and 2500 micros becomes 2.500.
        BigDecimal revenue = new BigDecimal(valueMicros);
        BigDecimal divideBigDecimal = new BigDecimal(1000);
        BigDecimal valMicroBigDecimal = revenue.divide(divideBigDecimal, 3, BigDecimal.ROUND_HALF_UP);

        double value = valMicroBigDecimal.doubleValue();
        return new AdPaidInfo(value, currencyCode, precisionInt, OptAdPlatform.getPlatFormName(4), platformCode);
    }

    /**
     * The video string goes into the AdMob network extras under "rusd" only when it is non-null
     * and non-empty. Otherwise the request carries an empty extras bundle.
     */
    public static AdRequest.Builder buildRequest(String video) {
        Bundle extras = new Bundle();
        if (!TextUtils.isEmpty(video)) {
            extras.putString("rusd", video);
        }
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
    }

    /**
     * Builds a request for a collapsible banner: side 1 collapses at the bottom, side 2 at the top.
     */
    public static AdRequest.Builder buildCollapsibleRequest(int side, String video) {
        // A side other than 1 or 2 adds no collapsible keys, so the result equals
        // buildRequest(video). Every collapsible call gets a fresh random request id.
        Bundle extras = new Bundle();
        if (side == 1) {
            extras.putString("collapsible", "bottom");
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
        } else if (side == 2) {
            extras.putString("collapsible", "top");
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
        }
        if (!TextUtils.isEmpty(video)) {
            extras.putString("rusd", video);
        }
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
    }

    /**
     * Reports the floor as the price when it beats the unit's cached AdMob eCPM (or the server eCPM
     * when none is cached).
     */
    public static void reportFloorPrice(BaseAdapter<?> adapter, String adUnitId, double floorEcpm, double serverEcpm) {
        // The 1.0E-12 threshold treats zero and negative floors as absent, so they report nothing.
        // With floor 2.0 and cached 1.5, it reports 2.0. With floor 2.0, nothing cached and server
        // 3.0, it reports nothing.
        if (floorEcpm > 1.0E-12) {
            // The cache key is the unit id followed by "_4", so unit "abc" reads the entry
            // "abc_4".
            double cachedEcpm = AdmobEcpmUtil.getInstance().getEcpm(adUnitId + "_" + String.valueOf(4));
            if (cachedEcpm > 1.0E-12) {
                if (floorEcpm > cachedEcpm) {
                    adapter.reportPrice(floorEcpm);
                }
            } else if (floorEcpm > serverEcpm) {
                adapter.reportPrice(floorEcpm);
            }
        }
    }

    /**
     * The ad source of a loaded ad's response; current when the response names none or can't be
     * read.
     */
    public static String loadedAdSourceId(ResponseInfo responseInfo, String current) {
        // Any exception, such as one from a null responseInfo, is printed and current is returned.
        // When adapter info is present, whatever source id it holds is returned.
        try {
            AdapterResponseInfo adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
            if (adapterResponseInfo != null) {
                return adapterResponseInfo.getAdSourceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return current;
    }

    /**
     * Passes a reward on: with the platform code of a known ad source, else the amount alone.
     * Without a listener the reward is dropped.
     */
    public static void reportReward(BaseAdapter<?> adapter, String adSourceId, int amount) {
        // The same platform-code lookup used for shows and clicks decides which listener method
        // receives the amount.
        int platformCode = platformCode(adSourceId);
        if (adapter.listener != null) {
            if (platformCode > -1) {
                adapter.listener.onAdStatus(amount, platformCode);
            } else {
                adapter.listener.onAdPrepared(amount);
            }
        }
    }
}
