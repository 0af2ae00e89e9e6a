/*
 * Terminal observer for a bid request. Its AtomicReference holds the upstream Disposable, set once
 * in onSubscribe. Each onNext value goes to the success handler's callback when that is non-null.
 * onError passes the error to BidErrorHandler.handle and calls onFailure on the failure handler's
 * callback, while onComplete only marks the observer disposed. Both terminal events swap in
 * DISPOSED first, so a later error goes to RxJavaPlugins.
 */
package rx.observer;

import bidding.BidErrorHandler;
import bidding.BidFailureHandler;
import bidding.BidResponseCallback;
import bidding.BidSuccessHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import common.AdLogger;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultCallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable  {


	public final BidSuccessHandler parent;
	public final BidFailureHandler failureHandler;
	public final Action onCompleteAction;
	public final Consumer<? super Disposable> onErrorAction;

	public ResultCallbackObserver(BidSuccessHandler parent, BidFailureHandler failureHandler) {
		this.parent = parent;
		this.failureHandler = failureHandler;
		this.onCompleteAction = Functions.EMPTY_ACTION;
		this.onErrorAction = Functions.emptyConsumer();
	}

	@Override
	public void onSubscribe(Disposable d) {
		// setOnce refuses a second Disposable: it disposes it, reports an error and returns false.
		if (DisposableHelper.setOnce(this, d)) {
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
	public void onNext(T value) {
		Disposable d = get();
		if (d != DisposableHelper.DISPOSED) {
			try {
				BidResponseCallback observer = parent.callback;
				// A null callback drops the value silently.
				if (null != observer) {
					observer.onSuccess(value);
				}


			} catch (Throwable ex) {
				// A throw from the callback disposes upstream and becomes onError, so onFailure
				// runs after a failed onSuccess.
				AdLogger.rethrowIfFatal(ex);
				get().dispose();
				onError(ex);
			}
		}
	}

	@Override
	public void dispose() {
		DisposableHelper.dispose(this);
	}

	@Override
	public boolean isDisposed() {
		return get() == DisposableHelper.DISPOSED;
	}

	@Override
	public void onComplete() {
		Disposable d = get();
		DisposableHelper disposed = DisposableHelper.DISPOSED;
		if (d != disposed) {
			lazySet(disposed);
			try {
				onCompleteAction.getClass();
			} catch (Throwable ex) {
				AdLogger.rethrowIfFatal(ex);
				RxJavaPlugins.onError(ex);
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		Disposable d = get();
		DisposableHelper disposed = DisposableHelper.DISPOSED;
		if (d == disposed) {
			RxJavaPlugins.onError(e);
			return;
		}
		// Set before handling, so a re-entrant onError from the handler goes to RxJavaPlugins
		// instead of calling onFailure twice.
		lazySet(disposed);
		try {
			failureHandler.getClass();

			// A null callback makes onFailure throw NullPointerException, which lands in the
			// CompositeException below.
			BidResponseCallback observer = failureHandler.callback;
			BidErrorHandler.handle(e);
			observer.onFailure();


		} catch (Throwable ex) {
			// If failure handling throws, the original and the new exception are both passed into
			// a CompositeException.
			AdLogger.rethrowIfFatal(ex);
			RxJavaPlugins.onError(new CompositeException(e, ex));
		}
	}
}
