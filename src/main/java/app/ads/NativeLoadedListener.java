/*
 * Handles each native ad loaded for an AdRegistry. The first ad becomes the registry's nativeAd,
 * and later ones are queued with a fresh UUID. Every ad gets a NativePaidListener carrying price,
 * and a positive price is reported and saved as loadedEcpm. The ad source is then read from the
 * main ad's response. A known platform code may raise the registry's eCPM and sends a platform
 * loaded notice. An unknown source, a missing adapter response or any exception falls back to
 * AdRegistry.reportLoaded with both prices.
 */
package app.ads;

import admob.AdRegistry;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import java.util.UUID;

import report.AdEcpmReporter;

public final class NativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdRegistry.LoadCallback holder;
    /**
     * The bar a positive price must beat when no AdMob eCPM is cached for the unit. It is also
     * passed to reportLoaded.
     */
    public final double fallbackPrice;
    /**
     * The price attached at load. It is reported as eCPM, stored as loadedEcpm and handed to the
     * paid listener of every ad loaded here.
     */
    public final double price;

    public NativeLoadedListener(AdRegistry.LoadCallback holder, double price, double price2) {

        this.holder = holder;
        this.price = price;
        this.fallbackPrice = price2;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdRegistry adRegistry = holder.outer;
        // nativeAds and adIds grow in step, one random UUID per extra ad, while nativeAd keeps the
        // first ad.
        if (adRegistry.nativeAd == null) {
            adRegistry.nativeAd = nativeAd;
        } else {
            adRegistry.nativeAds.add(nativeAd);
            adRegistry.adIds.add(UUID.randomUUID());
        }
        nativeAd.setOnPaidEventListener(new NativePaidListener(holder, price));
        if (price > 0) {
            AdEcpmReporter.getInstance().reportEcpm(price, adRegistry.adUnitId);
            adRegistry.loadedEcpm = price;
        }
        try {
            // This reads adRegistry.nativeAd, the first ad, not necessarily the one just loaded,
            // so later ads take their source from the first ad's response.
            AdapterResponseInfo loadedAdapterResponseInfo = adRegistry.nativeAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {
                adRegistry.adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                loadedAdapterResponseInfo.getAdSourceInstanceId();
                int platformCode = AdHelper.platformCode(adRegistry.adSourceId);
                if (platformCode > -1) {
                    // With price 2.0 and cached eCPM 1.5, updateEcpm(2.0) is called. With nothing
                    // cached and fallbackPrice 2.5, it is not. Either way the platform loaded
                    // notice follows.
                    if (price > 1E-12) {
                        // Compare against the cached AdMob eCPM, or the fallback price when none is cached
                        String adConfigKey = adRegistry.adUnitId + "_" + String.valueOf(4);
                        double mediationEcpm = AdmobEcpmUtil.getInstance().getEcpm(adConfigKey);
                        if (mediationEcpm > 1E-12) {
                            if (price > mediationEcpm) {
                                adRegistry.updateEcpm(price);
                            }
                        } else {
                            if (price > fallbackPrice) {
                                adRegistry.updateEcpm(price);
                            }
                        }
                    }
                    adRegistry.notifyPlatformLoaded(platformCode);
                } else {
                    AdRegistry.reportLoaded(adRegistry, price, fallbackPrice);
                }
            } else {
                AdRegistry.reportLoaded(adRegistry, price, fallbackPrice);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AdRegistry.reportLoaded(adRegistry, price, fallbackPrice);
        }
    }
}
