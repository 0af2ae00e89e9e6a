package app.alarm;

import data.WeekData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressSetter implements Function2 {
    public final WeekData target;

    public ProgressSetter(WeekData weekData) {
        this.target = weekData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.target.value = ((Integer) obj2).intValue();
        return Unit.INSTANCE;
    }
}
