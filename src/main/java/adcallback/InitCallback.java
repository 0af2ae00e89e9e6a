/*
 * Receives the outcome of initializing a platform, identified by an int.
 */
package adcallback;

import androidx.annotation.NonNull;

public interface InitCallback {

    void onInitSuccess(int platform);

    void onInitFailure(int platform, @NonNull InitError error);
}
