/*
 * Caches app-open ad objects by unit id and offers per-place readiness checks and loads, each
 * resolving the place through getOrCreate first.
 */
package ads

import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.jalvator.ads.optAdApi.ad.OptAppOpen
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.renderview.IRenderView
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class AppOpenAdCache(
    placements: ConcurrentHashMap<AdPlace, String>
) : AdObjectCache<OptAppOpen>(placements) {
    lateinit var renderView: WeakReference<IRenderView>

    override fun createAd(id: String): OptAppOpen {
        return OptAppOpen(id)
    }

    fun getReadyInfo(adPlace: AdPlace): OptAdInfo? {
        // Null when the place has no unit id; otherwise the ad object is asked for ready info
        // under the place's numeric id.
        return getOrCreate(adPlace)?.isReady(adPlace.id.toString())
    }

    fun loadAd(adPlace: AdPlace, priority: Boolean, listener: OptAdLoadListener?) {
        // The caller's listener is wrapped in LoadListenerWrapper together with the place; a place
        // with no unit id makes this do nothing.
        getOrCreate(adPlace)?.loadAd(false, LoadListenerWrapper(adPlace, listener))
    }
}
