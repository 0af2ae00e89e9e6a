// Stand-in for Google User Messaging Platform (com.google.android.ump), not on Maven Central:
// answers as for a region where no consent is needed.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
