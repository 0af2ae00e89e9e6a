/*
 * WeakReference subclass with no added behaviour; the referent can still be collected.
 */
package app.weakref;

import java.lang.ref.WeakReference;

public final class WeakSessionRef <T> extends WeakReference<T> {
    public WeakSessionRef(T t) {
        super(t);
    }
}
