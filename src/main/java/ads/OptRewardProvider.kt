/*
 * Supplies OptReward ad objects to the AdObjectCache base, which holds the placement ID for each
 * AdPlace.
 */
package ads

import com.jalvator.ads.optAdApi.ad.OptReward
import com.dravelin.bibledailyverse.module.ad.AdPlace
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates an [OptReward] for the placement ID.
 */
class OptRewardProvider(
    cache: ConcurrentHashMap<AdPlace, String>,
) : AdObjectCache<OptReward>(cache) {

    /**
     * Builds a new OptReward for the given placement ID.
     */
    override fun createAd(placementId: String): OptReward {
        return OptReward(placementId)
    }
}
