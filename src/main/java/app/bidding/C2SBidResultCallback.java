package app.bidding;

import ad.relay.BidResultListener;

/**
 * BaseBidConfig.executeC2SBid 的结果回调。
 */
public final class C2SBidResultCallback implements BidResultListener {
}
