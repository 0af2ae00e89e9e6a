// Stand-in for Google User Messaging Platform (com.google.android.ump), not on Maven Central:
// answers as for a region where no consent is needed.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public interface ErrorCode {
        int INVALID_OPERATION = 3;
    }
}
