/*
 * Merges the network phase's results into the listener's shared map, sets s2sDone, and completes
 * the listener only when isAllDone reports every phase finished.
 */
package app.bidding;

import android.util.LongSparseArray;

/**
 * S2S 阶段完成时合并结果的回调。
 */
public final class S2SBidCompletion {
    public final BidListener callback;

    public S2SBidCompletion(BidListener callback) {
        this.callback = callback;
    }

    /**
     * Null or empty input still marks the phase done. A key already present from C2S is
     * overwritten by the S2S value for the same instance id.
     */
    public final void deliverResults(LongSparseArray<BidResult> src) {
        final BidListener c = this.callback;
        LongSparseArray<BidResult> results = c.results;
        if (src != null && src.size() > 0) {
            for (int i=0; i<src.size(); i++) {
                results.put(src.keyAt(i), src.valueAt(i));
            }
        }
        // mark this phase done
        c.s2sDone.set(true);
        if (c.isAllDone())
            c.complete(results);
    }
}
