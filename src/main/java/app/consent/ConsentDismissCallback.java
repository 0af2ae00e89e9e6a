package app.consent;

import com.dravelin.bibledailyverse.module.me.AboutActivity.ConsentCallback;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissCallback implements ConsentForm.OnConsentFormDismissedListener {

    /**
     * Callback for the consent dialog events.
     */
    public final ConsentCallback callback;

    /**
     * Constructor.
     *
     * @param callback Callback for the consent dialog events.
     */
    public ConsentDismissCallback(final ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(final FormError error) {
        // Every dismissal is reported as a failed consent flow; the error argument is never
        // inspected, whatever value it holds.
        this.callback.onConsentFlowFailed();
    }
}
