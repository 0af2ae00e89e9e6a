/*
 * Provides one shared, stateless Deferred handler whose handle callback throws as soon as it is
 * called and never reads the provider it is given.
 */
package app.bridge;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class ThrowingCallback implements Deferred.DeferredHandler<Object> {
    public static final ThrowingCallback instance = new ThrowingCallback();

    // Always fails with a NullPointerException.
    @Override
    public final void handle(Provider<Object> result) {
        throw null;
    }
}
