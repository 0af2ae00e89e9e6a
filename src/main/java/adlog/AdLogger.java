package adlog;

import android.content.Context;
import android.util.Log;

import com.jalvator.ads.optAdApi.bean.OptAdInfo;

import java.math.BigDecimal;

import ads.param.AdHeadParam;
import app.ads2.InterstitialAdWrapper;
import prefs.PrefsStore;

/**
 * The ad log and the ad revenue the SDK adds up per ad app id (the day's, in USD).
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

    /** The running total the paid values add to: the day's revenue, which RevenueDateTracker resets each day. */
    public static String getTotalRevenueKey() {
        return getRevenueKey();
    }

    public static BigDecimal getTotalRevenue(Context context) {
        String value = PrefsStore.getString(context, getTotalRevenueKey());
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }
}
