/*
 * Dismiss hook for a dialog that first lets the layout's view factory react, then resets the
 * floating dialog's shared state. The current push id goes back to -1 and any running timer job is
 * cancelled.
 */
package app.notify;

import android.content.DialogInterface;

import com.dravelin.bibledailyverse.notification.FloatDialog;
import app.notification.style.BaseNotificationLayout;
import kotlinx.coroutines.Job;

public final class NotificationDismissListener implements DialogInterface.OnDismissListener {
    public final BaseNotificationLayout.ViewFactory target;

    public NotificationDismissListener(BaseNotificationLayout.ViewFactory callback) {
        this.target = callback;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The factory's callback runs before the shared state is cleared.
        this.target.onDismiss();
        FloatDialog.Companion.setCurrentPushId(-1);
        Job job = FloatDialog.Companion.getTimerJob();
        if (job != null) {
            // A null job is skipped; cancel(null) uses the default cancellation cause.
            job.cancel(null);
        }
    }
}
