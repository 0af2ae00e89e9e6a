/*
 * Process-wide singleton that holds one Context in a static instance for shared access.
 */
package app.viewability;

import android.annotation.SuppressLint;
import android.content.Context;

public final class ContextHolder {

    @SuppressLint({"StaticFieldLeak"})
    public static final ContextHolder instance = new ContextHolder();

    public Context context;
}
