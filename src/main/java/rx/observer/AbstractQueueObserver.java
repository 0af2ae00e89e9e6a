/*
 * Base for RxJava QueueDisposable observers that are also an AtomicInteger; offer always throws
 * UnsupportedOperationException.
 */
package rx.observer;

import io.reactivex.internal.fuseable.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractQueueObserver<T> extends AtomicInteger implements QueueDisposable<T> {

	@Override
	public final boolean offer(T e) {
		throw new UnsupportedOperationException("Should not be called");
	}

}
