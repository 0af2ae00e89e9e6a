/*
 * Drives the AppsFlyer SDK. initAppsFlyer starts it with a customer user id that holds the game
 * and app ids. Its ConversionListener sets initialized when conversion data arrives and then calls
 * trackSignUp. trackSignUp logs a SIGN_UP event, guarded by an in-memory flag and a stored
 * AF_SIGN_UP date, then requests the AppsFlyer id through a bolts Task. Both entry points do
 * nothing while AnalyticsManager.initialized is true.
 */
package analytics2;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import app.device.AppInfo;
import app.device.DeviceIdProvider;
import app.device.MmkvStore;

import app.account.AccountAuthActivity;

import com.appsflyer.AppsFlyerLib;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import bolts.Task;

import app.random.RandomSource;

public final class AppsFlyerTracker {
    /**
     * Set by the conversion-success callback. trackSignUp does nothing until it is true, and
     * initAppsFlyer returns early once it is.
     */
    public static volatile boolean initialized = false;
    /**
     * When true, trackSignUp skips the AppsFlyer id request.
     */
    public static volatile boolean trackingDisabled = false;
    public static final AtomicBoolean attributionRequested = new AtomicBoolean(false);
    public static final AtomicBoolean signUpTracked = new AtomicBoolean(false);
    /**
     * True while a sign-up log runs, so overlapping calls skip it; the finally block clears it.
     */
    public static volatile boolean signUpInProgress = false;

    public static void initAppsFlyer(Context context, int eventAppId, String language) {
        if (initialized) return;
        if (AnalyticsManager.initialized) return;
        // The holder keeps the context exactly as passed, before the application-context swap
        // below.
        ContextHolder holder = new ContextHolder(context);
        if (context == null) return;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }

        AppsFlyerLib af = AppsFlyerLib.getInstance();
        af.setDebugLog(false);
        ConversionListener adapter = new ConversionListener(holder);
        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        // 由两段字符串逐字符组合出初始化 key
        StringBuilder builder = new StringBuilder(22);
        for (int i = 0; i < 22; i++) {
            char charAt = "@49g-]_IE&J3H=+JH6_e0X".charAt(i);
            builder.append((char) (Character.digit("3d8a74bd5d6696a432cf49".charAt(i), 16) + charAt));
        }
        String key = builder.toString();
        // The listener passed here is what later sets initialized and calls trackSignUp.
        instance.init(key, adapter, context);

        try {
            // For example, game id "g" and app id 7 give a JSON user id holding g_id "g" and
            // app_id 7. A JSON error skips only the user id, and start still runs.
            JSONObject obj = new JSONObject();
            obj.put("g_id", language);
            obj.put("app_id", eventAppId);
            AppsFlyerLib.getInstance().setCustomerUserId(obj.toString());
        } catch (Exception ignored) {}

        AppsFlyerLib.getInstance().start(context);
    }

    public static void trackSignUp(Context holder, String gameId) {
        if (AnalyticsManager.initialized) return;
        if (!initialized) return;
        if (holder == null) return;

        String host = RandomSource.host;
        String appDuid = DeviceIdProvider.getAppDuid();
        // Without an app duid the call does nothing, so a call made before device ids arrive can
        // be repeated later.
        if (TextUtils.isEmpty(appDuid)) return;

        // The in-memory flag is checked first. Only while it is unset is the stored AF_SIGN_UP
        // value read, and any non-zero value marks sign-up done without logging again.
        if (!signUpInProgress && !signUpTracked.get()) {
            MMKV mmkv = MmkvStore.mmkv;
            String key = "AF_SIGN_UP";
            boolean empty = TextUtils.isEmpty(key);
            int persisted = 0;
            if (!empty) {
                try {
                    persisted = MmkvStore.getMmkv().decodeInt(key, 0);
                } catch (Throwable ignored) {}
            }
            if (persisted != 0) signUpTracked.set(true);
            if (!signUpTracked.get()) {
                signUpInProgress = true;
                Context appCtx = AppInfo.getAppContext(holder);
                try {
                    HashMap<String, Object> payload = new HashMap<>();
                    host = RandomSource.host;
                    payload.put("deviceid", DeviceIdProvider.getAppDuid());
                    payload.put("guid", DeviceIdProvider.getGaid());
                    payload.put("version", AppInfo.getVersionCode(appCtx));
                    AppsFlyerLib.getInstance().logEvent(appCtx, "SIGN_UP", payload);

                    long now = System.currentTimeMillis();
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(now);
                    // Calendar fields 1, 2 and 5 are year, zero-based month and day of month. Year
                    // Y, month index M and day D give Y*10000 + (M+1)*100 + D, so month index 2
                    // and day 15 add 315.
                    int ymd = cal.get(1) * 10000
                            + (cal.get(2) + 1) * 100
                            + cal.get(5);
                    String s = "AF_SIGN_UP";
                    MMKV mmkv2 = MmkvStore.mmkv;
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            MmkvStore.getMmkv().encode(s, ymd);
                        } catch (Throwable ignored2) {}
                    }
                    AccountAuthActivity.putLong(System.currentTimeMillis(), "AF_install_date");
                    // Reached only if nothing above threw. After a throw a later call tries again,
                    // unless the date was already stored.
                    signUpTracked.set(true);
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                } finally {
                    signUpInProgress = false;
                }
            }
        }

        // compareAndSet lets only one caller start the attribution task; when getError() is non-null the
        // flag resets so a later call can try again.
        if (!trackingDisabled && attributionRequested.compareAndSet(false, true)) {
            // The attribution request: AppsFlyer's id of this install.
            Task<?> result = Task.call(() -> AppsFlyerLib.getInstance().getAppsFlyerUID(holder));
            if (result.getError() != null)
                attributionRequested.set(false);
        }
    }

    /**
     * AppsFlyer's conversion callbacks: the first conversion data marks AppsFlyer ready and tracks
     * the sign-up.
     */
    public static final class ConversionListener implements AppsFlyerConversionListener {
        public final ContextHolder holder;

        public ConversionListener(ContextHolder holder) {
            this.holder = holder;
        }

        /**
         * Each success callback calls trackSignUp again; its flags keep a second SIGN_UP from
         * being logged.
         */
        @Override
        public void onConversionDataSuccess(Map<String, Object> map) {
            ContextHolder holder = this.holder;
            AppsFlyerTracker.initialized = true;
            // This is the context given to initAppsFlyer, not its application context.
            Context context = holder.context;
            if (context != null) {
                AppsFlyerTracker.trackSignUp(context, EventConfig.INSTANCE.getUserId());
            }
        }

        @Override
        public void onConversionDataFail(String str) {
            try {
                boolean initialized = AppsFlyerTracker.initialized;
            } catch (Throwable th) {
            }
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> map) {
            try {
                boolean initialized = AppsFlyerTracker.initialized;
            } catch (Throwable th) {
            }
        }

        @Override
        public void onAttributionFailure(String str) {
            try {
                boolean initialized = AppsFlyerTracker.initialized;
            } catch (Throwable th) {
            }
        }
    }
}
