package app.reports

import app.reports.model.ReportItem
import app.reports.model.ReportSender
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException

/**
 * GraphRequest response callback that hands each valid report's data to [ReportSender]
 * once the server answers with "success".
 */
class ReportCallback(
    private val validReports: List<ReportItem>
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        try {
            // Reports go out only with no error and "success" true; a missing body or a missing
            // "success" key sends nothing.
            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                for (report in validReports) {
                    ReportSender.send(report.data)
                }
            }
        } catch (_: JSONException) {
            // Silently ignore malformed API response payloads.
        }
    }
}
