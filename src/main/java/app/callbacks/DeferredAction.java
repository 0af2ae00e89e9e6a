/*
 * A Kotlin Function0 that runs one of two deferred actions chosen by kind, with target and
 * argument as its inputs. Kind 0 shows a day plan in PlanDetailActivity; any other kind removes
 * the scroll listener stored under a key in AdViewRegistry.shownRecords and detaches it from a
 * NativeAdContainer's ViewTreeObserver.
 */
package app.callbacks;

import android.view.ViewTreeObserver;

import com.dravelin.bibledailyverse.module.ad.NativeAdContainer;
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity;

import ad.AdViewRegistry;

import app.plan.res.DayPlan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    /**
     * Picks the branch in invoke and fixes the types: kind 0 needs a PlanDetailActivity target and
     * a DayPlan argument, any other kind a String key and a NativeAdContainer; a mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Object result;
        Object payload = this.argument;
        Object receiver = this.target;

        switch (kind) {
            case 0: {
                PlanDetailActivity activity = (PlanDetailActivity) receiver;
                int unused = PlanDetailActivity.DEFAULT_MODE;
                activity.showDayPlan((DayPlan) payload, true, true);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                // Detach the scroll listener registered for this key, if any
                String key = (String) receiver;
                ViewTreeObserver.OnScrollChangedListener listener =
                        (ViewTreeObserver.OnScrollChangedListener) AdViewRegistry.shownRecords.remove(key);
                if (listener != null) {
                    NativeAdContainer container = (NativeAdContainer) payload;
                    ViewTreeObserver observer = container.getViewTreeObserver();
                    observer.removeOnScrollChangedListener(listener);
                    result = Unit.INSTANCE;
                } else {
                    // null instead of Unit when no listener was registered for the key.
                    result = null;
                }
                break;
            }
        }

        return result;
    }
}
