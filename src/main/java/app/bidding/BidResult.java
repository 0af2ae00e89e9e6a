/*
 * Holds one bidder's price, currency, payload and BidCallback, stored per instance id in the
 * listener's result map.
 */
package app.bidding;

import callback.BidCallback;

public final class BidResult {
    public final double price;
    public final String currency;
    public final String payload;
    public final BidCallback bidResponse;

    public BidResult(double price, String currency, String payload, BidCallback bidResponse) {
        this.price = price;
        this.currency = currency;
        this.payload = payload;
        this.bidResponse = bidResponse;
    }
}
