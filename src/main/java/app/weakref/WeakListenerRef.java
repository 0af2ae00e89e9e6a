/*
 * WeakReference subclass with no added behaviour; the referent can still be collected.
 */
package app.weakref;

import java.lang.ref.WeakReference;

public final class WeakListenerRef <T> extends WeakReference<T> {
    public WeakListenerRef(T t) {
        super(t);
    }
}
