/*
 * Singleton front for event reporting. init loads the game and app ids from MMKV into EventConfig,
 * starts AppsFlyer, and asks DeviceIdProvider for ids with a SessionInitTask callback. It then
 * re-registers ActivityTracker on the Application. Events reach the ReportManager executor by two
 * paths. BaseEvent objects go through sendEvent/submitEvent and build their JSON with appContext.
 * Named behavior events go through recordEvent/trackSubBehavior and travel as a BehaviorEventTask.
 * Every path reads appContext at call time.
 */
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
import app.eventreport.ReportCallbackAdapter;
import app.eventreport.ReportManager;

import sender.EventSender;

import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

import app.random.RandomSource;

import common.AdLogger;

import app.core.RequestCancelController;

/**
 * 事件SDK管理类
 */
public final class AnalyticsManager {
    public static final AnalyticsManager instance = new AnalyticsManager();
    /**
     * When true, init skips AppsFlyer and the session task, reportActivity does nothing, and
     * SessionInitTask sends no launch event.
     */
    public static boolean initialized = false;
    public static boolean ready = false;
    /**
     * Set on a first launch (before the first-launch flag is stored); no interact event then.
     */
    public static boolean firstLaunch = false;

    public Context appContext;
    /**
     * Class names that ActivityEventTask and ActivityTracker check before sending interact events
     * or session timers.
     */
    public final ArraySet<String> activeActivities = new ArraySet<>(0);
    public EventSender scheduler;
    public ScheduledFuture<?> scheduledTask;

    public final void init(Context context) {
        if (initialized) {
            DeviceIdProvider.fetchIds(context, null);
        } else {
            EventConfig config = EventConfig.INSTANCE;
            // Read from storage only while EventConfig doesn't hold a game id yet.
            if (config.gameId == null) {
                String string = MmkvStore.getString("event_game_id");
                config.gameId = string;
            }
            String language = config.gameId;
            // An appId of 0 means not loaded. A failed or empty read also leaves 0, so a later
            // call reads storage again.
            if (config.appId == 0) {
                int i;
                MMKV mmkv = MmkvStore.mmkv;
                if (!TextUtils.isEmpty("event_app_id")) {
                    try {
                        i = MmkvStore.getMmkv().decodeInt("event_app_id", 0);
                    } catch (Throwable th) {
                        i = 0;
                    }
                } else {
                    i = 0;
                }
                config.appId = i;
            }
            AppsFlyerTracker.initAppsFlyer(context, config.appId, language);
            // Only this first-time branch passes the SessionInitTask callback; the initialized
            // branch passes null.
            DeviceIdProvider.fetchIds(context, new SessionInitTask(this));
        }
        try {
            ActivityTracker tracker = ActivityTracker.instance;
            // A non-Application context is swapped for its application context. A failed cast is
            // caught below like any other exception.
            Object contextObj = context instanceof android.app.Application ?
                    context : context.getApplicationContext();
            Application application = (Application) contextObj;
            // Unregistering first keeps repeated init calls from registering the tracker twice.
            application.unregisterActivityLifecycleCallbacks(tracker);
            application.registerActivityLifecycleCallbacks(tracker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the payload with appContext and queues its sending on the ReportManager executor at
     * the given priority. A null payload sends nothing. For install events, when a scheduler is
     * set, the module binder is refreshed first; a failure there is only printed.
     */
    public final void submitEvent(BaseEvent event, int priority) {
        com.google.gson.JsonArray payload = event.buildData(appContext);
        if (scheduler != null) {
            try {
                if (event instanceof InstallReporter) {
                    RequestCancelController.INSTANCE.getModuleBinder().refresh();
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
            // CallbackTask's event branch (CallbackTask also holds a media-session command).
            manager.executor.submit(() -> manager.handleSendResult(context, payload, priority, event));
        }
    }

    /**
     * Wraps the event name, core flag, payload and context in a BehaviorEventTask for the
     * ReportManager executor. The payload may be null, as trackSubBehavior passes when no
     * sub-behavior id is given.
     */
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
     * Null events are ignored. ReportCallbackAdapter events always go to submitEvent with priority
     * 5. Any other event first tries trySend. Only when that returns false and dayRolledOver is
     * set is it submitted at its own priority; otherwise nothing is queued here.
     */
    public final void sendEvent(BaseEvent event) {
        EventConfig config = EventConfig.INSTANCE;
        if (event == null) return;
        if (event instanceof ReportCallbackAdapter) {
            submitEvent(((ReportCallbackAdapter) event), 5);
        } else if (!event.trySend(appContext)) {
            if (event.dayRolledOver) {
                int priority = event.getPriority();
                submitEvent(event, priority);
            }
        }
    }

    /**
     * sub_behavior_sid is added only alongside a non-empty sub_behavior_id. For example, ("x", "",
     * "s") records event x as a core behavior with a null payload.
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
     * Sends the stored events whatever their number (every 60 s from AnalyticsTracker.initialize).
     */
    public final void flush() {
        ReportManager manager = ReportManager.instance;
        manager.executor.execute(() -> manager.reportEvents(appContext, -1));
    }

    /**
     * Returns at once when initialized is true. A failed class-name lookup leaves className null.
     * The check and send run later as an ActivityEventTask through RandomSource.execute.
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
