package app.reports

import app.network.ReportResponse
import app.reports.model.ReportItem
import app.reports.model.ReportSender
import com.facebook.GraphRequest
import org.json.JSONException

/**
 * GraphRequest response callback that hands each valid report's data to [ReportSender]
 * once the server answers with "success".
 */
class ReportCallback(
    private val validReports: List<ReportItem>
) : GraphRequest.b_2 {

    override fun b(response: ReportResponse) {
        try {
            // Reports go out only with no error and "success" true; a missing body or a missing
            // "success" key sends nothing.
            if (response.error == null && response.body?.getBoolean("success") == true) {
                for (report in validReports) {
                    ReportSender.send(report.data)
                }
            }
        } catch (_: JSONException) {
            // Silently ignore malformed API response payloads.
        }
    }
}
