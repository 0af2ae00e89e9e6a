/*
 * Observer wrapper that adds each upstream Disposable to the bid handler owner's disposables
 * before passing itself downstream. That lets the owner cancel the subscription. dispose,
 * onComplete and onError each swap upstream to DISPOSED, so a terminal signal passes downstream at
 * most once. An error arriving after that goes to RxJavaPlugins.
 */
package rx.observer;

import bidding.BidSubscribeHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import common.AdLogger;

public final class DisposeCallbackObserver<T> implements Observer<T>, Disposable {
	public final Observer<? super T> downstream;

	public final BidSubscribeHandler source;

	public final Action onDisposeAction;

	public Disposable upstream;

	public DisposeCallbackObserver(Observer<? super T> actual, BidSubscribeHandler source, Action onDispose) {
		this.downstream = actual;
		this.source = source;
		this.onDisposeAction = onDispose;

	}

	@Override
	public void onSubscribe(Disposable d) {
		Observer<? super T> downstream = this.downstream;

		// If registration throws, the new upstream is disposed and marked, the error goes to
		// EmptyDisposable.error, and downstream never gets this observer.
		try {
			this.source.owner.disposables.add(d);
		} catch (Throwable ex) {
			AdLogger.rethrowIfFatal(ex);

			d.dispose();

			upstream = DisposableHelper.DISPOSED;

			EmptyDisposable.error(ex, downstream);
			return;
		}

		// validate refuses a second onSubscribe: it disposes the new Disposable and reports a
		// protocol error.
		if (DisposableHelper.validate(upstream, d)) {
			this.upstream = d;

			downstream.onSubscribe(this);
		}
	}

	@Override
	public void onNext(T value) {
		// Values pass straight through, with no check of the disposed state.
		this.downstream.onNext(value);
	}

	@Override
	public void dispose() {
		Disposable d = this.upstream;
		DisposableHelper disposed = DisposableHelper.DISPOSED;
		// Only the first call disposes upstream; later calls see DISPOSED and return.
		if (d != disposed) {
			this.upstream = disposed;

			try {
				onDisposeAction.getClass();
			} catch (Throwable ex) {
				AdLogger.rethrowIfFatal(ex);

				RxJavaPlugins.onError(ex);
			}
			d.dispose();
		}
	}

	@Override
	public boolean isDisposed() {
		// Needs onSubscribe first, since upstream is null until then.
		return upstream.isDisposed();
	}

	@Override
	public void onComplete() {
		Disposable d = this.upstream;
		DisposableHelper disposed = DisposableHelper.DISPOSED;
		if (d != disposed) {
			this.upstream = disposed;

			this.downstream.onComplete();
		}
	}

	@Override
	public void onError(Throwable e) {
		Disposable d = this.upstream;
		DisposableHelper disposed = DisposableHelper.DISPOSED;
		if (d != disposed) {
			this.upstream = disposed;

			this.downstream.onError(e);
		} else {
			RxJavaPlugins.onError(e);
		}
	}
}
