/*
 * Helpers that turn a TopOn ad callback into an AdPaidInfo revenue record and pull prices or
 * thresholds out of the ad SDK. buildEcpm maps the network firm id through mapNetworkFirmId and,
 * for platform 4, builds the value from the ad's extra-info map; otherwise it falls back to the
 * ad's own eCPM. findPrice walks private SDK objects with getFieldValue and passes each candidate
 * to extractPrice, which matches on the ad source id. findReviewThreshold queries the SDK's
 * custom-content review call many times to bracket a numeric threshold and then bisect it. No
 * state is kept between calls.
 */
package ads.ecpm;

import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATCustomContentInfo;
import com.anythink.core.api.ATSDKGlobalSetting;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform;

import ads.param.AdPaidInfo;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class AdUtils {

    /**
     * Returns null only for a null ad. Every other path yields an AdPaidInfo in USD, tagged with
     * the platform name for id 26 and the trailing value 4.
     */
    public static AdPaidInfo buildEcpm(ATAdInfo af, int sn) {
        if (af == null) {
            return null;
        }
        try {
            int networkFirmId = af.getNetworkFirmId();
            int platform = mapNetworkFirmId(networkFirmId);
            Map<String, Object> extInfoMap = af.getExtInfoMap();

            // Only ads whose firm id maps to platform 4 (firm id 2) and that carry an extra-info
            // map take this branch; all others drop to the eCPM fallback below.
            if (platform == 4 && extInfoMap != null) {
                // These casts unbox directly, so a missing key or a value of another boxed type
                // throws; the catch below swallows it and the fallback result is returned instead.
                int precisionType = (int) extInfoMap.get("precision_type");
                long value = (long) extInfoMap.get("value_micros");
                int pre = 0;
                // Precision codes are remapped 3 to 1, 2 to 3 and 1 to 2; any other code leaves
                // pre at 0.
                switch (precisionType) {
                    case 3:
                        pre = 1;
                        break;
                    case 2:
                        pre = 3;
                        break;
                    case 1:
                        pre = 2;
                        break;
                }
                // Divides the raw value by 1000, keeping six decimals and rounding half up; for
                // example 2500 becomes 2.500000 and 1234567 becomes 1234.567000.
                BigDecimal divide = new BigDecimal(value).divide(new BigDecimal(1000), 6, RoundingMode.HALF_UP);
                return new AdPaidInfo(divide.doubleValue(), "USD", pre, OptAdPlatform.getPlatFormName(26), 4);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The fallback uses the ad's reported eCPM with the precision fixed at 1.
        return new AdPaidInfo(
                af.getEcpm(),
                "USD",
                1,
                OptAdPlatform.getPlatFormName(26),
                4
        );
    }

    // 通过反射读取 SDK 内部缓存，查找与广告源 id 匹配的价格
    public static double findPrice(Object object, ATAdInfo info, String method) {
        // Returns the first matching price found along the path object.mAdLoadManager.<method>.c.
        // It returns 0 when any link is missing, the map is empty or nothing matches, so a real
        // price of 0 and no match give the same result.
        try {
            Object mAdLoadManager = getFieldValue(object, "mAdLoadManager");
            if (mAdLoadManager == null) {
                return 0d;
            }
            // The method argument is used here as a field name; it is not invoked.
            Object o = getFieldValue(mAdLoadManager, method);
            if (o == null) {
                return 0d;
            }
            Object obj = getFieldValue(o, "c");
            ConcurrentHashMap<String, Object> c;
            if (obj instanceof ConcurrentHashMap) {
                c = (ConcurrentHashMap<String, Object>) obj;
            } else {
                return 0d;
            }
            if (c.isEmpty()) {
                return 0d;
            }
            // Entries are checked in map iteration order, which ConcurrentHashMap does not define,
            // so if several entries match, which price wins is not fixed.
            Collection<Object> values = c.values();
            for (Object value : values) {
                Object obj1 = getFieldValue(value, "P");
                if (obj1 != null) {
                    Double price = extractPrice(obj1, info);
                    if (price != null) {
                        return price;
                    }
                }
                try {
                    Object obj3 = getFieldValue(value, "I");
                    if (obj3 == null) {
                        continue;
                    }
                    Object l = getFieldValue(obj3, "l");
                    if (l instanceof List) {
                        List<Object> l1 = (List<Object>) l;
                        for (Object object1 : l1) {
                            Double price = extractPrice(object1, info);
                            if (price != null) {
                                return price;
                            }
                        }
                    }
                    Object g = getFieldValue(obj3, "g");
                    if (g instanceof List) {
                        List<Object> l1 = (List<Object>) g;
                        for (Object object1 : l1) {
                            Double price = extractPrice(object1, info);
                            if (price != null) {
                                return price;
                            }
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0d;
    }

    /**
     * Reads a field by name through reflection and bypasses access checks. getDeclaredField
     * searches only the runtime class itself, so a field declared in a superclass is not found and
     * null comes back. Null also comes back for a null instance, an empty name or any reflection
     * failure, and a field that really holds null cannot be told apart from these cases.
     */
    public static Object getFieldValue(Object ins, String fieldName) {
        if (ins == null || TextUtils.isEmpty(fieldName)) {
            return null;
        }
        try {
            Class<?> clazz = ins.getClass();
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(ins);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    // 将 TopOn 的 network firm id 映射为平台 id，未知返回 -1
    public static int mapNetworkFirmId(int networkFirmId) {
        // Only four ids are known: 2 to 4, 28 to 30, 1 to 11 and 59 to 19; buildEcpm acts only on
        // the result 4.
        if (networkFirmId == 2) {
            return 4;
        }
        if (networkFirmId == 28) {
            return 30;
        }
        if (networkFirmId == 1) {
            return 11;
        }
        if (networkFirmId == 59) {
            return 19;
        }
        return -1;
    }

    /**
     * Matches when the object's W field is a String equal to info.getAdsourceId(), then returns
     * its M field only if that is a Double. A null info throws NullPointerException inside the try
     * and yields null, like any other miss.
     */
    public static Double extractPrice(Object object, ATAdInfo info) {
        try {
            Object w = getFieldValue(object, "W");
            if (w instanceof String && w.equals(info.getAdsourceId())) {
                Object m = getFieldValue(object, "M");
                if (m instanceof Double) {
                    return (Double) m;
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * True only when the map's custom entry equals the string admob, compared case-sensitively; a
     * null map or a missing key gives false.
     */
    public static boolean isAdmobCustom(Map<String, Object> info) {
        if (info != null && info.containsKey("custom")) {
            return Objects.equals(info.get("custom"), "admob");
        }
        return false;
    }

    /**
     * Each query sends a two-item list, the key item first and a numeric candidate second. A reply
     * of -1 is treated as the candidate lying below the boundary; other replies count as at or
     * above it. Any exception returns 0.
     */
    public static double findReviewThreshold(String key, double defaultValue, double defaultMaxValue) {
        try {
            double min = defaultValue;
            ATCustomContentInfo atCustomContentInfo = new ATCustomContentInfo(key, null);
            ArrayList<ATCustomContentInfo> infos = new ArrayList<>();
            infos.add(atCustomContentInfo);
            double max = -1;
            // Downward phase: while the reply echoes the candidate, that candidate becomes the
            // upper bound and the next candidate is a fifth of it. For example, with defaultValue
            // 10, if 10 and 2 are echoed and 0.4 gets -1, max ends at 2 and min at 0.4.
            while (true) {
                ATCustomContentInfo atCustomContentInfo1 = new ATCustomContentInfo(min, null);
                infos.clear();
                infos.add(atCustomContentInfo);
                infos.add(atCustomContentInfo1);
                double customContentDouble = ATSDKGlobalSetting.customContentReviewResult(infos).getCustomContentDouble();
                if (customContentDouble == min) {
                    max = min;
                    min = min / 5;
                } else {
                    break;
                }
            }
            // If even the first candidate was not echoed, an upward phase doubles from
            // defaultMaxValue while the reply is -1 and raises min to each rejected value. The
            // first reply other than -1, echoed or not, fixes max. Overflow to infinity, NaN or a
            // zero start returns 0.
            if (max == -1) {
                double k = defaultMaxValue;
                while (true) {
                    ATCustomContentInfo atCustomContentInfo1 = new ATCustomContentInfo(k, null);
                    infos.clear();
                    infos.add(atCustomContentInfo);
                    infos.add(atCustomContentInfo1);
                    double customContentDouble = ATSDKGlobalSetting.customContentReviewResult(infos).getCustomContentDouble();
                    if (customContentDouble == -1) {
                        if (k > min) {
                            min = k;
                        }
                        k = k * 2;
                        if (Double.isInfinite(k) || Double.isNaN(k) || k == 0) {
                            return 0;
                        }
                    } else {
                        break;
                    }
                }
                max = k;
            }
            // A lower bound already at or above the upper bound is returned as it is.
            if (min >= max) {
                return min;
            }
            // The stop width depends on the upper bound: 1 normally, 0.3 below 25 and 0.1 below 7.
            // It is recomputed as max falls during the search.
            double a = 1;
            if (max < 25) {
                a = 0.3;
            }
            if (max < 7) {
                a = 0.1;
            }
            // 二分缩小区间，直到区间宽度小于步长
            while (max - min >= a) {
                double b = (min + max) / 2;
                ATCustomContentInfo atCustomContentInfo1 = new ATCustomContentInfo(b, null);
                infos.clear();
                infos.add(atCustomContentInfo);
                infos.add(atCustomContentInfo1);
                double customContentDouble = ATSDKGlobalSetting.customContentReviewResult(infos).getCustomContentDouble();
                // A -1 reply moves the lower bound up to the midpoint; any other reply moves the
                // upper bound down. With min 0.4 and max 2 the first probe is 1.2.
                if (customContentDouble == -1) {
                    min = b;
                } else {
                    max = b;
                }
                if (max < 25) {
                    a = 0.3;
                }
                if (max < 7) {
                    a = 0.1;
                }
            }
            // The result is the midpoint of the final bracket, or 0 if either bound is not
            // positive.
            if (min > 0 && max > 0) {
                return (min + max) / 2;
            }
            return 0;
        } catch (Throwable ign) {
            return 0;
        }
    }
}
