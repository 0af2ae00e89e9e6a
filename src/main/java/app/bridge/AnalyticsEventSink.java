/*
 * Declares an SDK-kept analytics sink with three operations: logging a named event from an origin
 * with a Bundle of parameters, clearing a user property, and getting an AdPlatformUtils for an app
 * id and connector listener.
 */
package app.bridge;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public interface AnalyticsEventSink {
    @KeepForSdk
    void logEvent(@NonNull String origin, @NonNull String name, Bundle params);

    @KeepForSdk
    void clearUserProperty(@NonNull String name);

    @KeepForSdk
    AdPlatformUtils getListener(@NonNull String appId, @NonNull AnalyticsConnector.AnalyticsConnectorListener verticalSyncListener);
}
