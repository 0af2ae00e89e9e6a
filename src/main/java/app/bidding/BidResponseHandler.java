/*
 * Turns the S2S network bid outcome into a map from instance id to BidResult for the S2S
 * completion. On success, each result entry that has both data and a bid yields one BidResult with
 * the bid's price and payload and the data's currency. Entries without data or a bid are skipped.
 * On failure the phase still completes with an empty map, so the S2S done flag is set in both
 * cases.
 */
package app.bidding;

import android.util.LongSparseArray;

import com.jalvator.ads.bid.bean.BidResponse;
import com.jalvator.ads.bid.bean.BidS2SBidResponse;
import com.jalvator.ads.bid.bean.BidS2SResultDataResponse;
import com.jalvator.ads.bid.bean.BidS2SResultResponse;
import com.jalvator.ads.optBean.net.AdBidReq;
import com.jalvator.ads.optBean.net.AdPlacementData;

import callback.BidCallback;
import request.BidResponseCallback;
import adextra.AdExtraInfo;

public final class BidResponseHandler implements BidResponseCallback {
    public final S2SBidCompletion completion;
    public final AdPlacementData.AdPlacementRule rule;
    public final AdBidReq request;

    public BidResponseHandler(S2SBidCompletion listener,
                       AdPlacementData.AdPlacementRule rule,
                       AdExtraInfo adExtraInfo,
                       AdBidReq adBidReq, long currentTimeMillis) {
        this.completion = listener;
        this.rule = rule;
        this.request = adBidReq;
    }

    @Override
    public final void onSuccess(Object response) {
        BidResponse result = (BidResponse) response;
        S2SBidCompletion listener = this.completion;
        LongSparseArray<BidResult> fillData = new LongSparseArray<>();
        // A null response, data or results list yields an empty map, not null, and the phase is
        // still marked done.
        if (result != null && result.getData() != null && result.getData().getResults() != null) {
            for (BidS2SResultResponse d : result.getData().getResults()) {
                if (d.getData() != null) {
                    BidS2SResultDataResponse data = d.getData();
                    if (data != null) {
                        String bidRes = data.getCur();
                        if (data.getBid() != null) {
                            BidS2SBidResponse bid = data.getBid();
                            double price = bid.getPrice();
                            // Entries are keyed by instance id, so a later result for the same
                            // instance replaces an earlier one.
                            fillData.put(d.getInstanceId(),
                                    new BidResult(price, bidRes, bid.getPayload(),
                                            new BidCallback(bid)));
                        }
                    }
                }
            }
        }
        final String placementKey = rule.getAdExtraInfo().placementKey;
        request.toString();
        System.currentTimeMillis();
        listener.deliverResults(fillData);
    }

    @Override
    public final void onFailure() {
        // A failed call reports an empty map, so the listener never waits on the S2S phase after a
        // network error.
        completion.deliverResults(new LongSparseArray<BidResult>());
    }
}
