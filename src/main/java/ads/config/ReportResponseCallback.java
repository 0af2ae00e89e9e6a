/*
 * OkHttp callback for an event upload that tells the EventReporter whether the batch held in its
 * queue was accepted. Only a body that parses as JSON with code 0 counts as success; a network
 * error, a missing body, any other code or unreadable JSON is reported as a failure.
 */
package ads.config;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

import eventreport.EventReporter;

public final class ReportResponseCallback implements Callback {
    public final EventReporter tracker;
    public final ConcurrentLinkedQueue queue;

    public ReportResponseCallback(EventReporter tracker, ConcurrentLinkedQueue queue) {
        this.tracker = tracker;
        this.queue = queue;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.tracker.onUploadFailed(this.queue, e);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        EventReporter tracker = this.tracker;
        ResponseBody rsp = response.body();
        ConcurrentLinkedQueue queue = this.queue;
        if (rsp != null) {
            try {
                JSONObject object = new JSONObject(rsp.string());
                // getInt throws when "code" is missing or not a number, and the catch below turns
                // that into a failure.
                if (object.getInt("code") == 0) {
                    tracker.onUploadResult(queue);
                    return;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // A fresh Exception stands for every non-network failure, since no IOException exists on
        // this path.
        tracker.onUploadFailed(queue, new Exception());
    }

}
