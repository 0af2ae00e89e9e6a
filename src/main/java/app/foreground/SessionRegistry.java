/*
 * Shared singleton holding two session lists, which the foreground and lock trackers read through
 * unmodifiable views.
 */
package app.foreground;

import java.util.ArrayList;

import session.AdSession;

public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();
    /**
     * Iterated by lock and visibility broadcasts.
     */
    public final ArrayList<AdSession> sessions = new ArrayList<>();
    /**
     * Iterated for window-focus checks and foreground timestamps.
     */
    public final ArrayList<AdSession> viewSessions = new ArrayList<>();
}
