/*
 * Reorders a pending ad list once bid results arrive. onBidResults splits each ad with a non-zero
 * bid type into bid ads and failed ads, removes both groups, and reinserts only the bid ads by
 * weighted eCPM. Ads with bid type 0 keep their relative order, and the edited list goes to the
 * callback given to the constructor.
 */
package ad.control;

import android.util.LongSparseArray;

import app.bidding.BidListener;
import app.bidding.BidResult;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.ArrayList;
import java.util.Iterator;

public final class BidSorter extends BidListener {
    /**
     * The caller's own list, edited in place by onBidResults and then handed to the callback.
     */
    public final ArrayList pendingAds;
    public final AdRuleHelper.AdListCallback resultCallback;
    public BidSorter(String name, ArrayList adList, AdRuleHelper.AdListCallback adListCallback) {
        this.pendingAds = adList;
        this.resultCallback = adListCallback;
    }
    @Override
    public final void onBidResults(LongSparseArray<BidResult> results) {
        int insertIndex;
        OptAdInfoInner insertedAd;
        ArrayList adList = this.pendingAds;
        ArrayList bidAds = new ArrayList();
        ArrayList failedAds = new ArrayList();
        try {
            Iterator iterator = adList.iterator();
            while (iterator.hasNext()) {
                OptAdInfoInner adInfo = (OptAdInfoInner) iterator.next();
                if (adInfo.getBidType() != 0) {
                    if (results.get(adInfo.getInstanceId()) != null) {
                        adInfo.setBidInfo(results.get(adInfo.getInstanceId()));
                        bidAds.add(adInfo);
                    } else if (adInfo.getBidInfo() != null && adInfo.getBidInfo().payload != null && adInfo.getBidInfo().payload.equals("not init")) {
                        // No fresh result for this instance, but the earlier bid info carries the
                        // "not init" payload, so the ad still counts as a bid and is kept.
                        bidAds.add(adInfo);
                    } else {
                        failedAds.add(adInfo);
                    }
                }
            }
            // Failed ads are never added back, so they are absent from the list the callback
            // receives.
            adList.removeAll(bidAds);
            adList.removeAll(failedAds);
            // Reinsert the bid ads, keeping the list ordered by weighted eCPM.
            int size = bidAds.size();
            int count = 0;
            while (count < size) {
                OptAdInfoInner bidAd = (OptAdInfoInner) bidAds.remove(0);
                int listSize = adList.size();
                int index = 0;
                while (true) {
                    if (index < adList.size()) {
                        // Strictly greater, so ties land after existing entries. Inserting 7 into
                        // [10, 5] gives [10, 7, 5], and inserting 5 gives [10, 5, 5]. Bid ads are
                        // placed in their original order.
                        if (bidAd.getWeightEcpm() > ((OptAdInfoInner) adList.get(index)).getWeightEcpm()) {
                            insertIndex = index;
                            insertedAd = bidAd;
                            break;
                        } else {
                            index++;
                        }
                    } else {
                        insertedAd = bidAd;
                        insertIndex = listSize;
                        break;
                    }
                }
                adList.add(insertIndex, insertedAd);
                count++;
            }
            AdLog.isShowDLog();
            // Reached only if nothing above threw; any exception ends the method without calling
            // the callback.
            this.resultCallback.onResult(adList);
        } catch (Exception unused) {
        }
    }
}
