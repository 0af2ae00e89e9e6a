/*
 * Runs the dynamic-floor step after a bid in loadAds: it first settles bidLatch, then loads the
 * dynamic-floor list at the higher of maxEcpm and the bid eCPM, or only releases the floor's latch
 * count. Setting flags[0] tells loadAds not to load the floor list again.
 */
package ads.loader2;

import java.util.concurrent.TimeUnit;

import report.AdEcpmReporter;

public final class FloorTask implements Runnable {
    public final BiddingCallback owner;
    public final double ecpm;
    public final int error_code;

    public FloorTask(BiddingCallback biddingCallback, double ecpm, int errCode) {
        this.owner = biddingCallback;
        this.ecpm = ecpm;
        this.error_code = errCode;
    }

    @Override
    public final void run() {
        // 0.01 when there are no dynamic-floor ads, else the reporter's floor eCPM at 0.75 for the
        // first one; it only decides whether to wait.
        double maxBidEcpm =  ((owner.loader.dynamicFloorAds.isEmpty() ? 0.01 :
                AdEcpmReporter.getInstance().getFloorEcpm(0.75, owner.loader.dynamicFloorAds.get(0).getAdId())));
        // without a known floor, wait up to 9 seconds for the pending bid
        if (!owner.loader.dynamicFloorAds.isEmpty() && maxBidEcpm == 0.01) {
            try {
                if (owner.loader.bidLatch != null) {
                    owner.loader.bidLatch.await(9, TimeUnit.SECONDS);
                    while (owner.loader.bidLatch.getCount() > 0) {
                        owner.loader.bidLatch.countDown();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            if (owner.loader.bidLatch != null)
                owner.loader.bidLatch.countDown();
        }

        // Read as (code 11 and a positive bid) or a positive maxEcpm; maxEcpm 3.0 with a bid of
        // 2.5 loads the floor list at 3.0.
        if (error_code == 11 && ecpm > 0 || owner.loader.maxEcpm > 0) {
            owner.flags[0] = true;
            double max = owner.loader.maxEcpm > ecpm ? owner.loader.maxEcpm : ecpm;
            owner.loader.loadAd(owner.appContext, owner.loader.dynamicFloorAds, max, false, false);
        } else {
            owner.loader.loadLatch.countDown();
        }
    }
}
