package app.playback;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {

    public final CueStartComparator function;

    public FunctionComparator(CueStartComparator cueStartComparator) {
        this.function = cueStartComparator;
    }

    @Override
    public final int compare(Object o, Object o2) {
        // The delegate's result must be a Number. Its int value becomes the comparison result.
        return ((Number) function.invoke(o, o2)).intValue();
    }

}
