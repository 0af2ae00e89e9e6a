/*
 * Takes the filtered ad list from the rule helper, merges it into the loader's shared allAds list,
 * and then decides whether to keep loading. An empty result removes every bid ad (bid type other
 * than 0) from allAds, reports a missing price as (-1, -1) and releases the latch. A non-empty
 * result keeps every non-bid ad, keeps only the bid ads present in the filtered list, and appends
 * filtered ads that are not yet present. It then re-sorts by eCPM, reports the weighted eCPM of
 * the first filtered ad, and either releases the latch or loads the next ad.
 */
package ads.loader2;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import ad.control.AdRuleHelper;
import ad.control.AdWaterfall;
import app.ads.wrappers.AdWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilteredAdsCallback implements AdRuleHelper.AdListCallback {

    public final WaterfallLoader loader;
    public final ArrayList ads;
    public final WaterfallLoader.PriceCallback callback;
    public final Context context;

    public FilteredAdsCallback(WaterfallLoader loader, ArrayList ads, WaterfallLoader.PriceCallback callback, Context context) {
        this.loader = loader;
        this.ads = ads;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onResult(List list) {
        WaterfallLoader loader = this.loader;
        ArrayList ads = this.ads;
        WaterfallLoader.PriceCallback callback = this.callback;
        Context context = this.context;

        Iterator iterator;
        if (ads.isEmpty()) {
            // allAds is changed only while its monitor is held, the same lock the merge below
            // takes.
            synchronized(loader.allAds) {
                iterator = loader.allAds.iterator();

                while(iterator.hasNext()) {
                    OptAdInfoInner info = (OptAdInfoInner)iterator.next();
                    if (info.getBidType() != 0) {
                        iterator.remove();
                    }
                }
            }

            // The values -1.0 and -1 tell the price callback that no filtered price exists.
            callback.onComplete(-1.0D, -1);
            loader.releaseLatch();
        } else {
            synchronized(loader.allAds) {
                iterator = loader.allAds.iterator();

                // drop bid ads that are not in the filtered list, then add the missing ones and re-sort
                outer:
                while(true) {
                    OptAdInfoInner info;
                    // The inner loop skips non-bid ads (bid type 0), so those are never removed by
                    // this pass.
                    do {
                        if (!iterator.hasNext()) {
                            iterator = ads.iterator();

                            while(iterator.hasNext()) {
                                info = (OptAdInfoInner)iterator.next();
                                if (!loader.allAds.contains(info)) {
                                    loader.allAds.add(info);
                                }
                            }

                            // Sorting after the merge is what lets index 0 of allAds be read below
                            // as the top ad; the admob dynamic flag is passed through to the sort.
                            AdWaterfall.sortByEcpm(loader.allAds, loader.isAdmobDynamicMode());
                            break outer;
                        }

                        info = (OptAdInfoInner)iterator.next();
                    } while(info.getBidType() == 0);

                    if (!ads.contains(info)) {
                        iterator.remove();
                    }
                }
            }

            // The first filtered entry is treated as the price leader, and this branch ensures the
            // list is non-empty.
            callback.onComplete(((OptAdInfoInner)ads.get(0)).getWeightEcpm(), ((OptAdInfoInner)ads.get(0)).getPlatformId());
            double ecpm = ((OptAdInfoInner)ads.get(0)).getWeightEcpm();
            double allEcpm = ((OptAdInfoInner)loader.allAds.get(0)).getWeightEcpm();
            int loadingCount = 0;
            List storeAds = loader.getAdStore().getOrCreateList(loader.placementId);
            synchronized(storeAds) {
                Iterator storeIterator = storeAds.iterator();

                while(true) {
                    if (!storeIterator.hasNext()) {
                        break;
                    }

                    AdWrapper adItem = (AdWrapper)storeIterator.next();
                    // This counts stored wrappers that were already requested and whose eCPM is at
                    // least the leader's weighted eCPM.
                    if (adItem.loadRequested && adItem.getEcpm() >= ecpm) {
                        ++loadingCount;
                    }
                }
            }

            // keep loading unless two stored ads already reach this eCPM and it does not beat the top ad
            if (!((double)loadingCount < 2.0D) && !(ecpm > allEcpm)) {
                // Example: with requested stored ads at 5.0 and 4.0, a leader at 3.0 and a top
                // allAds ad at 6.0, the count is 2 and 3.0 does not beat 6.0, so loading stops
                // here. With only one such ad, or a leader at 7.0, loading continues.
                loader.releaseLatch();
            } else {
                // The next ad is loaded from the filtered list with no floor (-1.0).
                loader.loadNextAd(context, ads, -1.0D, false, true);
            }
        }

    }
}
