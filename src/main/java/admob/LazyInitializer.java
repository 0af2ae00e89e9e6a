/*
 * Loads and shows one AdMob interstitial per adapter and turns AdMob's callbacks into the base
 * adapter's report calls. setParams chooses the ad unit and posts a LoadTask to the main looper;
 * the task parses the floor and server prices and starts the load. The nested LoadCallback keeps
 * the ad, attaches the paid and full-screen callbacks, and reports either a sub-platform display
 * or a plain load. showAd needs an earlier successful load, and loadAd clears the ad.
 * isSupportCache closes the AdMob ad activity when it sits on top.
 */
package admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.RewardedVideoAdapter;

import java.util.Map;

import ads.param.AdPaidInfo;
import app.ads.ActivityUtil;
import app.ads.AdHelper;
import app.ads.InterstitialFullScreenCallback;
import app.ads.InterstitialPaidListener;
import app.bidding.BidResult;
import lifecycle.ActivityStack;
import report.AdEcpmReporter;
import sdk.core.SdkCore;

/**
 * AdMob interstitial adapter: one InterstitialAd per instance. The public fields are written by
 * LoadTask.LoadCallback, InterstitialFullScreenCallback and InterstitialPaidListener.
 */
public final class LazyInitializer extends RewardedVideoAdapter<InterstitialAd> {
    public final String tag = LazyInitializer.class.getSimpleName();
    public InterstitialAd ad;
    public String adUnitId = "";
    /**
     * Every load is posted through this main-looper handler, so it runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Written on load and refreshed in showAd from the ad's response info.
     */
    public String adSourceId = "";
    public int clickCount;
    // -1.0 until a load with a positive floor stores it.
    public double loadedEcpm = -1.0;

    public LazyInitializer(AdEventListener adEventListener) {
        super(adEventListener);
    }

    /**
     * Reports the floor as the price when it beats the cached AdMob eCPM (or the server eCPM when
     * none is cached), then reports the load.
     */
    public static void checkEcpmAndNotify(LazyInitializer adapter, double floorEcpm, double serverEcpm) {
        AdHelper.reportFloorPrice(adapter, adapter.adUnitId, floorEcpm, serverEcpm);
        adapter.reportLoaded();
    }

    @Override
    public void setParams(String placementId, Map<String, Object> extra) {
        // in test mode the public sample unit id replaces the placement
        if (app.support.AdHelper.isTestModeAdnId(platformId)) {
            this.adUnitId = "ca-app-pub-3940256099942544/1033173712";
        } else {
            this.adUnitId = placementId;
        }
        // The task reads adUnitId when it runs, so a second setParams before then makes both loads
        // use the later unit id.
        handler.post(new LoadTask(extra));
    }

    /**
     * AdMob takes no bid payload here (getBidConfig is null), so nothing is loaded.
     */
    @Override
    public void fillAd(String placementId, BidResult bidResult) {
    }

    /**
     * Only drops the loaded ad; ActualAdInterstitial.destroy calls it.
     */
    @Override
    public void loadAd() {
        // Afterwards showAd returns false until another load succeeds.
        if (ad != null) {
            ad = null;
        }
    }

    // Finishes the AdMob ad activity if it is on top.
    @Override
    public boolean isSupportCache() {
        // The top activity is taken from ActivityStack; with no tracked activity the method
        // returns false.
        Activity activity = ActivityStack.Holder.INSTANCE.getTopActivity();
        // Only an AdMob ad activity that is not already finishing is finished, and only then is
        // true returned.
        if (activity != null && ActivityUtil.matchesActivity(activity, "com.google.android.gms.ads.AdActivity") && !activity.isFinishing()) {
            activity.finish();
            return true;
        }
        return false;
    }

    @Override
    public boolean showAd(Activity activity) {
        // Without a loaded ad or an activity there is nothing to show, so false is returned.
        if (ad == null || activity == null) {
            return false;
        }
        // The response info and the current id both go in, refreshing adSourceId before the ad is
        // shown.
        this.adSourceId = AdHelper.loadedAdSourceId(ad.getResponseInfo(), adSourceId);
        ad.show(activity);
        return true;
    }

    /**
     * Public entry points, each forwarding to one base-class report with a fixed mapping, such as
     * notifyShown to reportRewarded and notifyPlatformShown to reportProgress.
     */
    public void notifyClosed() {
        reportClosed();
    }

    public void notifyShowFailed(int event, int code, String message) {
        reportEvent(event, code, message);
    }

    public void notifyShown() {
        reportRewarded();
    }

    public void notifyPlatformShown(int platformCode) {
        reportProgress(platformCode);
    }

    public void notifyClicked() {
        reportClick();
    }

    public void notifyPlatformClicked(int platformCode) {
        reportErrorCode(platformCode);
    }

    public void notifyPaid(AdPaidInfo info) {
        reportShow(info);
    }

    public void recordPaid(AdPaidInfo info) {
        reportRequest(info);
    }

    /**
     * Loads one interstitial on the main looper with the floor of the params.
     */
    public final class LoadTask implements Runnable {
        public final LazyInitializer outer = LazyInitializer.this;
        public final Map<String, Object> params;

        public LoadTask(Map<String, Object> params) {
            this.params = params;
        }

        @Override
        public void run() {
            // The floor arrives in hundredths ("250" is 2.5); -1 marks no price.
            double floorEcpm = -1.0;
            double serverEcpm = -1.0;
            String floor = "";
            // With null params nothing is parsed and the load goes out with an empty floor and
            // both prices at -1.
            if (params != null) {
                try {
                    // A value that is not a String throws here; floor stays empty and both prices
                    // stay -1.
                    floor = (String) params.get("arg_cpm_for_floor");
                    if (!TextUtils.isEmpty(floor)) {
                        floorEcpm = Double.parseDouble(floor) / 100.0;
                    }
                    // Read after the floor: a floor that cannot be parsed leaves this at -1 too,
                    // and a missing value fails the unboxing while keeping the floor already
                    // parsed, so "300" alone gives 3.0 and -1.
                    serverEcpm = (Double) params.get("arg_cpm_for_server");
                } catch (Exception ignored) {
                }
            }
            // The request is built from the raw floor string; the parsed prices travel in the
            // callback.
            InterstitialAd.load(SdkCore.getInstance().getAppContext(), adUnitId,
                    AdHelper.buildRequest(floor).build(), new LoadCallback(floorEcpm, serverEcpm));
        }

        public final class LoadCallback extends InterstitialAdLoadCallback {
            public final LoadTask parent = LoadTask.this;
            public final double floorEcpm;
            public final double serverEcpm;

            public LoadCallback(double floorEcpm, double serverEcpm) {
                this.floorEcpm = floorEcpm;
                this.serverEcpm = serverEcpm;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Kept before any reporting, so a throw below still leaves a showable ad.
                ad = interstitialAd;
                // Both callbacks receive this load callback; the paid listener also gets the
                // floor.
                interstitialAd.setOnPaidEventListener(new InterstitialPaidListener(this, floorEcpm));
                interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
                // A positive floor is recorded both with the eCPM reporter and in loadedEcpm;
                // otherwise loadedEcpm stays -1.
                if (floorEcpm > 0) {
                    AdEcpmReporter.getInstance().reportLoadSuccessEcpm(floorEcpm, adUnitId);
                    loadedEcpm = floorEcpm;
                }
                // Any exception here ends in the catch, which still reports the price and the
                // load.
                try {
                    AdapterResponseInfo adapterResponseInfo = interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo();
                    if (adapterResponseInfo != null) {
                        adSourceId = adapterResponseInfo.getAdSourceId();
                        int platformCode = AdHelper.platformCode(adSourceId);
                        // A mapped ad source reports through the sub-platform path.
                        if (platformCode > -1) {
                            AdHelper.reportFloorPrice(LazyInitializer.this, adUnitId, floorEcpm, serverEcpm);
                            reportDisplayed(platformCode);
                            // The mapped path skips reportLoaded and uses reportDisplayed with the
                            // platform code instead.
                            return;
                        }
                    }
                    // Used when the source is unmapped or AdMob names no loaded adapter.
                    checkEcpmAndNotify(LazyInitializer.this, floorEcpm, serverEcpm);
                } catch (Exception e) {
                    e.printStackTrace();
                    checkEcpmAndNotify(LazyInitializer.this, floorEcpm, serverEcpm);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load with a positive floor is also recorded with the eCPM reporter
                // before the failure is reported.
                if (floorEcpm > 0) {
                    AdEcpmReporter.getInstance().reportLoadFailEcpm(floorEcpm, adUnitId);
                }
                // Every failure reports event -1001 with AdMob's error code and the error's text.
                reportFailed(-1001, loadAdError.getCode(), "AdMob no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
            }
        }
    }
}
