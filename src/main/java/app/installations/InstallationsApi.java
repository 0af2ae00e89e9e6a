/*
 * Declares an SDK-kept contract for an installation identity: read or delete it, and fetch its
 * token asynchronously as a Task.
 */
package app.installations;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface InstallationsApi {
    @KeepForSdk
    void delete();

    @KeepForSdk
    String getId();

    @NonNull
    @KeepForSdk
    Task<String> getToken();
}
