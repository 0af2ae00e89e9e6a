/*
 * Caches one OptNative per ad place and answers readiness questions. getReadyAdInfo returns the
 * ready ad's info or null, and isAdReady also requires that info to carry a non-negative ecpm.
 */
package ads

import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.jalvator.ads.optAdApi.ad.OptNative
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import java.util.concurrent.ConcurrentHashMap

class NativeAdManager(
    store: ConcurrentHashMap<AdPlace, String>,
) : AdObjectCache<OptNative>(store) {

    companion object {
        @JvmField
        var initialized: Boolean = false
    }

    override fun createAd(placementId: String): OptNative {
        return OptNative(placementId)
    }

    /**
     * 返回已就绪广告的信息，未就绪时返回 null。
     */
    fun getReadyAdInfo(place: AdPlace): OptAdInfo? {
        val value = getOrCreate(place) as OptNative?
        if (value != null) {
            return value.isReady()
        }
        return null
    }

    /**
     * 检查是否有 ecpm 有效的就绪广告。
     */
    fun isAdReady(place: AdPlace): Boolean {
        val info = getReadyAdInfo(place)
        val value = info?.ecpm
        // The Elvis operator binds tighter than >=, so a missing info or ecpm becomes -1.0 and
        // yields false. An ecpm of 0.0 still counts as ready.
        return value ?: -1.0 >= 0.0
    }

}
