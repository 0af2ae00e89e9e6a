/*
 * Ad configuration that also supplies the ad unit id string.
 */
package ad

import app.ids.ConfigProvider

interface AdUnitInfo : ConfigProvider {
    /**
     * 获取广告Id
     */
    fun getAdUnitId(): String
}
