/*
 * Names the kinds of limit: request retry, request frequency, consumption rate, click rate and
 * impression frequency, each holding a fixed lowercase string that getType returns.
 */
package ad.control;

public enum LimitType {
    REQUEST_RETRY_LIMITED("request_retry_limited"),
    REQUEST_FREQUENCY_LIMITED("request_frequency_limited"),
    CONSUMPTION_RATE_LIMITED("consumption_rate_limited"),
    CLICKRATE_EXCEED_LIMITED("clickrate_exceed_limited"),
    IMPRESSION_FREQUENCY_LIMITED("impression_frequency_limited");

    private String type;

    private LimitType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
