/*
 * Fixes the BaseEvent hooks shown here as final no-ops: it reports itself disabled and unable to
 * send, never prepares or schedules a retry, returns -1 as backoff and ignores success.
 */
package app.eventreport;

import android.content.Context;

import analytics2.BaseEvent;

/**
 * 上报回调适配器: 以下回调均为空操作或返回默认值.
 */
public abstract class ReportCallbackAdapter extends BaseEvent {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void prepare(Context context) {
    }

    @Override
    public final boolean canSend(Context context) {
        return false;
    }

    @Override
    public final void scheduleRetry(Context context, boolean isNetworkError) {
    }

    @Override
    public final int computeBackoff(int attemptCount) {
        return -1;
    }

    @Override
    public final void onSuccess(Context context) {
    }
}
