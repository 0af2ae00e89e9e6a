/*
 * Fixed set of ad SDK event kinds; each constant carries the wire name that getEventName returns.
 */
package adevent;

/**
 * Events the ad SDK reports to its event server; the name goes out as "event".
 */
public enum AdEventType {
    REGISTER("register"),
    INITIALIZE("initialize"),
    SESSION("session"),
    UPDATE_CONFIG("update_config"),
    UPDATE_VERSION("update_version"),
    CUSTOMER_CHANNEL("customer_channel"),
    WATERFALL_REQUEST_RESULT("waterfall_request_result"),
    INSTANCE_REQUEST_STATUS("instance_request_status"),
    ENQUIRY_PRICE_RESULT("enquiry_price_result"),
    ENQUIRY_PRICE_WIN("enquiry_price_win"),
    SHOULD_SHOW("should_show"),
    SHOW_REQUEST("show_request"),
    SHOW_RESULT("show_result"),
    AD_CLICK("ad_click"),
    AD_SHOW_CLICK("ad_show_click"),
    AD_CLOSE("ad_close"),
    AD_AWARD("ad_award"),
    PING_BACK("ping_back"),
    BANNER_FILL_REFRESH("banner_fill_refresh"),
    BANNER_SHOW_REFRESH("banner_show_refresh");

    /**
     * Set once in the constructor and equal to the constant's identifier in lower case, for
     * example UPDATE_CONFIG gives "update_config".
     */
    private final String eventName;

    AdEventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
