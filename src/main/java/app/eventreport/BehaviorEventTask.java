/*
 * Builds one behavior event as a JSON object and passes it to ReportManager.handleSendResult,
 * which stores it and may start a report once enough rows are stored. The generated fields go in
 * first, then the caller's extras.
 */
package app.eventreport;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import analytics2.TimeProvider;
import app.device.CryptoUtils;

/**
 * 行为事件构建任务: 组装行为事件并交给 {@link ReportManager#handleSendResult} 处理.
 */
public final class BehaviorEventTask implements Runnable {
    public final ReportManager reporter;
    public final Context context;
    public final String behaviorId;
    public final JsonObject extras;
    public final boolean isCoreBehavior;

    public BehaviorEventTask(ReportManager reporter, String behaviorId, boolean isCoreBehavior,
            JsonObject extras, Context context) {
        this.reporter = reporter;
        this.behaviorId = behaviorId;
        this.isCoreBehavior = isCoreBehavior;
        this.extras = extras;
        this.context = context;
    }

    @Override
    public void run() {
        String behaviorId = this.behaviorId;
        Context context = this.context;

        ReportManager reporter = this.reporter;

        // Core behaviors are tagged coreBehavior in the event field, and all others
        // clientBehavior.
        String category = isCoreBehavior ? "coreBehavior" : "clientBehavior";
        JsonObject payload;
        try {
            payload = new JsonObject();
            payload.addProperty("event", category);
            payload.addProperty("behavior_id", behaviorId);
            payload.addProperty("timestamp", TimeProvider.now());
            payload.addProperty("nonce_id", CryptoUtils.randomAlphanumeric(16));
            if (extras != null) {
                // 合并调用方附带的字段, 跳过空键和空值
                for (String key : extras.keySet()) {
                    if (!TextUtils.isEmpty(key)) {
                        JsonElement value = extras.get(key);
                        if (value != null) {
                            // Gson's add replaces an existing key, so an extra named event,
                            // behavior_id, timestamp or nonce_id overrides the generated value.
                            payload.add(key, value);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            payload = null;
        }

        if (payload != null) {
            // Passes 5 as the threshold with no callback, so handleSendResult starts a report only
            // once at least max(2, 5) = 5 rows are stored.
            reporter.handleSendResult(context, payload, 5, null);
        }
    }
}
