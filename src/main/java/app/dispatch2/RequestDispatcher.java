/*
 * Dispatcher that holds an executor, event store, uploader, payload encoder and tracker, and runs
 * each dispatch asynchronously on the executor.
 */
package app.dispatch2;

import transport.BaseEvent;
import transport.TransportContext;
import transport.TransportRuntime;

import persistence.EventStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import database.LazyInitializer;

public final class RequestDispatcher implements Dispatcher {

    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    public final payload.PayloadEncoder encoder;
    public final tracking.EventTracker tracker;
    public final LazyInitializer handler;
    public final Executor executor;
    public final EventStore store;

    public RequestDispatcher(Executor executor, EventStore eventStore, LazyInitializer uploader, payload.PayloadEncoder encoder, tracking.EventTracker tracker) {
        this.executor = executor;
        this.store = eventStore;
        this.handler = uploader;
        this.encoder = encoder;
        this.tracker = tracker;
    }

    @Override
    public void dispatch(BaseEvent transportContext, TransportContext event, callbacks.EventCallback listener) {
        // Returns at once; the task built from this dispatcher, the event, the context and the
        // callback runs on an executor thread, so the callback is not invoked from here.
        executor.execute(new com.vungle.ads.internal.b_2(this, transportContext, listener, event, 1));
    }

}
