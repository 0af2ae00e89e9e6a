/*
 * Attaches a scroll listener to a native ad container and caches one ScrollListener per key in
 * AdViewRegistry.shownRecords. A later call with the same key reuses the cached listener, even if
 * its callback, container or lifecycle differ from the ones passed this time.
 */
package ad;

import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function2;

import com.dravelin.bibledailyverse.module.ad.NativeAdContainer;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollListenerRegistrar implements Function0 {
    public final Function2<Boolean, Boolean, Unit> callback;
    public final String key;
    public final NativeAdContainer container;
    public final Lifecycle lifecycle;

    public ScrollListenerRegistrar(String key, Function2<Boolean, Boolean, Unit> callback, NativeAdContainer container, Lifecycle lifecycle) {
        this.key = key;
        this.callback = callback;
        this.container = container;
        this.lifecycle = lifecycle;
    }

    @Override
    public Object invoke() {
        LinkedHashMap map = AdViewRegistry.shownRecords;
        Object listener = map.get(key);
        if (listener == null) {
            listener = new ScrollListener(callback, container, lifecycle);
            map.put(key, listener);
        }
        ViewTreeObserver.OnScrollChangedListener scrollListener = (ViewTreeObserver.OnScrollChangedListener) listener;
        // Removing the listener before adding it means that repeated invokes still leave one
        // registration of this listener on the container's view tree.
        container.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        container.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        return Unit.INSTANCE;
    }

}
