/*
 * Lazily created singleton whose constructor attaches a callback Handler to the main looper
 * without keeping the Handler. The callback consumes only messages whose what is 0, checking their
 * PendingMessage under lock, and returns false for others so the Handler's own handling runs.
 */
package app.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public final class MainThreadHandler {

    public static final class PendingMessage {

    }

    @NonNull
    public final Object lock = new Object();

    public static MainThreadHandler instance;
    public static MainThreadHandler getInstance() {
        // Created on the first call; later calls return the same instance.
        if (instance == null) {
            instance = new MainThreadHandler();
        }
        return instance;
    }


    public MainThreadHandler() {
        Looper looper = Looper.getMainLooper();
        new Handler(looper, new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                if (message.what != 0) {
                    return false;
                }
                PendingMessage pendingMessage = (PendingMessage) message.obj;
                synchronized (MainThreadHandler.this.lock) {
                    if (pendingMessage == null) {
                        pendingMessage.getClass();
                        throw null;
                    }
                }
                return true;
            }
        });

    }

}
