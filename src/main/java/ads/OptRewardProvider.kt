package ads

import com.jalvator.ads.optAdApi.ad.OptReward
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates an [OptReward] for the placement ID.
 */
class OptRewardProvider(
    cache: ConcurrentHashMap<String, Any>,
) : AdObjectCache<OptReward>(cache) {

    /**
     * Each call builds a new OptReward for the given placement ID.
     */
    override fun createAd(placementId: String): OptReward {
        return OptReward(placementId)
    }
}
