/*
 * Orders ads by weighted eCPM, highest first, with a null ad weighed as 0; with reverse set, two
 * platform 4 ads compare as equal whatever their eCPM.
 */
package ad.control;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import java.util.Comparator;

public final class PriorityEcpmComparator implements Comparator<OptAdInfoInner> {
    public final boolean reverse;

    public PriorityEcpmComparator(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public final int compare(OptAdInfoInner optAdInfoInner, OptAdInfoInner optAdInfoInner2) {
        // two platform 4 ads keep their order when the flag is set
        if (this.reverse && optAdInfoInner != null && optAdInfoInner.getPlatformId() == 4 && optAdInfoInner2 != null && optAdInfoInner2.getPlatformId() == 4) {
            return 0;
        }
        // Weights of 2.5 and 4.0 give 1, so 4.0 sorts first; a NaN weight fails both tests and
        // gives 0.
        double weightEcpm = optAdInfoInner != null ? optAdInfoInner.getWeightEcpm() : 0.0d;
        double weightEcpm2 = optAdInfoInner2 != null ? optAdInfoInner2.getWeightEcpm() : 0.0d;
        if (weightEcpm2 - weightEcpm > 0.0d) {
            return 1;
        }
        return weightEcpm2 - weightEcpm < 0.0d ? -1 : 0;
    }
}
