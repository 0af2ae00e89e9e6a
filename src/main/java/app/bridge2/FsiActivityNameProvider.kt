package app.bridge2

import ad.AdUnitInfo

/**
 * The ad module's host (ad.AdReleaseBinder): names the activity over which the ad SDK must not
 * show ads, the full-screen notification.
 */
class FsiActivityNameProvider : BaseAppConfig(), AdUnitInfo {
    override fun getAdUnitId(): String = "com.dravelin.bibledailyverse.notification.FsiNotificationActivity"
}
