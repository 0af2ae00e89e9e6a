/*
 * Lazy double-checked singleton holding the SDK's Application and endpoint settings. init copies
 * the ad and event URLs from OptAdSdkConfig into the AdPlatformUtils fields. applyEnvironment then
 * stores the Application and takes app id, key and URLs from those fields, for debug or release.
 * When no Application is held or the soft reference was cleared, getApplication and getAppContext
 * look it up by reflection on framework classes. They try ActivityThread.currentApplication first
 * and AppGlobals.getInitialApplication second.
 */
package sdk.core;

import android.app.Application;
import android.content.Context;

import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;

import com.jalvator.ads.admanager.log.AdLog;

import app.bridge.AdPlatformUtils;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;

/**
 * SDK 核心单例，持有 Application 与配置
 */
public final class SdkCore {
    /**
     * volatile so the double-checked locking in getInstance hands out a fully built instance.
     */
    public static volatile SdkCore instance;

    public int appId;
    public String appKey = "";
    public String adUrl = "";
    public String adEventUrl = "";
    public String backupAdUrl = "";
    public SoftReference<Application> applicationRef = null;
    public int mccCode = -1;

    /**
     * Returns null when the reflective call fails, after logging the error.
     */
    public static Application findInitialApplication() {
        Application app = null;
        try {
            Class<?> cls = Class.forName("android.app.AppGlobals");
            Method method = cls.getMethod("getInitialApplication");
            Object obj = method.invoke(null);
            app = (Application)obj;
        } catch (Exception e) {
            AdLog.e("RuntimeUtil:getInitialApplication:", String.valueOf(e));
        }
        return app;
    }

    public static Application findCurrentApplication() {
        Application app = null;
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method method = cls.getMethod("currentApplication");
            Object obj = method.invoke(null);
            app = (Application)obj;
        } catch (Exception e) {
            AdLog.e("RuntimeUtil:currentApplication:", String.valueOf(e));
        }
        return app;
    }

    public static SdkCore getInstance() {
        if (instance == null) {
            synchronized (SdkCore.class) {
                if (instance == null) {
                    instance = new SdkCore();
                }
            }
        }
        return instance;
    }


    public Application getApplication() {
        // With no reference or a cleared one, the lookup runs. A null result is still wrapped, so
        // the next call tries again and this can return null.
        if (applicationRef==null||applicationRef.get() == null) {
            Application application = findCurrentApplication();
            if (null == application) {
                application = findInitialApplication();
            }
            applicationRef = new SoftReference<Application>(application);
        }
        return applicationRef.get();
    }


    /** 供 SDK 内部使用的上下文 */
    public Context getAppContext() {
        if (applicationRef==null||applicationRef.get() == null) {
            Application application = findCurrentApplication();
            if (null == application) {
                application = findInitialApplication();
            }
            applicationRef = new SoftReference<Application>(application);
        }
        // If both lookups return null, get() is null here and this line throws
        // NullPointerException.
        return applicationRef.get().getApplicationContext();
    }

    /**
     * A null application or config returns with nothing changed.
     */
    public void init(Application application, OptAdSdkConfig optAdSdkConfig) {
        if (null == application) {
            return;
        }
        if (null == optAdSdkConfig) {
            return;
        }
        adUrl = optAdSdkConfig.getAdUrl();
        backupAdUrl = optAdSdkConfig.getAdUrl();
        adEventUrl = optAdSdkConfig.getAdEventUrl();

        // Debug and release fields get the same values, so the environment choice below changes
        // only appId and appKey. For example, ad URL u and event URL e give adUrl = backupAdUrl =
        // u and adEventUrl = e either way.
        AdPlatformUtils.releaseAdUrl = AdPlatformUtils.debugAdUrl = backupAdUrl;
        AdPlatformUtils.debugEventUrl = adEventUrl;
        AdPlatformUtils.releaseEventUrl = adEventUrl;
        int appIconId = optAdSdkConfig.getAppIconId();
        String appName = optAdSdkConfig.getAppName();
        boolean isDebug = optAdSdkConfig.isDebug();
        applyEnvironment(application,isDebug);
    }

    public void applyEnvironment(Application app,boolean isDebug) {
        if(null == app){
            return;
        }
        // Replaces any Application reference stored earlier or found by lookup.
        applicationRef = new SoftReference<Application>(app);
        if (isDebug) {
            // debug 环境配置
            appId = 10075;
            appKey = "YOUR_DEBUG_APP_KEY";
            adUrl = AdPlatformUtils.debugAdUrl;
            adEventUrl = AdPlatformUtils.debugEventUrl;
            backupAdUrl = adUrl;
        } else {
            // release 环境配置
            appId = 20085;
            appKey = "YOUR_RELEASE_APP_KEY";
            adUrl = AdPlatformUtils.releaseAdUrl;
            adEventUrl = AdPlatformUtils.releaseEventUrl;
            backupAdUrl = adUrl;
        }
      Context context = app.getApplicationContext();
        try {
            android.content.res.Configuration config = context.getResources().getConfiguration();
            int mcc = config.mcc;
        }catch (Exception e){}

    }


    /**
     * True for exactly eight values: 2, 6, 19, 20, 22, 23, 24 and 26. For example, 21 gives false.
     */
    public static boolean isSupportedCode(int mcc) {
        return (mcc == 6) || (mcc == 20) || (mcc == 24)
                || (mcc == 2) || (mcc == 22) || (mcc == 19) || (mcc == 26)
                || (mcc == 23);
    }


}
