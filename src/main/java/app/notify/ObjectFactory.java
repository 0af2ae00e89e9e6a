/*
 * Supplier whose kind picks what invoke returns: a new NotifyConfig, a new CommonPushManager,
 * Boolean.TRUE, the image disk-cache directory, or the note DAO.
 */
package app.notify;

import com.dravelin.bibledailyverse.base.Ktx;
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl;

import app.bible.SettingsNotifier;
import app.push.CommonPushManager;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ObjectFactory implements Function0 {
    public final int kind;

    public ObjectFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new NotifyConfig();
            case 1:
                return new CommonPushManager();
            case 2:
                return Boolean.TRUE;
            case 3:
                File cacheDir = Ktx.Companion.getApplication().getCacheDir();
                // Only builds the File path under the app cache directory; the directory itself is
                // not created here.
                return new File(cacheDir, "image_manager_disk_cache");
            default:
                // Every kind from 4 up lands here; the cast needs the store's database to be a
                // DefDB_Impl.
                return ((DefDB_Impl) SettingsNotifier.INSTANCE.getStore().getDatabase()).noteDao();
        }
    }
}
