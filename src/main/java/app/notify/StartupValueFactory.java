/*
 * Supplier whose kind selects one of six results: a logged permission event, a new media session,
 * the notification state, the image cache DAO, the app's first install time, or the reading DAO.
 * The whole switch sits in a try so that any Throwable, including checked ones such as those from
 * getPackageInfo, is rethrown unchanged through sneakyThrow without being declared.
 */
package app.notify;

import android.app.Application;
import android.support.v4.media.session.MediaSessionCompat;

import com.dravelin.bibledailyverse.base.Ktx;
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl;
import com.dravelin.bibledailyverse.module.amen.DailyDataCache;
import com.dravelin.bibledailyverse.notification.NotificationInitializer;

import app.bible.SettingsNotifier;
import app.core.AnalyticsTracker;
import app.core.DataSourceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartupValueFactory implements Function0 {
    public final int kind;

    public StartupValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        try {
            Object objA;
            switch (this.kind) {
                case 0:
                    AnalyticsTracker.logEventWithSubId("float_window_permission_granted", "1");
                    // Unit is returned because only the logging side effect matters for this kind.
                    objA = Unit.INSTANCE;
                    break;
                case 1:
                    Application application = Ktx.Companion.getApplication();
                    MediaSessionCompat mediaSessionCompat = new MediaSessionCompat(application);
                    // Flags are set on the wrapped session straight after it is created, before it
                    // is returned.
                    mediaSessionCompat.a.a.setFlags(7);
                    objA = mediaSessionCompat;
                    break;
                case 2:
                    // Returns directly instead of through objA; the cast fails if the initializer
                    // holds a state of another type.
                    return (NotificationState) NotificationInitializer.INSTANCE.getState();
                case 3:
                    objA = ((DataSourceProvider) DailyDataCache.providerLazy.getValue()).getImgCacheDao();
                    break;
                case 4:
                    // firstInstallTime is epoch milliseconds, boxed as Long; getPackageInfo can
                    // throw the checked NameNotFoundException, which the catch below rethrows.
                    objA = Long.valueOf(Ktx.Companion.getApplication().getPackageManager().getPackageInfo(Ktx.Companion.getApplication().getPackageName(), 0).firstInstallTime);
                    break;
                default:
                    objA = ((DefDB_Impl) SettingsNotifier.INSTANCE.getStore().getDatabase()).readingDao();
                    break;
            }
            return objA;
        } catch (Throwable undeclared) {
            // The throw only satisfies the compiler, since sneakyThrow throws by itself and its
            // return value is never reached.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original exception object
        // propagates with its own type.
        throw (T) thrown;
    }
}
