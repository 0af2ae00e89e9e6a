/*
 * Carries the Context from initAppsFlyer into its conversion listener.
 */
package analytics2;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
