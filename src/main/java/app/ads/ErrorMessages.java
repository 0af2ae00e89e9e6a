/*
 * Holds two static lists of error message fragments, filled once when the class is initialised.
 * One lists network, server and no-fill failures; the other lists messages to ignore.
 */
package app.ads;

import java.util.ArrayList;

public final class ErrorMessages {
    /**
     * Every entry is lowercase, so only text that is also lowercase can match them exactly.
     */
    public static final ArrayList<String> networkErrorMessages;
    /**
     * The final modifier fixes only the list references; the lists themselves are plain ArrayLists
     * and can still be changed after initialisation.
     */
    public static final ArrayList<String> ignoredErrorMessages;

    static {
        (networkErrorMessages = new ArrayList()).add("network error");
        networkErrorMessages.add("no ads meet ecpm floor");
        networkErrorMessages.add("no ad config");
        networkErrorMessages.add("error while connecting to ad server");
        networkErrorMessages.add("java.net.unknownhostexception");
        networkErrorMessages.add("no fill");
        networkErrorMessages.add("internal error");
        networkErrorMessages.add("unable to obtain a javascriptengine");
        networkErrorMessages.add("java.net.sockettimeoutexception");
        networkErrorMessages.add("java.net.connectexception");
        networkErrorMessages.add("error building request url");
        networkErrorMessages.add("java.net.socketexception");
        networkErrorMessages.add("received error http response code");
        networkErrorMessages.add("no network connection");
        networkErrorMessages.add("retrieve required value in native ad response failed");
        networkErrorMessages.add("javax.net.ssl.sslexception");
        networkErrorMessages.add("unable to parse serverresponse");
        networkErrorMessages.add("error connecting to ad server");
        networkErrorMessages.add("javax.net.ssl.sslhandshakeexception");
        networkErrorMessages.add("javax.net.ssl.sslprotocolexception");
        networkErrorMessages.add("admob no msg");
        networkErrorMessages.add("ad unit doesn't match format");
        (ignoredErrorMessages = new ArrayList()).add("timeout");
        ignoredErrorMessages.add("the ad can not be shown when app is not in foreground");

    }
}
