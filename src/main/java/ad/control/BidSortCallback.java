/*
 * Reorders a waterfall list once bid results arrive, then passes the same list object to a
 * FilteredAdsCallback. Non-bidding ads keep their relative order. Bidding ads that have a result
 * or a "not init" placeholder are merged in by weighted eCPM, and bidding ads with neither are
 * dropped from the list.
 */
package ad.control;

import android.util.LongSparseArray;

import app.bidding.BidListener;
import app.bidding.BidResult;
import ads.loader2.FilteredAdsCallback;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.ArrayList;
import java.util.Iterator;

public final class BidSortCallback extends BidListener {
    /**
     * The ad list the results are merged into; it is changed in place.
     */
    public final ArrayList bids;
    public final FilteredAdsCallback callback;

    public BidSortCallback(ArrayList arrayList, FilteredAdsCallback filteredAdsCallback) {
        this.bids = arrayList;
        this.callback = filteredAdsCallback;
    }

    /**
     * Ads with bid type 0 are left where they are. Any other ad that has an entry in bidResults
     * takes that result as its bid info.
     */
    @Override
    public final void onBidResults(LongSparseArray<BidResult> bidResults) {
        ArrayList arrayList = this.bids;
        ArrayList biddedAds = new ArrayList();
        ArrayList unbiddedAds = new ArrayList();
        try {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                OptAdInfoInner optAdInfoInner = (OptAdInfoInner) it.next();
                if (optAdInfoInner.getBidType() != 0) {
                    if (bidResults.get(optAdInfoInner.getInstanceId()) != null) {
                        optAdInfoInner.setBidInfo(bidResults.get(optAdInfoInner.getInstanceId()));
                        biddedAds.add(optAdInfoInner);
                    } else if (!(optAdInfoInner.getBidInfo() == null || optAdInfoInner.getBidInfo().payload == null || !optAdInfoInner.getBidInfo().payload.equals("not init"))) {
                        biddedAds.add(optAdInfoInner);
                    } else {
                        unbiddedAds.add(optAdInfoInner);
                    }
                }
            }
            // Both groups are taken out of the list, so bidding ads without a result never return
            // to it.
            arrayList.removeAll(biddedAds);
            arrayList.removeAll(unbiddedAds);
            // Insert each bidded ad before the first remaining ad with a lower weighted eCPM
            int size = biddedAds.size();
            // Bidded ads are reinserted in their original order, and an ad whose eCPM ties with an
            // existing one goes after it. With remaining weights [5, 3], an ad of 4 lands at index
            // 1 and an ad of 3 goes to the end.
            for (int i = 0; i < size; i++) {
                OptAdInfoInner biddedAd = (OptAdInfoInner) biddedAds.remove(0);
                int insertIndex = arrayList.size();
                for (int j = 0; j < arrayList.size(); j++) {
                    if (biddedAd.getWeightEcpm() > ((OptAdInfoInner) arrayList.get(j)).getWeightEcpm()) {
                        insertIndex = j;
                        break;
                    }
                }
                arrayList.add(insertIndex, biddedAd);
            }
            AdLog.isShowDLog();
            // This is reached only if nothing above threw; an exception skips the callback
            // entirely.
            this.callback.onResult(arrayList);
        } catch (Exception ignored) {
        }
    }
}
