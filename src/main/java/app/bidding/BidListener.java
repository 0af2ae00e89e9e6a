package app.bidding;

import android.util.LongSparseArray;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collects the bids of a waterfall's S2S and C2S phases by instance id and hands them on once
 * every pending phase is done (once only).
 */
public abstract class BidListener {
    public final LongSparseArray<BidResult> results = new LongSparseArray<>();
    public final AtomicBoolean s2sPending = new AtomicBoolean(false);
    public final AtomicBoolean c2sPending = new AtomicBoolean(false);
    public final AtomicBoolean s2sDone = new AtomicBoolean(false);
    public final AtomicBoolean c2sDone = new AtomicBoolean(false);
    private final AtomicBoolean completed = new AtomicBoolean(false);

    public final boolean isAllDone() {
        return (!s2sPending.get() || s2sDone.get()) && (!c2sPending.get() || c2sDone.get());
    }

    public final void complete(LongSparseArray<BidResult> bids) {
        if (completed.compareAndSet(false, true)) {
            onBidResults(bids);
        }
    }

    public abstract void onBidResults(LongSparseArray<BidResult> bids);
}
