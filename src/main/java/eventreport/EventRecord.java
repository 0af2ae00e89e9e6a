/*
 * Pairs an event's JSON text with its row id; an id of 0 means the row is deleted by matching its
 * text.
 */
package eventreport;

public final class EventRecord {

    public final long id;
    public final String event;

    public EventRecord(long id, String event) {
        this.id = id;
        this.event = event;
    }
}
