/*
 * Supplier whose kind selects what invoke builds: a PreferenceStore, a duration of three times
 * ONE_HOUR_MILLIS, an audio data-source factory that reads through a disk cache before going to
 * HTTP, an editor from Prefs, or a Method found by reflection. Nothing is memoised here, so each
 * invoke call builds its result again.
 */
package app.notify;

import android.app.Application;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.dravelin.bibledailyverse.base.Ktx;

import cache.CachedSource;
import cache.DiskCache;
import cache.NoOpEvictor;
import database.CacheDatabaseHelper;
import datasource.DefaultSource;
import datasource.FileSource;
import datasource.HttpSource;
import lazy.LazyValue;
import prefs.PreferenceStore;
import sqlite.SQLiteReflection;
import app.util2.Prefs;
import app.util2.TimeConstants;

import java.io.File;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class CacheFactory implements Function0 {
    public final int kind;

    public CacheFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Method method = null;
        switch (this.kind) {
            case 0: {
                Application application = Ktx.Companion.getApplication();
                return new PreferenceStore(application);
            }
            case 1:
                // Boxed on return, since invoke's result type is Object.
                return 3 * TimeConstants.ONE_HOUR_MILLIS;
            case 2: {
                Application application = Ktx.Companion.getApplication();
                // Backs the disk cache's bookkeeping with a database file named
                // exoplayer_internal.db at version 1.
                CacheDatabaseHelper databaseHelper = new CacheDatabaseHelper(application.getApplicationContext(), "exoplayer_internal.db", null, 1);
                // Cached files go in the audioCache folder under the app's cache directory, with
                // NoOpEvictor as the eviction policy.
                DiskCache diskCache = new DiskCache(new File(application.getCacheDir(), "audioCache"), new NoOpEvictor(), databaseHelper);
                HttpSource.Factory httpFactory = new HttpSource.Factory();
                // Both the connect and read timeouts are 10000 ms, that is 10 seconds.
                httpFactory.connectTimeoutMs = 10000;
                httpFactory.readTimeoutMs = 10000;
                // Reads are served from the disk cache through FileSource first, with the HTTP
                // factory as the upstream used for data the cache does not hold.
                CachedSource.Factory cachedFactory = new CachedSource.Factory();
                cachedFactory.cacheReadFactory = new FileSource.Factory();
                cachedFactory.cache = diskCache;
                cachedFactory.upstreamFactory = httpFactory;
                return new DefaultSource.Factory(application, cachedFactory);
            }
            case 3:
                return Prefs.getPreferences().edit();
            default:
                try {
                    // Any kind other than 0 to 3 looks for beginTransaction(int,
                    // SQLiteTransactionListener, int, CancellationSignal) declared on the return
                    // type of the lazily resolved session method.
                    Method sessionMethod = (Method) ((LazyValue) SQLiteReflection.sessionMethod).getValue();
                    if (sessionMethod != null) {
                        Class returnType = sessionMethod.getReturnType();
                        if (returnType != null) {
                            // The chained assignment puts int.class in slot 0 and reuses it for
                            // slot 2.
                            Class[] parameterTypes = new Class[4];
                            Class intType = parameterTypes[0] = int.class;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = CancellationSignal.class;
                            method = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable e) {
                    // Lookup is best-effort; null is returned when it fails.
                }
                // This stays null when the session method or its return type is missing, or when
                // the lookup throws, for example NoSuchMethodException.
                return method;
        }
    }
}
