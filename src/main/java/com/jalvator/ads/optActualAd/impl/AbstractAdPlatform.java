/*
 * Runs an ad platform's SDK setup once and passes the outcome to every caller waiting on it. init
 * answers at once on SUCCEED. Otherwise it queues the callback and, unless a setup is already
 * under way, calls the subclass's initPlatform with a wrapper that routes the result to
 * notifyListener, which sets the final status and drains the queue.
 */
package com.jalvator.ads.optActualAd.impl;

import androidx.annotation.NonNull;

import java.util.concurrent.ConcurrentLinkedQueue;

import adcallback.InitCallback;
import adcallback.InitError;

public abstract class AbstractAdPlatform implements AdPlatform {
    /**
     * Volatile so a status set on the thread that runs the platform's callback is seen by init and
     * isInitSucceed on other threads.
     */
    protected volatile InitStatus initStatus = InitStatus.NONE;

    public enum InitStatus {
        NONE, INITIALIZING, SUCCEED, FAILED
    }

    protected final ConcurrentLinkedQueue<InitCallback> initListeners = new ConcurrentLinkedQueue<>();

    /**
     * Status is set before the queue drains, so a listener that checks isInitSucceed sees the
     * outcome; poll removes each listener, so each one hears only once.
     */
    private void notifyListener(boolean isSucceed, InitError error) {
        if (isSucceed) {
            initStatus = InitStatus.SUCCEED;
        }else {
            initStatus = InitStatus.FAILED;
        }

        InitError err = error != null ? error : new InitError("");

        InitCallback init;
        while ((init = initListeners.poll()) != null) {
            if (isSucceed) {
                init.onInitSuccess(getAdPlatformId());
            }else {
                init.onInitFailure(getAdPlatformId(), err);
            }
        }
    }

    @Override
public void init(InitCallback callback) {
        if (isInitSucceed()) {
            if (callback != null) {
                callback.onInitSuccess(getAdPlatformId());
            }
        }else {
            if (callback != null) {
                initListeners.add(callback);
            }
            // From NONE or FAILED a new attempt starts; while INITIALIZING, later callers only
            // wait in the queue.
            if (initStatus != InitStatus.INITIALIZING) {
                initStatus = InitStatus.INITIALIZING;
                try {
                    initPlatform(new InitCallback() {
                        @Override
                        public final void onInitSuccess(int networkId) {
                            notifyListener(true, null);
                        }

                        @Override
                        public final void onInitFailure(int networkId, @NonNull InitError error) {
                            notifyListener(false, error);
                        }
                    });
                } catch (Throwable throwable) {
                    // A throw from initPlatform counts as a failure for every queued callback; for
                    // example, id 3 with message x gives "3 init fail:x".
                    throwable.printStackTrace();
                    getAdPlatformId();
                    String msg = getAdPlatformId() + " init fail:" + throwable.getMessage();
                    notifyListener(false, new InitError(msg));
                }
            }
        }
    }

    public abstract void initPlatform(@NonNull InitCallback initListener);

    @Override
public boolean isInitSucceed(){
        return initStatus == InitStatus.SUCCEED;
    }

    @Override
    public void setInitSucceed(){
        this.initStatus = InitStatus.SUCCEED;
    }

}
