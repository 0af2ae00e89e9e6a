/*
 * On each scroll change in the container's view tree, asks AdViewRegistry.isViewVisible whether
 * the native ad container is visible under the lifecycle. It passes that answer to the callback
 * with true as the second argument.
 */
package ad;

import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.dravelin.bibledailyverse.module.ad.NativeAdContainer;

import java.util.LinkedHashMap;

/**
 * Keeps no state beyond its three references, so one instance can stay registered and serve every
 * scroll event.
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Function2<Boolean, Boolean, Unit> callback;
    public final NativeAdContainer container;
    public final Lifecycle lifecycle;

    public ScrollListener(Function2<Boolean, Boolean, Unit> callback, NativeAdContainer container, Lifecycle lifecycle) {
        this.callback = callback;
        this.container = container;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onScrollChanged() {
        LinkedHashMap map = AdViewRegistry.observers;
        Boolean visible = AdViewRegistry.isViewVisible(container, lifecycle);
        callback.invoke(visible, true);
    }
}
