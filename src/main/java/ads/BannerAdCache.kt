/*
 * Supplies the banner factory for the shared id-keyed cache, and every banner created here uses
 * the fixed 320 by 50 banner type.
 */
package ads

import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.jalvator.ads.optAdApi.ad.OptBanner
import com.jalvator.ads.optAdApi.bean.OptBannerType
import java.util.concurrent.ConcurrentHashMap

class BannerAdCache(
    placements: ConcurrentHashMap<AdPlace, String>
) : AdObjectCache<OptBanner>(placements) {
    override fun createAd(id: String): OptBanner {
        return OptBanner(id, OptBannerType.TYPE_BANNER_320_50)
    }
}
