/*
 * A source of a user-agent string, returned by getUserAgent.
 */
package app.useragent;

public interface UserAgent {
    
    String getUserAgent();
}
