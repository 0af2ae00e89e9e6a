/*
 * Decides whether a crash marker was left behind. If the pushType's marker file exists, it is
 * deleted and true is returned; otherwise the result is true only when a last session id exists
 * and the validator accepts it.
 */
package app.report;

import android.util.Log;

import common.Pair;

import app.event.storage.FileListing;

import java.io.File;
import java.util.concurrent.Callable;

public final class SessionCleaner implements Callable {
    public final HttpResponse owner;

    public SessionCleaner(HttpResponse owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        PushType pushType = this.owner.pushType;

        boolean deleteMarker;
        Pair pair = pushType.marker;
        String fileName = (String) pair.first;
        FileListing fileListing = (FileListing) pair.second;
        // getClass() throws a NullPointerException for a null listing; unlike in MarkerDeleter,
        // nothing here catches it, so the callable fails.
        fileListing.getClass();
        if ((new File(fileListing.dir, fileName)).exists()) {
            Log.isLoggable("FirebaseCrashlytics", 2);

            String fileName2 = (String) pair.first;
            fileListing.getClass();
            (new File(fileListing.dir, fileName2)).delete();
            deleteMarker = true;
        } else {
            String lastSessionId = pushType.findLastSessionId();
            deleteMarker = lastSessionId != null && pushType.validator.isValid(lastSessionId);
        }

        return deleteMarker;
    }
}
