/*
 * Wraps a deferred action as a Kotlin no-argument function so it can be handed on as a callback,
 * with the int fixed at construction choosing the action when invoke runs. Flag kinds mark one
 * load flag and then let AdManager.checkBothLoaded look at both flags. Other kinds ask a
 * TodayFragment for notification permission.
 */
package ad;

import com.dravelin.bibledailyverse.bible.home.TodayFragment;
import com.dravelin.bibledailyverse.module.ad.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ref.Flag;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;
    public final Object first;

    /**
     * Arguments are stored untyped and cast only inside invoke, so a wrong type shows up there as
     * a ClassCastException rather than here.
     */
    public ActionRunner(int type, Object dispatcher, Object context) {
        this.kind = type;
        this.target = dispatcher;
        this.first = context;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 do the same thing: set target and pass (first, target), so target goes
        // second. Any other kind needs a TodayFragment target and a (Boolean) -> Unit callback in
        // first.
        switch (kind) {
            case 0: {
                Flag dispatcher = (Flag) target;
                dispatcher.value = true;
                AdManager.checkBothLoaded((Flag) first, dispatcher);
                return Unit.INSTANCE;
            } case 1: {
                Flag dispatcher = (Flag) target;
                dispatcher.value = true;
                AdManager.checkBothLoaded((Flag) first, dispatcher);
                return Unit.INSTANCE;
            } default: {
                TodayFragment.Companion2 companion = TodayFragment.Companion;
                TodayFragment dispatcher = (TodayFragment) target;
                Function1<Boolean, Unit> context = (Function1<Boolean, Unit>) first;
                dispatcher.requestNotificationPermission(true, context);
                return Unit.INSTANCE;
            }
        }
    }
}
