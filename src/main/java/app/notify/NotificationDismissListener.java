package app.notify;

import android.content.DialogInterface;

import com.dravelin.bibledailyverse.notification.FloatDialog;
import jobs.CoroutineJob;
import popup.PopupHost;

public final class NotificationDismissListener implements DialogInterface.OnDismissListener {
    public final PopupHost.Callback target;

    public NotificationDismissListener(PopupHost.Callback callback) {
        this.target = callback;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.target.onDismissed();
        FloatDialog.currentId = -1;
        CoroutineJob job = FloatDialog.job;
        if (job != null) {
            job.cancel(null);
        }
    }
}
