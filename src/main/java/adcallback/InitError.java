/*
 * An immutable failed-initialization value that pairs an error code with a message. A null or
 * empty message is replaced by "unknown error".
 */
package adcallback;

import android.text.TextUtils;

public final class InitError {

    public final int errorCode;
    public final String errorMessage;

    public InitError(String errorMessage) {
        if(TextUtils.isEmpty(errorMessage)) {
            errorMessage = "unknown error";
        }
        // The message-only form always uses -1 as the code. A network-supplied code comes only
        // through the two-argument constructor.
        this.errorCode = -1;
        this.errorMessage = errorMessage;

    }
    /** A network's own error code and message. */
    public InitError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = TextUtils.isEmpty(errorMessage) ? "unknown error" : errorMessage;
    }

    @Override
    public final String toString() {
        return "InitError{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
