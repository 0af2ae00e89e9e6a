/*
 * Holds an activity together with the consent-information object that the user messaging platform
 * library returns for it. Both are set once in the constructor and cannot be reassigned
 * afterwards.
 */
package app.consent;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentHelper {

    /**
     * Active context.
     */
    public final Activity activity;

    /**
     * Consent manager.
     */
    public final ConsentInformation consentInformation;

    /**
     * Constructor.
     *
     * @param activity Active context.
     */
    public ConsentHelper(@NonNull final Activity activity) {

        // Initialize.
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }
}
