/*
 * Deletes the owner's marker file, named by the pair's first element inside the FileListing
 * directory, and returns whether it was removed; any exception is logged and yields false.
 */
package app.report;

import android.util.Log;

import common.Pair;

import app.event.storage.FileListing;

import java.io.File;
import java.util.concurrent.Callable;

public final class MarkerDeleter implements Callable {
    public final HttpResponse owner;

    public MarkerDeleter(HttpResponse owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        boolean deleted;
        try {
            Pair pair = this.owner.marker;
            String fileName = (String) pair.first;
            FileListing fileListing = (FileListing) pair.second;
            // getClass() throws a NullPointerException for a null listing, which the catch turns
            // into false.
            fileListing.getClass();
            deleted = (new File(fileListing.dir, fileName)).delete();
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Problem encountered deleting Crashlytics initialization marker.", e);
            deleted = false;
        }

        return deleted;
    }
}
