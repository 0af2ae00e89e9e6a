/*
 * Runnable that stores an int and a long when built and, each time it runs, passes them to
 * callback.a in (long, int) order, although the constructor takes the int first.
 */
package adapters;

import com.maticoo.sdk.video.exo.video.w_2;

public final class LongIntCallbackTask implements Runnable {
    public final w_2 callback;
    public final long position;
    public final int index;

    public LongIntCallbackTask(int index, long position, w_2 callback) {
        this.callback = callback;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void run() {
        long position = this.position;
        int index = this.index;
        callback.a(position, index);
    }
}
