/*
 * Kotlin two-argument callback that stores its second argument, an Integer, into a shared IntRef
 * so the caller can read it afterwards.
 */
package app.alarm;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressSetter implements Function2 {
    public final Ref.IntRef target;

    public ProgressSetter(Ref.IntRef weekData) {
        this.target = weekData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; a null or non-Integer second argument throws on the cast
        // or unboxing.
        this.target.element = ((Integer) obj2).intValue();
        return Unit.INSTANCE;
    }
}
