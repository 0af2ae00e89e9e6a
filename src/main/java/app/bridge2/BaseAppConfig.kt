package app.bridge2

import app.ids.ConfigProvider
import app.ids.ConfigProvider.ConfigKey
import app.util2.Prefs

/**
 * What every module host answers as a ConfigProvider: the app's service addresses and ids.
 * ON_LINE_URL, the API's base URL, is a setting: the system property or the "zone" preference
 * `api_base_url`, else the API server on this machine (stubs/server/ApiServer); the other addresses
 * hang off it.
 */
abstract class BaseAppConfig : ConfigProvider {

    /** The debug switch (AdManager.preloadOpenAd skips preloading when it is on); off in this build. */
    override fun isEnabled(): Boolean = false

    override fun getUrl(key: ConfigKey): String {
        val base = (System.getProperty(API_BASE_URL) ?: Prefs.preferences.getString(API_BASE_URL, null)
            ?: "http://127.0.0.1:8080/").let { if (it.endsWith("/")) it else "$it/" }
        return when (key) {
            ConfigKey.ON_LINE_URL -> base
            ConfigKey.DATA_STATISTICS_URL -> base + "event/"
            ConfigKey.AD_OUT_URL -> base + "ad/"
            ConfigKey.AD_OUT_EVENT_URL -> base + "ad/event/"
            ConfigKey.ON_LINE_PAY_URL -> base + "pay/"
            ConfigKey.SERVICE_URL -> base + "terms.html"
            ConfigKey.POLICY_URL -> base + "privacy.html"
            ConfigKey.FEEDBACK_MAIL -> "feedback@bibledailyverse.example"
            ConfigKey.AD_APP_ID, ConfigKey.PAY_APP_ID, ConfigKey.SERVER_CLIENT_ID -> "bibledailyverse"
            ConfigKey.ANALYSIS_APP_ID -> "1"
            ConfigKey.AD_APP_KEY, ConfigKey.PAY_APP_KEY, ConfigKey.ANALYSIS_APP_KEY -> "local"
        }
    }

    companion object {
        const val API_BASE_URL = "api_base_url"
    }
}
