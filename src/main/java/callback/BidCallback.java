/*
 * Sends at most one win or loss notice per S2S bid. Both notify methods are synchronized on the
 * callback and share the notified flag, so whichever runs first with a non-null instance is the
 * one that fires. The URL comes from the platform's adapter in AdapterCache, or else the bid's raw
 * URL, and it is requested asynchronously with the response discarded.
 */
package callback;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.bean.BidS2SBidResponse;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;

import ad.relay.AdapterCache;
import app.bidding.BidLossParams;
import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells the bidder of an S2S bid whether it won or lost: the win (nurl) or loss (lurl) URL, as the
 * network's adapter builds it or with ${AUCTION_PRICE} replaced by the price, is fetched once.
 */
public final class BidCallback {
    /**
     * One client is shared by every callback.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final BidS2SBidResponse bid;
    private boolean notified;

    public BidCallback(BidS2SBidResponse bid) {
        this.bid = bid;
    }

    public synchronized void notifyWin(OptAdInfoInner instance) {
        // A null instance returns without setting notified, which leaves a later call free to
        // fire.
        if (notified || instance == null) {
            return;
        }
        notified = true;
        BaseActualAdAdapter adapter = AdapterCache.getAdapter(instance.getPlatformId());
        String url = adapter != null ? adapter.getBidNUrl(bid.getNurl(), instance, bid.getPrice()) : null;
        fire(url != null ? url : bid.getNurl(), bid.getPrice());
    }

    public synchronized void notifyLoss(OptAdInfoInner instance, OptAdInfoInner winner, BidLossParams reason) {
        if (notified || instance == null) {
            return;
        }
        notified = true;
        // A loss reports the winner's price: with an own bid of 2.0 and a winner eCPM of 3.5, the
        // notice sends 3.5.
        double price = winner != null ? winner.getRealEcpm() : bid.getPrice();
        BaseActualAdAdapter adapter = AdapterCache.getAdapter(instance.getPlatformId());
        String url = adapter != null ? adapter.getBidLUrl(bid.getLurl(), instance, price, reason) : null;
        fire(url != null ? url : bid.getLurl(), price);
    }

    private static void fire(String url, double price) {
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            // Request.Builder throws IllegalArgumentException on a malformed URL, which is caught,
            // and nothing is sent.
            Request request = new Request.Builder().url(url.replace("${AUCTION_PRICE}", String.valueOf(price))).build();
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, java.io.IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing the response releases the connection, and the body is never read.
                    response.close();
                }
            });
        } catch (IllegalArgumentException ignored) {
        }
    }
}
