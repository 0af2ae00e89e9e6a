package app.core

/**
 * One ad impression's revenue (USD value from the eCPM) as the Firebase and AppsFlyer impression
 * loggers of AnalyticsTracker take it; built by ad.toAdRevenueData.
 */
data class AdRevenueData(
    val source: String?,
    val format: String?,
    val unitName: String?,
    val value: Double,
    val currency: String?
)
