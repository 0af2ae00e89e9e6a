/*
 * Holds two shared static lists of SDK error message texts; errorMessages is filled once by the
 * static initializer when the class loads, while ignoredErrors starts empty.
 */
package ads.facebook;

import java.util.ArrayList;

public final class FacebookErrorMessages {
    public static final ArrayList<String> ignoredErrors = new ArrayList<String>();
    public static final ArrayList<String> errorMessages = new ArrayList<String>();

    static {
        // All entries are lowercase, so a case-sensitive match needs the incoming message
        // lowercased first; for example "No fill" matches "no fill" only after lowercasing.
        errorMessages.add("no fill");
        errorMessages.add("java.net.sockettimeoutexception");
        errorMessages.add("attempt to get length of null array");
        errorMessages.add("response is null");
        errorMessages.add("network error");
        errorMessages.add("no network connection");
        errorMessages.add("java.net.connectexception");
        errorMessages.add("java.net.socketexception");
        errorMessages.add("java.net.unknownhostexception");
        errorMessages.add("javax.net.ssl.sslexception");
        errorMessages.add("javax.net.ssl.sslhandshakeexception");
        errorMessages.add("javax.net.ssl.sslprotocolexception");
        errorMessages.add("this bid has already been used");
        errorMessages.add("ad was re-loaded too frequently");
        errorMessages.add("unknown error");
        errorMessages.add("cache error");
        errorMessages.add("failed to download a media");
    }
}
