// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds).
package com.tradplus.ads.base.common;

public class TPError {
    private final String errorType;
    private String errorCode = "";
    private String errorMessage = "";

    public TPError(String errorType) {
        this.errorType = errorType;
    }

    public String getCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorType + " code=" + errorCode + " msg=" + errorMessage;
    }
}
