/*
 * Lazily created singleton that holds the OMID config, a reference to the session registry, a time
 * source and a volume that starts at 0.
 */
package app.viewability;

import clock.EventSender;
import config.OmidConfig;
import logging.Logger2;

public final class OmidManager {

    public OmidConfig config;

    public SessionRegistry sessionRegistry;

    public final EventSender timeSource;
    public static OmidManager instance = null;
    public float volume = 0.0f;

    public OmidManager(Logger2 error, EventSender eventTime) {
        this.timeSource = eventTime;
    }

    public static OmidManager getInstance() {
        // The first call builds the instance with a new EventSender and Logger2; later calls
        // return the same object.
        if (instance == null) {
            EventSender elapsedRealtime = new EventSender();
            Logger2 error = new Logger2();
            instance = new OmidManager(error, elapsedRealtime);
        }
        return instance;
    }
}
