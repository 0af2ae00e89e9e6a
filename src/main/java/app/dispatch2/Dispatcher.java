/*
 * Contract for handing off an event with its transport context and callback.
 */
package app.dispatch2;

import transport.BaseEvent;
import transport.TransportContext;

public interface Dispatcher {
    public abstract void dispatch(BaseEvent event, TransportContext context, callbacks.EventCallback callback);
}
