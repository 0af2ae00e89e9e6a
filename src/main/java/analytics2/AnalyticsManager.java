package analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import app.device.AppInfo;
import app.device.DeviceIdProvider;
import app.device.MmkvStore;
import app.event.InstallReporter;
import app.eventreport.BehaviorEventTask;
import app.eventreport.CallbackTask;
import app.eventreport.ReportCallbackAdapter;
import app.eventreport.ReportManager;

import sender.EventSender;

import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import tasks.RandomSource;

import common.AdLogger;

import app.core.RequestCancelController;

/**
 * 事件SDK管理类
 */
public final class AnalyticsManager {
    public static final AnalyticsManager instance = new AnalyticsManager();
    /**
     * When true, init skips AppsFlyer and the session task, reportActivity does nothing and no
     * launch event is built.
     */
    public static boolean initialized = false;
    public static boolean ready = false;

    public Context appContext;
    /**
     * Activity class names checked before interact events are sent.
     */
    public final ArraySet<String> activeActivities = new ArraySet<>(0);
    public EventSender scheduler;
    public ScheduledFuture<?> scheduledTask;

    /**
     * Both branches fetch device ids; only the first path passes SessionInitTask to act on them.
     */
    public final void init(Context context) {
        if (initialized) {
            DeviceIdProvider.fetchIds(context, null);
        } else {
            EventConfig config = EventConfig.INSTANCE;
            if (config.language == null) {
                String string = MmkvStore.getString("event_game_id");
                config.language = string;
            }
            String language = config.language;
            if (config.configVersion == 0) {
                int i;
                MMKV mmkv = MmkvStore.mmkv;
                if (!TextUtils.isEmpty("event_app_id")) {
                    try {
                        i = MmkvStore.getMmkv().getInt(0, "event_app_id");
                    } catch (Throwable th) {
                        i = 0;
                    }
                } else {
                    i = 0;
                }
                config.configVersion = i;
            }
            AppsFlyerTracker.initAppsFlyer(context, config.configVersion, language);
            DeviceIdProvider.fetchIds(context, new SessionInitTask(this));
        }
        try {
            ActivityTracker tracker = ActivityTracker.instance;
            // Accepts the Application or a context whose application context is one; any failure
            // is printed and init still returns normally.
            Object contextObj = context instanceof android.app.Application ?
                    context : context.getApplicationContext();
            Application application = (Application) contextObj;
            // Unregister first so repeated init calls leave a single registration.
            application.unregisterActivityLifecycleCallbacks(tracker);
            application.registerActivityLifecycleCallbacks(tracker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null payload is not queued. The install hook runs only for InstallReporter and only when
     * scheduler is set; its errors are printed, not thrown.
     */
    public final void submitEvent(BaseEvent event, int priority) {
        com.google.gson.JsonArray payload = event.buildData(appContext);
        if (scheduler != null) {
            try {
                if (event instanceof InstallReporter) {
                    RequestCancelController.instance.getDelegate().onInstallEvent();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (payload != null) {
            if (AdLogger.debugEnabled) {
                payload.toString();
            }
            ReportManager manager = ReportManager.instance;
            Context context = appContext;
            manager.getClass();
            CallbackTask task = new CallbackTask(manager, context, payload, priority, event);
            manager.executor.submit(task);
        }
    }

    public final void recordEvent(String eventName, JsonObject payload, boolean isCoreBehavior) {
        if (AdLogger.debugEnabled) {
            if (isCoreBehavior) {
                Objects.toString(payload);
            } else {
                Objects.toString(payload);
            }
        }
        ReportManager manager = ReportManager.instance;
        Context context = appContext;
        manager.getClass();
        BehaviorEventTask task = new BehaviorEventTask(manager, eventName, isCoreBehavior, payload, context);
        manager.executor.submit(task);
    }

    /**
     * Null is ignored. Adapter events always go at priority 5; other events try trySend first and
     * are queued at their own priority only if that fails and disabled is set.
     */
    public final void sendEvent(BaseEvent event) {
        EventConfig config = EventConfig.INSTANCE;
        if (event == null) return;
        if (event instanceof ReportCallbackAdapter) {
            submitEvent(((ReportCallbackAdapter) event), 5);
        } else if (!event.trySend(appContext)) {
            if (event.disabled) {
                int priority = event.getPriority();
                submitEvent(event, priority);
            }
        }
    }

    /**
     * Sub-behaviour id and sid are added only when non-empty, and sid only with an id; with no id
     * the payload is null. Always recorded as core behaviour.
     */
    public final void trackSubBehavior(String eventName, String subBehaviorId, String sid) {
        JsonObject data = null;
        if (!TextUtils.isEmpty(subBehaviorId)) {
            data = new JsonObject();
            data.addProperty("sub_behavior_id", subBehaviorId);
            if (!TextUtils.isEmpty(sid)) {
                data.addProperty("sub_behavior_sid", sid);
            }
        }
        EventConfig config = EventConfig.INSTANCE;
        recordEvent(eventName, data, true);
    }

    /**
     * Skipped when initialized. eventType is 1 for start, 2 for stop and 3 for destroy; className
     * stays null if the lookup throws.
     */
    public final void reportActivity(Activity activity, int eventType) {
        if (initialized) return;
        String className = null;
        try {
            className = activity.getClass().getName();
        } catch (Throwable ignored) {
        }
        Context appCtx = AppInfo.getAppContext(activity);
        ActivityEventTask task = new ActivityEventTask(this, className, appCtx, eventType);
        RandomSource.execute(task);
    }
}
