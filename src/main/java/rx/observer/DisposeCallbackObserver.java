package rx.observer;

import bidding.BidSubscribeHandler;

import ck.i_2;

import common.AdLogger;

/**
 * Registers each upstream with the source owner's disposables before passing this observer
 * downstream, then forwards values unchanged.
 */
public final class DisposeCallbackObserver<T> implements i_2<T>, ek.b_2 {
	public final i_2<? super T> downstream;

	public final BidSubscribeHandler source;

	public final hk.a_2.a_3 onDisposeAction;

	public ek.b_2 upstream;

	public DisposeCallbackObserver(i_2<? super T> actual, BidSubscribeHandler source, hk.a_2.a_3 onDispose) {
		this.downstream = actual;
		this.source = source;
		this.onDisposeAction = onDispose;

	}

	@Override
	public void a(ek.b_2 d) {
		i_2<? super T> downstream = this.downstream;

		// If registration throws, the new upstream is disposed and marked, the error goes to
		// gk.c_2.error, and downstream never gets this observer.
		try {
			this.source.owner.disposables.a(d);
		} catch (Throwable ex) {
			AdLogger.rethrowIfFatal(ex);

			d.dispose();

			upstream = gk.b_2.DISPOSED;

			gk.c_2.error(ex, downstream);
			return;
		}

		if (gk.b_2.validate(upstream, d)) {
			this.upstream = d;

			downstream.a(this);
		}
	}

	@Override
	public void b(T value) {
		this.downstream.b(value);
	}

	@Override
	public void dispose() {
		ek.b_2 d = this.upstream;
		gk.b_2 disposed = gk.b_2.DISPOSED;
		// The first terminal call swaps in the DISPOSED marker; later dispose, onComplete or
		// onError calls see it and skip downstream.
		if (d != disposed) {
			this.upstream = disposed;

			try {
				onDisposeAction.getClass();
			} catch (Throwable ex) {
				AdLogger.rethrowIfFatal(ex);

				pk.a_2.b(ex);
			}
			d.dispose();
		}
	}

	@Override
	public void onComplete() {
		ek.b_2 d = this.upstream;
		gk.b_2 disposed = gk.b_2.DISPOSED;
		if (d != disposed) {
			this.upstream = disposed;

			this.downstream.onComplete();
		}
	}

	@Override
	public void onError(Throwable e) {
		ek.b_2 d = this.upstream;
		gk.b_2 disposed = gk.b_2.DISPOSED;
		if (d != disposed) {
			this.upstream = disposed;

			this.downstream.onError(e);
		} else {
			pk.a_2.b(e);
		}
	}
}
