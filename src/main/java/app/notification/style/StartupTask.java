/*
 * Bundles many small no-argument factories into one Function0 class, where the taskId fixed at
 * construction picks which branch invoke runs. Each call repeats that branch's work, with nothing
 * cached between calls. Cases 0 through 8 build or look up an object and return it, such as an
 * animator set, database DAOs, a speed-list adapter, a key-value store, a copy of the last-read
 * position, a reflected method or a module-to-implementation map. Any other taskId logs one event
 * to two analytics sinks and returns Unit.
 */
package app.notification.style;

import android.animation.AnimatorSet;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.q0_2;
import com.dravelin.bibledailyverse.base.Ktx;
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl;
import com.dravelin.bibledailyverse.module.bible.LastReadBible;
import com.dravelin.bibledailyverse.module.bible.ui.AudioSpeedSelActivity;
import com.dravelin.bibledailyverse.plan.ui.PlanSettingActivity;
import com.dravelin.bibledailyverse.notification.NotificationInitializer;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.amen.AmenModule;
import app.playback.LoadErrorPolicy;
import app.ids.EmptyModule;
import app.bible.BiblePreferences;
import app.bible.LayoutRes;
import app.bible.SettingsNotifier;
import app.bridge2.AppDataBridge;
import app.bridge2.AppEventBridge;
import app.bridge2.AmenModuleImpl;
import app.bridge2.BibleBridge;
import app.bridge2.DefaultAppConfig;
import app.bridge2.FsiActivityNameProvider;
import app.bridge2.MeModuleImpl;
import app.bridge2.NotificationBridge;
import app.bridge2.NotificationModuleInterface;
import app.bridge2.PlanBridge;
import app.bridge2.QuizBridge;
import app.core.AnalyticsTracker;
import app.core.RequestCancelController;
import app.base2.ProgressTracker;
import app.mood.MoodStoreHolder;
import app.plan.res.PlanModule;
import app.quiz.QuizModule;
import app.search.topic.SearchLauncher;
import ad.AdCloseHandler;
import analytics2.AnalyticsManager;
import collections.MapUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class StartupTask implements Function0 {
    /**
     * Selects the branch of invoke; values 0 to 8 have their own case, and every other value,
     * negatives included, runs the default.
     */
    public final int taskId;

    public StartupTask(int i2) {
        this.taskId = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Method method = null;
        switch (this.taskId) {
            case 0:
                return new AnimatorSet();
            case 1:
                int i2 = PlanSettingActivity.REQUEST_CODE;
                // Casts the plan service's database to DefDB_Impl to reach its plan DAO, so any
                // other database implementation throws ClassCastException here.
                return ((DefDB_Impl) PlanModule.INSTANCE.getService().getBibleDb()).planDao();
            case 2:
                return new LoadErrorPolicy();
            case 3:
                int i3 = AudioSpeedSelActivity.DEFAULT_VALUE;
                // Builds the speed list with no initial data and registers a click listener that
                // is given the adapter itself.
                BaseQuickAdapter adapter = new AudioSpeedSelActivity.SpeedAdapter(LayoutRes.item_audio_speed, null);
                adapter.setOnItemClickListener(new q0_2(adapter, 13));
                return adapter;
            case 4:
                // MMKV must be initialized with the app context before defaultMMKV is called to get an
                // instance.
                MMKV.initialize(Utils.getApp());
                return MMKV.defaultMMKV();
            case 5:
                return ((DefDB_Impl) SettingsNotifier.INSTANCE.getService().getDatabase()).bibleDao();
            case 6:
                BiblePreferences.INSTANCE.getClass();
                LastReadBible lastReadBible = BiblePreferences.lastReadBible;
                // Returns a new LastReadBible holding the stored book ID and chapter index, so
                // changes the caller makes to it leave BiblePreferences.lastReadBible untouched; a
                // null stored value throws NullPointerException.
                return new LastReadBible(lastReadBible.getLastReadBookID(), lastReadBible.getLastReadChapterIndex());
            case 7:
                // Hidden SQLiteDatabase method, reached through reflection; null when unavailable.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    // setAccessible runs before the assignment, so a method is returned only after
                    // it has been made accessible; any throw leaves method null.
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable e) {
                }
                return method;
            case 8:
                // Pairs each of eleven module singletons with an implementation object, creating
                // new implementations on every call.
                return MapUtils.mapOf(new Pair(EmptyModule.INSTANCE, new DefaultAppConfig()), new Pair(RequestCancelController.instance, new AppDataBridge()), new Pair(AdCloseHandler.instance, new FsiActivityNameProvider()), new Pair(SettingsNotifier.INSTANCE, new NotificationBridge()), new Pair(QuizModule.instance, new QuizBridge()), new Pair(ProgressTracker.instance, new MeModuleImpl()), new Pair(MoodStoreHolder.instance, new AmenModuleImpl()), new Pair(PlanModule.INSTANCE, new PlanBridge()), new Pair(AmenModule.INSTANCE, new AppEventBridge()), new Pair(SearchLauncher.instance, new BibleBridge()), new Pair(NotificationInitializer.INSTANCE, new NotificationModuleInterface()));
            default:
                CopyOnWriteArrayList providers = AnalyticsTracker.providers;
                Application app = Ktx.app;
                Application application = Ktx.Companion.getApp();
                AnalyticsManager analyticsManager = AnalyticsManager.instance;
                // The same event name goes first to the attribution SDK, with the application from
                // Ktx.Companion and no extra values, and then to AnalyticsTracker.
                AppsFlyerLib.getInstance().logEvent(application, "user_12", null);
                AnalyticsTracker.logEvent("user_12");
                return Unit.INSTANCE;
        }
    }
}
