/*
 * Static helpers for the TradPlus adapter: reading a bundled strategy asset, turning a TPAdInfo
 * into a price and into an AdPaidInfo, and mapping the SDK's network id strings onto this
 * program's integer ids. getAdPrice and buildAdValue both go through mapNetworkId. When the
 * reported eCPM is missing or zero, getAdPrice falls back to estimateEcpm, which searches for a
 * price by repeatedly ranking the placement against probe entries with TPResult.handleMix;
 * buildAdValue instead falls back to the eCPM its caller passes in. Two static sets are shared
 * process-wide: the asset names read so far and the ad units whose autoload has been switched off.
 */
package ads.tradplus;

import android.content.Context;
import android.text.TextUtils;

import com.jalvator.ads.optAdApi.bean.OptAdPlatform;
import com.tradplus.ads.base.bean.MixAdInfo;
import com.tradplus.ads.mgr.TPResult;
import com.tradplus.ads.open.TradPlusSdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ads.config.OptAdManager;
import ads.param.AdPaidInfo;

public final class TradPlusAdUtils {

    /**
     * Holds every file name passed to readAssetStrategy while a strategy directory is configured;
     * the name is added before the read, so it stays here even when opening the asset fails.
     */
    public static final Set<String> loadedFiles = ConcurrentHashMap.newKeySet();
    public static final HashSet<String> autoloadClosedIds = new HashSet<>();

    /**
     * Adds the unit once and sends the whole accumulated list under autoload_close on each call,
     * so the SDK setting holds every unit disabled so far; a repeated id returns early without
     * resending.
     */
    public static void disableAutoload(String adUnitId) {
        if (autoloadClosedIds.contains(adUnitId)) return;
        autoloadClosedIds.add(adUnitId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("autoload_close", new ArrayList<>(autoloadClosedIds));
        TradPlusSdk.setSettingDataParam(map);
    }

    /**
     * Returns 0.0 for a null info or an empty unit id. Units mapped to 11 (raw network "1") are
     * always estimated. For the rest the reported ecpm string is parsed, and an unparsable, null
     * or zero value is also replaced by the estimate, so ecpm "0" and "abc" both end in
     * estimateEcpm.
     */
    public static double getAdPrice(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo) {
        if (tpAdInfo == null || TextUtils.isEmpty(tpAdInfo.tpAdUnitId)) {
            return 0.0;
        }

        if (mapNetworkId(tpAdInfo.adNetworkId) == 11) {
            return estimateEcpm(tpAdInfo.tpAdUnitId);
        }

        double price;
        try {
            price = Double.parseDouble(tpAdInfo.ecpm);
        } catch (Exception e) {
            e.printStackTrace();
            price = 0.0;
        }

        return price == 0.0 ? estimateEcpm(tpAdInfo.tpAdUnitId) : price;
    }

    /**
     * Estimates a placement's eCPM by ranking it against probe entries that carry a fixed eCPM.
     * The first element of handleMix's result is taken as the winner, and entries ahead of the
     * placement are treated as higher-priced. Returns 0.0 if anything throws. The search stops
     * when the bracket is 0.001 wide or less, when the placement ranks above or below every probe,
     * or when the placement is missing from the result.
     */
    public static double estimateEcpm(String placementId) {
        try {
            TPResult tpResult = new TPResult();
            ArrayList<MixAdInfo> mixAdInfos = new ArrayList<>();
            MixAdInfo mixAdInfo = new MixAdInfo();
            mixAdInfo.setAdUnitId(placementId);
            mixAdInfos.add(mixAdInfo);
            double ecpmMin, ecpmMax;
            ecpmMin = 0.0;
            ecpmMax = 1000.0;
            // Raise the upper bound in steps of 1000 until a competing entry outranks the placement
            while (true) {
                MixAdInfo mix = new MixAdInfo();
                mix.setEcpm(ecpmMax);
                mixAdInfos.add(mix);
                List<MixAdInfo> result = tpResult.handleMix(mixAdInfos);
                // The probe list keeps growing, with one competitor added at the new upper bound
                // each round. For a placement ranked like 2500, the rounds add 1000 and 2000 (the
                // placement still comes first) and then 3000, which wins, leaving the bracket at
                // 2000 to 3000.
                MixAdInfo item = result.get(0);
                if (placementId.equals(item.getAdUnitId())) {
                    ecpmMax += 1000;
                    ecpmMin += 1000.0;
                } else {
                    break;
                }
            }
            double estimate = 0.0;
            // Narrow the range by splitting it into ten parts per round
            while (true) {
                if (ecpmMax - ecpmMin > 0.001) {
                    final int segment = 10;
                    // Each round rebuilds the list from scratch: the placement plus eleven probes
                    // from ecpmMin to ecpmMax inclusive, spaced a tenth of the bracket apart.
                    mixAdInfos.clear();
                    MixAdInfo mixAdInfo1 = new MixAdInfo();
                    mixAdInfo1.setAdUnitId(placementId);
                    mixAdInfos.add(mixAdInfo1);
                    double part = (ecpmMax - ecpmMin) / segment;
                    ArrayList<Double> ecpms = new ArrayList<>();
                    for (int i = 0; i < segment + 1; i++) {
                        double ecpm = part * i + ecpmMin;
                        ecpms.add(ecpm);
                    }
                    for (double ecpm1 : ecpms) {
                        MixAdInfo mix = new MixAdInfo();
                        mix.setEcpm(ecpm1);
                        mixAdInfos.add(mix);
                    }
                    List<MixAdInfo> dropped = tpResult.handleMix(mixAdInfos);
                    int matchIndex = -1;
                    for (int i = 0, size = dropped.size(); i < size; i++) {
                        MixAdInfo item = dropped.get(i);
                        if (placementId.equals(item.getAdUnitId())) {
                            matchIndex = i;
                            break;
                        }
                    }
                    // If the placement comes first it beat every probe, so the upper bound is
                    // returned; if it comes last it lost to all of them, so the lower bound is
                    // returned. Otherwise its neighbours become the new bracket and their midpoint
                    // the running estimate. For example, a 2000..3000 bracket with the placement
                    // between the 2600 and 2500 probes gives 2500..2600 and an estimate of 2550.
                    if (matchIndex >= 0 && matchIndex <= dropped.size() - 1) {
                        if (matchIndex == 0) {
                            return ecpmMax;
                        } else if (matchIndex == dropped.size() - 1) {
                            return ecpmMin;
                        } else {
                            ecpmMin = dropped.get(matchIndex + 1).getEcpm();
                            ecpmMax = dropped.get(matchIndex - 1).getEcpm();
                            estimate = (ecpmMax + ecpmMin) / 2.0;
                        }
                    } else {
                        // The placement was not found in the result, so the last midpoint is
                        // returned; it is still 0.0 if no round has narrowed the bracket.
                        return estimate;
                    }
                } else {
                    // The bracket has shrunk to 0.001 or less, so the last midpoint is the answer.
                    return estimate;
                }
            }
        } catch (Throwable e) {
            return 0.0;
        }
    }

    /**
     * Builds the paid-event value from an ad info, using ecpm as the caller-supplied fallback
     * price. The raw ecpm string is parsed first and a failure keeps 0.0. A null info maps through
     * "" to network 22.
     */
    public static AdPaidInfo buildAdValue(com.tradplus.ads.base.bean.TPAdInfo tpAdInfo, int precisionMode, double ecpm) {
        int adNetworkId = mapNetworkId(tpAdInfo != null ? tpAdInfo.adNetworkId : "");
        double value = 0.0;
        try {
            if (tpAdInfo != null && tpAdInfo.ecpm != null) {
                value = Double.parseDouble(tpAdInfo.ecpm);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        String precision = tpAdInfo != null ? tpAdInfo.ecpmPrecision : "";
        int precisionOpt = 0;
        // Precision codes: exact is 1, estimated is 2, publisher_defined is 3, and anything else
        // is 0.
        switch (precision) {
            case "exact":
                precisionOpt = 1;
                break;
            case "estimated":
                precisionOpt = 2;
                break;
            case "publisher_defined":
                precisionOpt = 3;
        }

        if (adNetworkId == 4) {
            if (tpAdInfo != null && tpAdInfo.impPaidData != null) {
                try {
                    // For network 4 (raw id "2") the paid data overrides both precision and value:
                    // paid_precision 1, 2 and 3 become 2, 3 and 1, and paid_valueMicros 1234567
                    // gives 1234.567. Any failure, such as a non-numeric micros value parsed
                    // before the switch, keeps the values computed above.
                    Integer paidPrecision = (Integer) tpAdInfo.impPaidData.get("paid_precision");
                    double precisionValue = Double.parseDouble(String.valueOf(tpAdInfo.impPaidData.get("paid_valueMicros")));
                    if (paidPrecision != null) {
                        switch (paidPrecision) {
                            case 1:
                                precisionOpt = 2;
                                break;
                            case 2:
                                precisionOpt = 3;
                                break;
                            case 3:
                                precisionOpt = 1;
                        }
                    }

                    // Per-impression micros divided by 1000 gives the eCPM
                    BigDecimal bigValue = BigDecimal.valueOf(precisionValue);
                    value = bigValue.divide(new BigDecimal(1000), 6, RoundingMode.HALF_UP).doubleValue();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (adNetworkId == 11 && ecpm > 0.0) {
            // For network 11 a positive caller eCPM replaces even a positive reported value.
            value = ecpm;
        }
        // Fall back to the estimated eCPM when the reported value is not positive
        if (value <= 0.0 && ecpm > 0.0) {
            value = ecpm;
        }

        // Without an info the currency defaults to USD. The platform name is always that of
        // platform 22, while the network id recorded is the mapped one.
        return new AdPaidInfo(value, tpAdInfo != null ? tpAdInfo.currencyName : "USD", precisionOpt, OptAdPlatform.getPlatFormName(22), adNetworkId);
    }

    /**
     * Returns null when no strategy directory is configured or the content is empty. Lines are
     * rejoined with '\n' without a trailing newline, and a read failure returns whatever was read
     * before it. Every double quote is removed, so a file holding "x" and a newline yields x.
     */
    public static String readAssetStrategy(Context context, String fileName) {
        String baseDir = OptAdManager.getInstance().sdkConfig.getTradplusLocalStrategyDir();
        if (baseDir == null) {
            return null;
        }
        loadedFiles.add(fileName);
        String assetPath = baseDir + File.separator + fileName;
        String result;
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetPath)));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }

            // Drops only the final '\n' appended by the loop; an empty file gives an empty string,
            // which becomes null below.
            result = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = sb.toString();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        result = result.replaceAll("\"", "");
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        return result;
    }

    /**
     * Maps TradPlus network id strings to this program's ids. Anything unlisted, including "",
     * maps to 22, and a null argument throws NullPointerException from the String switch.
     */
    public static int mapNetworkId(String adNetworkId) {
        switch (adNetworkId) {
            case "1":
                return 11;
            case "19":
                return 6;
            case "2":
                return 4;
            case "23":
                return 13;
            case "57":
                return 19;
            case "18":
                return 14;
            case "7":
                return 12;
            case "48":
                return 29;
            case "55":
                return 35;
            default:
                return 22;
        }
    }
}
