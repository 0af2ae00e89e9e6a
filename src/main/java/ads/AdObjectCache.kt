/*
 * Maps each ad place to a unit id through the shared placements map and lazily builds one ad
 * object per id, which subclasses supply through createAd.
 */
package ads

import com.dravelin.bibledailyverse.module.ad.AdPlace
import java.util.concurrent.ConcurrentHashMap

abstract class AdObjectCache<T>(val placements: ConcurrentHashMap<AdPlace, String>) {
    val instances = linkedMapOf<String, T>()

    abstract fun createAd(id: String): T

    fun getOrCreate(adPlace: AdPlace): T? {
        // An ad place with no unit id yields null, and no ad object is created for it.
        val id = placements[adPlace] ?: return null
        // Instances are keyed by unit id, not by place, so two places mapped to the same id share
        // one ad object.
        return instances.getOrPut(id) { createAd(id) }
    }
}
