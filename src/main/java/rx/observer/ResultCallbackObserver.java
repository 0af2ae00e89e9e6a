package rx.observer;

import bidding.BidErrorHandler;
import bidding.BidFailureHandler;
import bidding.BidResponseCallback;
import bidding.BidSuccessHandler;

import ck.i_2;

import common.AdLogger;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps its upstream in the inherited AtomicReference. Success goes to parent.callback, failure to
 * failureHandler.callback.
 */
public final class ResultCallbackObserver<T> extends AtomicReference<ek.b_2> implements i_2<T>, ek.b_2  {


	public final BidSuccessHandler parent;
	public final BidFailureHandler failureHandler;
	public final hk.a_2.a_3 onCompleteAction;
	public final hk.a_2.b_2 onErrorAction;

	public ResultCallbackObserver(BidSuccessHandler parent, BidFailureHandler failureHandler) {
		this.parent = parent;
		this.failureHandler = failureHandler;
		this.onCompleteAction = hk.a_2.b;
		this.onErrorAction = hk.a_2.c;
	}

	@Override
	public void a(ek.b_2 d) {
		// Only the first upstream is accepted; setOnce rejects any later one.
		if (gk.b_2.setOnce(this, d)) {
			try {
				onErrorAction.getClass();
			} catch (Throwable ex) {
				AdLogger.rethrowIfFatal(ex);
				d.dispose();
				onError(ex);
			}
		}
	}

	@Override
	public void b(T value) {
		// Values after disposal are dropped, and a null callback drops the value too.
		ek.b_2 d = get();
		if (d != gk.b_2.DISPOSED) {
			try {
				BidResponseCallback observer = parent.callback;
				if (null != observer) {
					observer.onSuccess(value);
				}


			} catch (Throwable ex) {
				// A throwing success callback disposes the upstream and sends the exception
				// through onError.
				AdLogger.rethrowIfFatal(ex);
				get().dispose();
				onError(ex);
			}
		}
	}

	@Override
	public void dispose() {
		gk.b_2.dispose(this);
	}

	@Override
	public void onComplete() {
		// Completion only marks the observer done; no callback runs, and a later onError takes the
		// already-terminated path.
		ek.b_2 d = get();
		gk.b_2 disposed = gk.b_2.DISPOSED;
		if (d != disposed) {
			lazySet(disposed);
			try {
				onCompleteAction.getClass();
			} catch (Throwable ex) {
				AdLogger.rethrowIfFatal(ex);
				pk.a_2.b(ex);
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		ek.b_2 d = get();
		gk.b_2 disposed = gk.b_2.DISPOSED;
		// Errors after termination skip the failure callback.
		if (d == disposed) {
			pk.a_2.b(e);
			return;
		}
		lazySet(disposed);
		try {
			failureHandler.getClass();

			BidResponseCallback observer = failureHandler.callback;
			// The exception goes to BidErrorHandler first; the failure callback itself receives
			// none.
			BidErrorHandler.handle(e);
			observer.onFailure();


		} catch (Throwable ex) {
			// If failure handling throws, the original and the new exception are both passed into
			// fk.a_2.
			AdLogger.rethrowIfFatal(ex);
			pk.a_2.b(new fk.a_2(e, ex));
		}
	}
}
