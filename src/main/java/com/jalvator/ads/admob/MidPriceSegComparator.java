package com.jalvator.ads.admob;

import java.util.Comparator;

/**
 * Orders floor prices from the highest down, so the best price that still fills is found first.
 */
public final class MidPriceSegComparator implements Comparator<Double> {
    @Override
    public int compare(Double a, Double b) {
        return Double.compare(b, a);
    }
}
