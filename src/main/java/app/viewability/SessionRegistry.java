/*
 * Process-wide singleton with two lists of sessions; AppStateTracker's notifySessions reads only
 * activeSessions.
 */
package app.viewability;

import java.util.ArrayList;

import session.BaseEvent;

public final class SessionRegistry {
    public static final SessionRegistry shared = new SessionRegistry();

    public final ArrayList<BaseEvent> activeSessions = new ArrayList<>();

    public final ArrayList<BaseEvent> pendingSessions = new ArrayList<>();
}
