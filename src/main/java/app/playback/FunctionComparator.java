/*
 * Adapts a CueStartComparator to java.util.Comparator: compare casts both arguments to
 * WebvttCueInfo, passes them to invoke, and unboxes the returned Number to an int.
 */
package app.playback;

import androidx.media3.extractor.text.webvtt.WebvttCueInfo;
import java.util.Comparator;

public final class FunctionComparator implements Comparator {

    public final CueStartComparator function;

    public FunctionComparator(CueStartComparator cueStartComparator) {
        this.function = cueStartComparator;
    }

    @Override
    public final int compare(Object o, Object o2) {
        return ((Number) function.invoke((WebvttCueInfo) o, (WebvttCueInfo) o2)).intValue();
    }

}
