/*
 * AsyncTask base for report tasks that produce a String. onPostExecute clears the dispatcher's
 * current task and runs the next one, so subclasses must call super or the queue stops.
 */
package app.event.task;

import android.os.AsyncTask;

import ad.AdLoadDispatcher;

public abstract class ReportAsyncTask extends AsyncTask<Object, Void, String> {
    public final TaskHost host;
    public AdLoadDispatcher callback;

    public ReportAsyncTask(TaskHost taskHost) {
        this.host = taskHost;
    }

    @Override
    public void onPostExecute(String t) {
        if (callback != null) {
            callback.currentTask = null;
            callback.runNextTask();
        }
    }

    public static interface TaskHost {
    }
}
