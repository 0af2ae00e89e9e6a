/*
 * Base for analytics events that build a JSON array payload once, post it through ConsentChecker
 * and resend it on failure with growing delays. send builds the payload with buildData on first
 * use and keeps it for later attempts. The HTTP callback calls onSuccess when the reply has code 0
 * and handleFailure otherwise. handleFailure always calls prepare, and it schedules a delayed
 * resend through scheduleRetry and computeBackoff only when the event is still enabled and has a
 * payload. trySend calls send only when the subclass's canSend allows it.
 */
package analytics2;

import common.AdLogger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.annotation.NonNull;

import app.core.RequestCancelController;
import app.device.AppInfo;
import app.device.CryptoUtils;
import app.device.MmkvStore;
import app.event.InstallReporter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.random.RandomSource;
import network.ConsentChecker;
import org.json.JSONObject;
import bolts.Task;

import java.io.IOException;

/**
 * 封装所有需要监控的事件基类
 */
public abstract class BaseEvent {

    /**
     * Cached result of buildData, so every retry resends the same data instead of building it
     * again.
     */
    public JsonArray payload;

    /**
     * 失败重传次数
     */
    public int failureCount = 0;

    //不做多次重传
    public boolean isReported = false;

    /**
     * Set by canSend when the event may not go out now but is to be stored for a later batch.
     */
    public boolean dayRolledOver = false;

    /**
     * 上报使用的版本号，-1 时取应用版本号
     */
    public int debugVersionCode = -1;

    /**
     * Adds the carrier codes from the resource configuration and a fresh 16-character random nonce
     * to a request object. If reading the configuration throws, both codes stay 0.
     */
    public static void addRequestParams(Context context, JsonObject writer) {
        int mcc = 0;
        int mnc = 0;

        try {
            Configuration configuration = context.getResources().getConfiguration();
            mcc = configuration.mcc;
            mnc = configuration.mnc;
            // 65535 表示 MNC 为 0
            if (mnc == 65535) {
                mnc = 0;
            }
        } catch (Throwable ignored) {
        }

        writer.addProperty("mcc", mcc);
        writer.addProperty("mnc", mnc);
        writer.addProperty("nonce_id", CryptoUtils.randomAlphanumeric(16));
    }

    /**
     * An event that is already marked reported is disabled, and handleFailure then schedules no
     * more retries.
     */
    public boolean isEnabled() {
        return !this.isReported;
    }

    public int maxRetryCount() {
        return 5;
    }

    /**
     * Reads the URL from MmkvStore only while the shared config has none, then keeps it in
     * EventConfig.INSTANCE for every event.
     */
    public String getEventUrl(Context context) {
        EventConfig config = EventConfig.INSTANCE;
        if (config.eventUrl == null) {
            config.eventUrl = MmkvStore.getString("event_url");
        }
        return config.eventUrl;
    }

    public void handleFailure(Context context, String err, boolean force) {
        prepare(context);

        // prepare runs on every error. A retry also needs a cached payload, and is never
        // scheduled when building the payload produced nothing.
        if (isEnabled() && payload != null && !"DataNull".equals(err)) {
            scheduleRetry(context, force);
        }
    }

    public abstract boolean canSend(Context context);

    /**
     * The force flag is ignored; this always calls onSuccess.
     */
    public void complete(Context context, boolean force) {
        onSuccess(context);
    }

    /**
     * Returns true only when canSend allowed the send and send returned without throwing. send
     * reports its own failures through handleFailure.
     */
    public final boolean trySend(Context context) {
        try {
            if (canSend(context)) {
                send(context);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void scheduleRetry(Context context, boolean force) {
        if (!force) {
            // The delay uses the count before this failure, so the first retry waits 1 s. After
            // nine failures computeBackoff returns -1 and nothing more is scheduled. A forced error
            // never schedules a retry.
            int failureCount = this.failureCount;
            this.failureCount = failureCount + 1;
            failureCount = computeBackoff(failureCount);
            if (failureCount > -1) {
                Task.delay(failureCount).continueWith(new DelayedDispatchTask(this, context), Task.BACKGROUND_EXECUTOR);
            }
        }
    }

    // 前 6 次按 2 的幂秒退避，之后 3 次在分钟级区间内随机，再往后返回 -1 不再重试
    public int computeBackoff(int failCount) {
        int startMin = 1;
        if (failCount < 0) {
            failCount = 0;
        }
        int end = 6;
        if (failCount < end) {
            return (int) Math.pow(2.0, failCount) * 1000;
        } else if (failCount - end < 3) {
            int startRange = (int) (60.0 * Math.pow((double) 3, failCount - end) * 1000.0);
            int endRange = (int) (60.0 * Math.pow((double) 3, failCount - end + startMin) * 1000.0);
            // startMin is reused here as the width of the range, so the result is at least
            // startRange and less than endRange.
            startMin = endRange - startRange;
            return RandomSource.random.nextInt(startMin) + startRange;
        }
        return -1;
    }

    /**
     * Any failure, whether thrown here or reported by the callback, goes through handleFailure,
     * which decides whether a retry follows.
     */
    public final void send(final Context context) {
        try {
            JsonArray data = this.payload;
            if (data == null) {
                data = buildData(context);
                if (AnalyticsManager.instance.scheduler != null) {
                    try {
                        // This release step runs only when the payload is first built, only for
                        // InstallReporter events, and only when the manager has a scheduler.
                        if (this instanceof InstallReporter) {
                            RequestCancelController.INSTANCE.getModuleBinder().release();
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }

                this.payload = data;
            }

            if (data == null) {
                // A DataNull error never schedules a retry, whatever the force flag is.
                handleFailure(context, "DataNull", !ConsentChecker.isNetworkAvailable(context));
            } else if (context != null && !ConsentChecker.isNetworkAvailable(context)) {
                // With no network the error is forced, so prepare still runs but no retry is
                // scheduled.
                handleFailure(context, "NetWorkError", true);
            } else {
                // The count is used only in the debug log line.
                final int needSendCount = data.size();

                // The reported version is debugVersionCode unless it is -1, in which case the
                // app's own version code is sent.
                ConsentChecker.send(context, data, getEventUrl(context), debugVersionCode == -1 ? AppInfo.getVersionCode(context) : debugVersionCode, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (AdLogger.debugEnabled)
                            Log.e("BaseEvent", "onFailure: " + e.getMessage());
                        handleFailure(context, e.getMessage(), false);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        ResponseBody body = response.body();

                        // Anything thrown here, including from onSuccess or from a body
                        // without an int code, goes to the retry path as ResponseError.
                        try {
                            JSONObject json = new JSONObject(body.string());
                            int code = json.getInt("code");
                            if (code == 0) {
                                onSuccess(context);
                            } else {
                                handleFailure(context, "ResponseError", false);
                            }

                            if (AdLogger.debugEnabled)
                                Log.e("BaseEvent", "onResponse " + (code == 0 ? "success" : "Failure") + ":" + needSendCount);
                        } catch (Throwable t) {
                            t.printStackTrace();
                            handleFailure(context, "ResponseError", false);
                            if (AdLogger.debugEnabled)
                                Log.e("BaseEvent", "onResponse onFailure By catch");
                        }

                    }
                });
            }
        } catch (Throwable t) {
            t.printStackTrace();
            handleFailure(context, t.getMessage(), false);
        }

    }

    public abstract JsonArray buildData(Context context);

    public abstract void prepare(Context context);

    public abstract void onSuccess(Context context);

    /**
     * Every event has priority 5 unless a subclass overrides this method.
     */
    public int getPriority() {
        return 5;
    }

    /**
     * Does nothing in this class.
     */
    public void handleSuccess(Context context, boolean success) {
    }


}
