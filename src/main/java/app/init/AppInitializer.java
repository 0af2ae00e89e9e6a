/*
 * Performs one-time process setup from any Context by resolving its application context and wiring
 * global singletons in sequence. These are the volume observer, activity lifecycle tracking,
 * display density and window manager, an HDMI audio plug broadcast receiver, the shared context
 * holder and foreground tracking. A static InitState flag makes every call after the first a
 * no-op. Foreground tracking has its own started flag on ForegroundState, so it is set up only
 * once even if that singleton was already started.
 */
package app.init;

import app.bridge.AdPlatformUtils;
import app.notify.SystemEventReceiver;
import app.support.AdHelper;
import app.volume.VolumeObserver;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.WindowManager;


import bindings.ViewBindings;

import display.DisplayInfo;
import display.DisplayState;

import events.BaseEvent;

import session.ActivityTracker;
import session.ContextHolder;
import session.ForegroundState;
import session.LifecycleWatcher;
import session.VolumeSink;

public final class AppInitializer {
    public static final InitState state = new InitState();

    public static void initialize(Context context) {
        Context appContext = context.getApplicationContext();
        // Precondition: the context must yield a non-null application context, or nothing below
        // runs.
        AdPlatformUtils.requireNonNull(appContext, "Application Context cannot be null");
        InitState initState = state;
        if (!initState.initialized) {
            // The flag is set before any wiring, so a later or re-entrant call skips the whole
            // block.
            initState.initialized = true;
            VolumeSink spectatorRegistry = VolumeSink.getInstance();
            ViewBindings appScope = spectatorRegistry.bindings;
            AdHelper configReceiver = new AdHelper();

            // The no-argument Handler binds to the calling thread's Looper, so initialize must run
            // on a thread that has one, such as the main thread.
            spectatorRegistry.observer = new VolumeObserver(new Handler(), appContext, configReceiver, spectatorRegistry);

            ActivityTracker activityCallbacks = ActivityTracker.instance;
            // Lifecycle callbacks can only be registered on an Application, so for any other
            // context type this registration is skipped without error.
            if (appContext instanceof Application) {
                ((Application) appContext).registerActivityLifecycleCallbacks(activityCallbacks);
            }

            AdPlatformUtils.uiModeManager = (UiModeManager) appContext.getSystemService("uimode");
            WindowManager windowManager = DisplayInfo.windowManager;
            // Density is taken from the application's resources before the window manager is
            // looked up.
            DisplayInfo.density = appContext.getResources().getDisplayMetrics().density;
            DisplayInfo.windowManager = (WindowManager) appContext.getSystemService("window");

            BaseEvent source = DisplayState.current;

            IntentFilter config = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
            // The receiver is given 1 as its constructor argument and is notified of HDMI audio
            // plug broadcasts for the rest of the process.
            appContext.registerReceiver(new SystemEventReceiver(1), config);

            ContextHolder.instance.context = appContext.getApplicationContext();

            ForegroundState foregroundState = ForegroundState.instance;
            if (!foregroundState.started) {
                LifecycleWatcher watcher = foregroundState.watcher;
                watcher.getClass();
                if (appContext instanceof Application) {
                    ((Application) appContext).registerActivityLifecycleCallbacks(watcher);
                }

                // The watcher reports changes back to foregroundState, so both hold the same
                // foreground value from here on.
                watcher.listener = foregroundState;
                watcher.registered = true;
                ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(processInfo);
                // Importance 100 is ActivityManager's foreground importance, so the process counts
                // as foreground only if it is foreground at the moment initialize runs.
                watcher.foreground = processInfo.importance == 100;
                foregroundState.foreground = watcher.foreground;
                foregroundState.started = true;
            }
        }
    }
}
