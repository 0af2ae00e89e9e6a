/*
 * Derives per-impression revenue from eCPM and packs it into AdRevenueData.
 */
package ad

import app.core.AdRevenueData
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptAdPlatform
import com.jalvator.ads.optAdApi.bean.OptAdType

/**
 * Divides eCPM by 1000, so ecpm 2.5 gives 0.0025; a null receiver gives 0.
 */
val OptAdInfo?.revenueUsd: Float get() = this?.let { (it.ecpm / 1000.0).toFloat() } ?: 0f
fun OptAdInfo.toAdRevenueData(): AdRevenueData {
	return AdRevenueData(
		OptAdPlatform.getPlatFormName(this.platformId),
		OptAdType.getAdTypeName(this.adType),
		this.placementId,
		(this.revenueUsd).toDouble(),
		this.currency
	)
}
