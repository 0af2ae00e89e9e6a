/*
 * Resets the stored daily revenue and topx level once per calendar day, using a last-checked date
 * saved in PrefsStore under a key prefixed by the interstitial delegate's adAppId. When today's
 * date string differs from the saved one, revenue is set to "0", the level to 0, and today's date
 * is saved, so later calls on the same day do nothing.
 */
package revenue.tracking;

import adlog.AdLogger;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads2.InterstitialAdWrapper;

import ads.param.AdHeadParam;

import prefs.PrefsStore;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用户收入日期跟踪器
 * 每天首次检查时重置当日收入和 topx level
 */
public final class RevenueDateTracker {

    /**
     * 检查并重置每日收入数据
     * @param context Android上下文
     */
    public static void resetDailyRevenue(Context context) {
        // 本地保存上次检查的日期，与今天不同时重置
        StringBuilder sb = new StringBuilder();
        AdHeadParam delegate = (AdHeadParam) InterstitialAdWrapper.getInstance().delegate;
        // With no delegate, the prefix becomes the text null, because StringBuilder appends a null
        // String that way.
        String daySaveKey = sb.append(delegate == null ? null : delegate.adAppId).append("_user_revenue_date").toString();
        SharedPreferences preferences = PrefsStore.getPreferences(context);
        // Missing preferences read as an empty string, which never matches today's date, so the
        // reset runs.
        String savedDate2 = preferences != null ? preferences.getString(daySaveKey, "") : "";
        // Formatted in the device's default time zone as eight digits: year, then month, then day.
        String todayStr = new SimpleDateFormat("yyyyMMdd").format(new Date());

        if (!todayStr.equals(savedDate2)) {
            // 新的一天，需要重置每日收入
            PrefsStore.putString(context, AdLogger.getRevenueKey(), "0");

            // 获取配置并更新level
            AdHeadParam delegate2 = (AdHeadParam) InterstitialAdWrapper.getInstance().delegate;
            String levelKey = (delegate2 == null ? null : delegate2.adAppId) + "_topx_level";
            PrefsStore.putInt(context, 0, levelKey);
            // Saved last, after both resets have been written.
            PrefsStore.putString(context, daySaveKey, todayStr);
        }
    }
}
