/*
 * Runnable that stores an int and a long when built and, each time it runs, passes them to
 * callback.b in (int, long) order; the final fields make every run repeat the same call.
 */
package adapters;

import com.maticoo.sdk.video.exo.video.w_2;

public final class IntLongCallbackTask implements Runnable {
    public final int index;
    public final w_2 callback;
    public final long position;

    public IntLongCallbackTask(int index, long position, w_2 callback) {
        this.callback = callback;
        this.index = index;
        this.position = position;
    }

    @Override
    public final void run() {
        int index = this.index;
        long position = this.position;
        callback.b(index, position);
    }
}
