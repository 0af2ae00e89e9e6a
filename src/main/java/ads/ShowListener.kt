/*
 * Adds nothing to PlaceRenderListener; both constructor arguments go straight to it.
 */
package ads

import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener

class ShowListener(adPlace: AdPlace, listener: OptAdRenderShowListener?): PlaceRenderListener(adPlace, listener) {
}
