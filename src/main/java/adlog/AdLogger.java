package adlog;

import android.content.Context;
import android.util.Log;

import com.jalvator.ads.optAdApi.bean.OptAdInfo;

import java.math.BigDecimal;

import ads.param.AdHeadParam;
import app.ads2.InterstitialAdWrapper;
import prefs.PrefsStore;

/**
 * The ad log and the ad revenue the SDK adds up per ad app id (today's and the total, in USD).
 */
public final class AdLogger {
    public static volatile boolean debugEnabled = false;

    private AdLogger() {
    }

    public static void logShowSuccess(OptAdInfo info) {
        if (debugEnabled && info != null) {
            Log.d("OptAd", "show success: placement " + info.getPlacementId() + ", platform " + info.getPlatformId()
                    + ", ecpm " + info.getEcpm());
        }
    }

    private static String adAppId() {
        Object delegate = InterstitialAdWrapper.getInstance().delegate;
        return delegate instanceof AdHeadParam ? ((AdHeadParam) delegate).adAppId : null;
    }

    public static String getRevenueKey() {
        return adAppId() + "_user_revenue";
    }

    public static String getTotalRevenueKey() {
        return adAppId() + "_user_total_revenue";
    }

    public static BigDecimal getTotalRevenue(Context context) {
        String value = PrefsStore.getString(context, getTotalRevenueKey());
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }
}
