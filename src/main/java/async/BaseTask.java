/*
 * Base for AsyncTasks that take Object arguments and produce a String result. When a task
 * finishes, it clears the linked PushType's current task and calls runNext, so queued tasks run
 * one after another.
 */
package async;

import android.os.AsyncTask;

import push.PushType;

public abstract class BaseTask extends AsyncTask<Object, Void, String> {
    public interface Callback {
    }

    public BaseTask(Callback owner) {
        this.owner = owner;
    }

    public final Callback owner;
    public PushType listener;

    @Override
    public void onPostExecute(String response) {
//        可在子类里重写该方法，作为后处理步骤
        if (listener != null) {
            listener.currentTask = null;
            listener.runNext();
        }
    }
}
