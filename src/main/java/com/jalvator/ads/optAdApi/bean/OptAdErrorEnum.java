/*
 * Pairs each SDK error constant with a fixed negative code and a short message, read through
 * getCode and getMsg. The codes are not contiguous: load errors run from -3001 to -3007 and show
 * errors from -4003 to -4011. There is no lookup by code here, so a caller with only a number must
 * scan values().
 */
package com.jalvator.ads.optAdApi.bean;

/**
 * The SDK's own error codes: load errors in -3xxx, show errors in -4xxx (the networks' load
 * errors arrive as -1001, the adapters' own as -2xxx).
 */
public enum OptAdErrorEnum {
    /**
     * Declaration order sets values() and ordinal(); store or report the code rather than the
     * ordinal, because adding a constant in the middle shifts the ordinals.
     */
    ERROR_LOAD_NO_SDK_INIT(-3001, "sdk not initialized"),
    ERROR_LOAD_NO_CONFIG(-3002, "no config for the placement"),
    ERROR_LOAD_WF_NO_AD(-3003, "no instance of the waterfall filled"),
    ERROR_LOAD_TIME_OUT(-3004, "load timed out"),
    ERROR_NO_NETWORK(-3005, "no network"),
    ERROR_INIT_PLATFORM_NOT_SUPPORTED(-3006, "platform not supported"),
    ERROR_INIT_PLATFORM_APPLICATION(-3007, "platform init needs the application"),
    ERROR_SHOW_ERROR_IS_NULL(-4003, "ad is null"),
    ERROR_SHOW_ERROR_NO_AD(-4004, "no ad ready"),
    ERROR_SHOW_ERROR_NOT_LOAD(-4005, "ad not loaded"),
    ERROR_SHOW_ERROR_NOT_INIT(-4006, "platform not initialized"),
    ERROR_SHOW_ERROR_IS_EXPIRED(-4007, "ad expired"),
    ERROR_SHOW_ERROR_CALL_SHOW_ERROR(-4008, "show call failed"),
    ERROR_SHOW_ERROR_BACKGROUND_SHOW(-4009, "app in background"),
    ERROR_SHOW_ERROR_NOT_AVAILABLE(-4010, "ad not available"),
    ERROR_SHOW_ERROR_TIME_OUT(-4011, "show timed out");

    private final int code;
    private final String msg;

    OptAdErrorEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
