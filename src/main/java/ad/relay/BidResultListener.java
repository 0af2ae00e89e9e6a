package ad.relay;

/**
 * Receives the outcome of a network's client-side (C2S) bid; no network of the app reports one.
 */
public interface BidResultListener {
}
