package request;

/**
 * Result of a request to the ad server: the decoded body, or a failure.
 */
public interface BidResponseCallback {
    void onSuccess(Object body);

    void onFailure();
}
