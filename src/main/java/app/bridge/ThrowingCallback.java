package app.bridge;

import callback.ResultListener;
import callback.ResultSource;

public final class ThrowingCallback implements ResultListener {
    /**
     * Single shared instance; the class holds no state, so one is enough.
     */
    public static final ThrowingCallback instance = new ThrowingCallback();

    // Always fails with a NullPointerException.
    @Override
    public final void onResult(ResultSource result) {
        throw null;
    }
}
