/*
 * Base for report tasks that carry a set of ad ids, a JSON payload and a timestamp, which the
 * subclasses compare with each ad's showAt.
 */
package app.event.task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class BaseReportTask extends ReportAsyncTask {

    public final HashSet<String> adIds;
    public final JSONObject payload;

    public final long timestamp;

    public BaseReportTask(TaskHost host, HashSet<String> adIds, JSONObject payload, long timestamp) {
        super(host);
        // The ids are copied into a new set, so later changes to the caller's set do not reach
        // this task.
        this.adIds = new HashSet<>(adIds);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
