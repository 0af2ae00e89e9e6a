/*
 * Records, for one ad id, how requests fare at each price segment and picks prices from those
 * records. onRequestSuccess, onRequestFailed and onPaidSuccess round the price to a segment and
 * update that segment's bean, creating it if needed; onResetPrice replaces a segment's bean with a
 * fresh one. getHighPriceSeg and getMidPriceSeg sort the segments with their comparators and
 * return the first one whose fill rate qualifies. When none qualifies, or the map is empty, both
 * return 0.01.
 */
package com.jalvator.ads.admob;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds per-ad-id fill statistics with one AdmobFillRatePriceBean per segment, keyed by
 * Math.round(price * 100) / 100.0. No method is synchronized.
 */
@Keep
public class AdmobFillRateInstance {

    private String adId;
    private Map<Double, AdmobFillRatePriceBean> fillRatePriceBeanMap = new HashMap<>();

    public AdmobFillRateInstance(String adId) {
        this.adId = adId;
    }

    /**
     * Takes the first segment, in HighPriceSegComparator order, whose fill rate is at least 0.3.
     * If its bean allows a step up, the next segment from getUpPriceSeg is returned when it has no
     * record yet, or when its bean allows moving to it; otherwise the current key is kept. For
     * example, key 10 has a 0.5 fill rate and allows a step up, and there is no entry for 12
     * (getUpPriceSeg(10) is 12), so this returns 12.
     */
    public double getHighPriceSeg() {
        if (fillRatePriceBeanMap == null) {
            fillRatePriceBeanMap = new HashMap<>();
        }

        // The keys are copied into a list because a HashMap key set has no order and cannot be
        // sorted in place.
        List<Double> keys = new ArrayList<>(fillRatePriceBeanMap.keySet());
        Collections.sort(keys, new HighPriceSegComparator());
        for (double key : keys) {
            if (fillRatePriceBeanMap.containsKey(key)) {
                AdmobFillRatePriceBean admobFillRatePriceBean = fillRatePriceBeanMap.get(key);
                if (admobFillRatePriceBean != null && admobFillRatePriceBean.getFillRate() >= 0.3) {
                    if (admobFillRatePriceBean.canUp()) {
                        double upPriceSeg = getUpPriceSeg(key);
                        if (fillRatePriceBeanMap.containsKey(upPriceSeg)) {
                            AdmobFillRatePriceBean bean = fillRatePriceBeanMap.get(upPriceSeg);
                            if (bean != null && bean.canUpToThisPriceSeg()) {
                                return upPriceSeg;
                            } else {
                                return key;
                            }
                        }
                        return upPriceSeg;
                    }
                    return key;
                }
            }
        }
        return 0.01;
    }


    /**
     * Returns the first segment, in MidPriceSegComparator order, whose fill rate is at least
     * minRate; with minRate 0 any segment whose bean is non-null qualifies.
     */
    public double getMidPriceSeg(double minRate) {
        if (fillRatePriceBeanMap == null) {
            fillRatePriceBeanMap = new HashMap<>();
        }

        List<Double> keys = new ArrayList<>(fillRatePriceBeanMap.keySet());
        Collections.sort(keys, new MidPriceSegComparator());
        for (double key : keys) {
            if (fillRatePriceBeanMap.containsKey(key)) {
                AdmobFillRatePriceBean admobFillRatePriceBean = fillRatePriceBeanMap.get(key);
                if (admobFillRatePriceBean != null && admobFillRatePriceBean.getFillRate() >= minRate) {
                    return key;
                }
            }
        }
        return 0.01;
    }

    /**
     * Returns the next multiple of a step strictly above a non-negative price. The step is 10 when
     * Math.round(price * 100) / 100.0 is at least 80; otherwise 5 from 40, 4 from 24, 3 from 9, 1 from 5, and 0.5
     * below that. For example, 50 gives 55, 30 gives 32, 10 gives 12, 6.2 gives 7, 2.3 gives 2.5
     * and 0 gives 0.5.
     */
    public double getUpPriceSeg(double price) {
        double ceil;
        double fl = Math.round(price * 100) / 100.0;
        // Only this first test uses the rounded value; for example, 79.996 rounds to 80.0 and
        // takes the step-10 branch, where (int)(89.996 / 10) * 10 gives 80.
        if (fl >= 80) {
            ceil = ((int) ((price + 10f) / 10f)) * 10;
        } else if (price >= 40) {
            ceil = ((int) ((price + 5f) / 5f)) * 5;
        } else if (price >= 24) {
            ceil = ((int) ((price + 4f) / 4f)) * 4;
        } else if (price >= 9) {
            ceil = ((int) ((price + 3f) / 3f)) * 3;
        } else if (price >= 5) {
            // From 5 up to below 9, the step is 1, so 5 gives 6 and 8.5 gives 9.
            ceil = ((int) (price + 1f));
        } else {
            // For example, 4.9 gives (int)(5.4 / 0.5) = 10, and 10 * 0.5 = 5.0.
            ceil = ((int) ((price + 0.5f) / 0.5f)) * 0.5;
        }
        // Reached only for negative prices; for example, -1 gives (int)(-1.0) * 0.5 = -0.5, which
        // is replaced by 0.01.
        if (ceil < 0.01) {
            return 0.01;
        }
        return ceil;
    }

    /**
     * True once any segment has been recorded, and false again after clearPrice.
     */
    public boolean hasPrice() {
        return fillRatePriceBeanMap != null && !fillRatePriceBeanMap.isEmpty();
    }

    /**
     * Unlike onRequestSuccess, this drops the segment's earlier counts: a new bean that has
     * recorded a single success replaces it. Other segments are kept.
     */
    public void onResetPrice(double price) {
        if (fillRatePriceBeanMap == null) {
            fillRatePriceBeanMap = new HashMap<>();
        }
        // Rounding to cents turns every price into one fixed Double key, so later lookups find it;
        // for example, 1.237 becomes 124 cents, which is the key 1.24.
        double priceSeg = Math.round(price * 100) / 100.0;
        if (fillRatePriceBeanMap.containsKey(priceSeg)) {
            fillRatePriceBeanMap.remove(priceSeg);
        }
        AdmobFillRatePriceBean admobFillRatePriceBean = new AdmobFillRatePriceBean(priceSeg);
        fillRatePriceBeanMap.put(priceSeg, admobFillRatePriceBean);
        admobFillRatePriceBean.onSuccess();
    }

    /**
     * Gets or creates the bean for the rounded segment, then records one success on it.
     */
    public void onRequestSuccess(double price) {
        if (fillRatePriceBeanMap == null) {
            fillRatePriceBeanMap = new HashMap<>();
        }
        double priceSeg = Math.round(price * 100) / 100.0;

        AdmobFillRatePriceBean admobFillRatePriceBean;
        if (fillRatePriceBeanMap.containsKey(priceSeg)) {
            admobFillRatePriceBean = fillRatePriceBeanMap.get(priceSeg);
        } else {
            admobFillRatePriceBean = new AdmobFillRatePriceBean(priceSeg);
            fillRatePriceBeanMap.put(priceSeg, admobFillRatePriceBean);
        }
        if (admobFillRatePriceBean != null) {
            admobFillRatePriceBean.onSuccess();
        }

    }

    /**
     * Gets or creates the segment's bean in the same way as onRequestSuccess, then records a
     * failure on it.
     */
    public void onRequestFailed(double price) {
        if (fillRatePriceBeanMap == null) {
            fillRatePriceBeanMap = new HashMap<>();
        }
        double priceSeg = Math.round(price * 100) / 100.0;
        AdmobFillRatePriceBean admobFillRatePriceBean;
        if (fillRatePriceBeanMap.containsKey(priceSeg)) {
            admobFillRatePriceBean = fillRatePriceBeanMap.get(priceSeg);
        } else {
            admobFillRatePriceBean = new AdmobFillRatePriceBean(priceSeg);
            fillRatePriceBeanMap.put(priceSeg, admobFillRatePriceBean);
        }
        if (admobFillRatePriceBean != null) {
            admobFillRatePriceBean.onFailed();
        }
    }

    /**
     * Records a success exactly as onRequestSuccess does, so a request success followed by a paid
     * success at the same price counts as two successes.
     */
    public void onPaidSuccess(double price) {
        if (fillRatePriceBeanMap == null) {
            fillRatePriceBeanMap = new HashMap<>();
        }
        double priceSeg = Math.round(price * 100) / 100.0;
        AdmobFillRatePriceBean admobFillRatePriceBean;
        if (fillRatePriceBeanMap.containsKey(priceSeg)) {
            admobFillRatePriceBean = fillRatePriceBeanMap.get(priceSeg);
        } else {
            admobFillRatePriceBean = new AdmobFillRatePriceBean(priceSeg);
            fillRatePriceBeanMap.put(priceSeg, admobFillRatePriceBean);
        }
        if (admobFillRatePriceBean != null) {
            admobFillRatePriceBean.onSuccess();
        }
    }

    /**
     * After this, hasPrice is false and both segment getters return 0.01 until new results are
     * recorded.
     */
    public void clearPrice(){
        if (fillRatePriceBeanMap != null){
            fillRatePriceBeanMap.clear();
        }
    }

}
