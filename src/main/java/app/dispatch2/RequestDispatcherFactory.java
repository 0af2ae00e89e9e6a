/*
 * Builds a RequestDispatcher from four providers and an EventBodyEncoder, resolving each
 * dependency anew on every get(), so each call yields a new dispatcher.
 */
package app.dispatch2;

import persistence.EventStore;

import java.util.concurrent.Executor;

import database.LazyInitializer;

public final class RequestDispatcherFactory implements factory.Factory {
    public final provider.Provider<Executor> executorProvider;
    public final provider.Provider<EventStore> storeProvider;
    /**
     * Must be built with EventBodyEncoder's three-argument constructor, because get() calls its
     * get() and casts the result to LazyInitializer.
     */
    public final EventBodyEncoder handlerFactory;
    public final provider.Provider<payload.PayloadEncoder> encoderProvider;
    public final provider.Provider<tracking.EventTracker> trackerProvider;

    /**
     * Raw providers go into typed fields unchecked; a provider of the wrong type fails with a
     * ClassCastException when get() passes its value on.
     */
    public RequestDispatcherFactory(
            provider.Provider executorFactory,
            provider.Provider eventStore,
            EventBodyEncoder uploader,
            provider.Provider p,
            provider.Provider eventTracker) {

        this.executorProvider = executorFactory;
        this.storeProvider = eventStore;
        this.handlerFactory = uploader;
        this.encoderProvider = p;
        this.trackerProvider = eventTracker;
    }

    @Override
    public Object get() {
        return new RequestDispatcher(
                executorProvider.get(),
                storeProvider.get(),
                (LazyInitializer) handlerFactory.get(),
                encoderProvider.get(),
                trackerProvider.get());
    }
}
