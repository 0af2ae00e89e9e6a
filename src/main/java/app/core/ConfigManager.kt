/*
 * Keeps the remote app config fresh on a repeating cycle of roughly one day.
 * scheduleInitialRequest first rebuilds the analytics block list from the stored config, then
 * waits out whatever is left of the interval since the last fetch. delayRequest suspends and then
 * calls request. request fetches the config, stores it in AppPrefs both as an object and as JSON,
 * rebuilds the block list, and calls delayRequest again. The cycle continues only while fetches
 * succeed: one error or null value ends it.
 */
package app.core

import app.api.runApi
import app.util2.CommonUtils
import app.util2.TimeConstants
import com.dravelin.bibledailyverse.framework.network.AppConfigResp
import kotlin.math.abs
import kotlin.math.max
import kotlin.random.Random
import kotlinx.coroutines.delay
import network.ApiServiceHolder

object ConfigManager {

    // Roughly one day, pulled earlier by a random 15 to 25 minutes.
    fun computeRefreshDelay(): Long {
        return TimeConstants.ONE_HOUR_MILLIS * 24 +
            Random.nextLong(10 * TimeConstants.ONE_MINUTE_MILLIS) -
            TimeConstants.ONE_MINUTE_MILLIS * 5 * 5
    }

    /**
     * Turns the semicolon-separated reportWhitelist into trimmed entries and drops blank pieces.
     * For example, "a; b;;" gives [a, b]. A null config or null field gives an empty list, which
     * empties the set.
     */
    fun updateReportWhitelist(config: AppConfigResp?) {
        val whitelist = config?.reportWhitelist
            ?.split(";")
            ?.filter { it.isNotBlank() }
            ?.map { it.trim() }
            ?: emptyList()
        // Clearing before adding replaces the old entries instead of merging them.
        AnalyticsTracker.blockedEvents.clear()
        AnalyticsTracker.blockedEvents.addAll(whitelist)
    }

    suspend fun request() {
        val result = runApi(ApiServiceHolder.instance) { it.fetchAppConfig() }
        val error = result.error
        val config = result.value
        // On failure the stored config, fetch time and block list stay as they were, and no
        // further request is scheduled.
        if (error == null && config != null) {
            val now = System.currentTimeMillis()
            AppPrefs.lastReqAppConfigTime = now
            AppPrefs.appConfig = config
            CommonUtils.helpers.saveAsJson(config) { AppPrefs.appConfigRespJson = it }
            updateReportWhitelist(config)
            val delayTime = computeRefreshDelay()
            delayRequest(delayTime)
        }
    }

    suspend fun delayRequest(delayTime: Long) {
        delay(delayTime)
        request()
    }

    suspend fun scheduleInitialRequest() {
        val config = AppPrefs.appConfig
        updateReportWhitelist(config)
        val delayTime = computeRefreshDelay()
        // If the last fetch was 3 hours ago and the interval is about 23h40m, the wait is about
        // 20h40m. If more than a whole interval has passed, the wait is clamped to 0 and the fetch
        // runs at once. abs keeps a stored time that lies in the future from lengthening the wait.
        val delayTask = max(
            delayTime - abs(AppPrefs.lastReqAppConfigTime - System.currentTimeMillis()),
            0L
        )
        delayRequest(delayTask)
    }
}
