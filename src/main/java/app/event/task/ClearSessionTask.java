/*
 * Background task that sets the host ReportSession's lastPayload to null. As a result, the next
 * ShowNativeTask sends its payload even if it repeats the last one.
 */
package app.event.task;

import session.ReportSession;

/**
 * 清除上一条报告事件的记录
 */
public final class ClearSessionTask extends ReportAsyncTask {
    public ClearSessionTask(TaskHost taskHost) {
        super(taskHost);
    }

    @Override
    public final String doInBackground(Object[] objects) {
        ((ReportSession) host).lastPayload = null;
        return null;
    }
}
