/*
 * Lock-free accumulator of errors from many threads, kept in one atomic reference. The first error
 * is stored as is; each later one is wrapped with the stored value in a CompositeException.
 * terminate swaps in the TERMINATED marker and returns what was collected, after which add refuses
 * new errors.
 */
package util.collect;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorCollector extends AtomicReference<Throwable> {
    public final boolean add(final Throwable t) {
        while (true) {
            final Throwable throwable = this.get();
            if (throwable == Sentinels.TERMINATED) {
                // After termination the error is not stored and the caller learns this from false.
                return false;
            }
            Throwable t2;
            if (throwable == null) {
                t2 = t;
            }
            else {
                t2 = new CompositeException(throwable, t);
            }
            // The compare-and-set is retried only while the value is unchanged; if another thread
            // changed it, the outer loop rebuilds t2 from the new value.
            do {
                if (this.compareAndSet(throwable, t2)) {
                    return true;
                }
            } while (this.get() == throwable);
        }
    }
    
    public final Throwable terminate() {
        Throwable throwable;
        // A second terminate skips the swap and returns the marker itself rather than the
        // collected error.
        if ((throwable = this.get()) != Sentinels.TERMINATED) {
            throwable = this.getAndSet(Sentinels.TERMINATED);
        }
        return throwable;
    }
}
