/*
 * Plain holder for one events row: its id as text, the version it was stored with, and the event
 * JSON.
 */
package data.events;

public final class EventRecord {
    public String id;
    public int version;
    public String event;
}
