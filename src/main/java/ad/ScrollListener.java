package ad;

import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;

import ads.CallbackDispatcher;

import com.dravelin.bibledailyverse.module.ad.NativeAdContainer;

import java.util.LinkedHashMap;

/**
 * Reports visibility on every scroll change.
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final CallbackDispatcher callback;
    public final NativeAdContainer container;
    public final Lifecycle lifecycle;

    public ScrollListener(CallbackDispatcher callback, NativeAdContainer container, Lifecycle lifecycle) {
        this.callback = callback;
        this.container = container;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onScrollChanged() {
        LinkedHashMap map = AdViewRegistry.observers;
        Boolean visible = AdViewRegistry.isViewVisible(container, lifecycle);
        // There is no deduplication here: the callback gets the freshly computed visibility, plus
        // true, on every scroll.
        callback.invoke(visible, true);
    }
}
