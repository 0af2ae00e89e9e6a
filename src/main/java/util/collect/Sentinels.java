package util.collect;

import io.reactivex.internal.util.ExceptionHelper;

/** The marker ErrorCollector holds once terminated: RxJava's own terminal throwable. */
final class Sentinels {
    static final Throwable TERMINATED = ExceptionHelper.TERMINATED;

    private Sentinels() {
    }
}
