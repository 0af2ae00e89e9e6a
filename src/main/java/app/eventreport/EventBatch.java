/*
 * Holds the events sent together in one report, all sharing the category value that loadBatch
 * takes from the first stored record's version.
 */
package app.eventreport;

import java.util.ArrayList;

import data.events.EventRecord;

/**
 * 事件上报批次: 持有同一分组的待上报事件.
 *
 * @see ReportManager#cachedBatch
 */
public final class EventBatch {
    public final ArrayList<EventRecord> events;
    public final int category;

    public EventBatch(int c) {
        this.events = new ArrayList<>(5);
        this.category = c;
    }
}
