package com.jalvator.ads.admob;

import androidx.annotation.Keep;

/**
 * Requests and fills of an AdMob unit at one floor price. The price may be raised after 5 requests
 * filled at 70% or more; a higher price may be taken while it has not been tried 5 times or fills
 * at 30% or more.
 */
@Keep
public class AdmobFillRatePriceBean {
    private final double priceSeg;
    private int requestCount;
    private int successCount;

    public AdmobFillRatePriceBean(double priceSeg) {
        this.priceSeg = priceSeg;
    }

    public double getPriceSeg() {
        return priceSeg;
    }

    public void onSuccess() {
        requestCount++;
        successCount++;
    }

    public void onFailed() {
        requestCount++;
    }

    public double getFillRate() {
        return requestCount == 0 ? 0 : (double) successCount / requestCount;
    }

    public boolean canUp() {
        return requestCount >= 5 && getFillRate() >= 0.7;
    }

    public boolean canUpToThisPriceSeg() {
        return requestCount < 5 || getFillRate() >= 0.3;
    }
}
