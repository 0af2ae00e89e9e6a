/*
 * Orders ads by weighted eCPM from highest to lowest, weighing a null ad as 0 and returning 0 for
 * equal weights, with no platform special case.
 */
package ad.control;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import java.util.Comparator;

public final class WeightEcpmComparator implements Comparator<OptAdInfoInner> {
    @Override
    public final int compare(OptAdInfoInner optAdInfoInner, OptAdInfoInner optAdInfoInner2) {
        double weightEcpm = optAdInfoInner != null ? optAdInfoInner.getWeightEcpm() : 0.0d;
        double weightEcpm2 = optAdInfoInner2 != null ? optAdInfoInner2.getWeightEcpm() : 0.0d;
        if (weightEcpm2 - weightEcpm > 0.0d) {
            return 1;
        }
        return weightEcpm2 - weightEcpm < 0.0d ? -1 : 0;
    }
}
