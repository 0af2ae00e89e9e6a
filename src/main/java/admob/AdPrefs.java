/*
 * Loads and shows one AdMob rewarded ad per adapter and turns AdMob's callbacks into the base
 * adapter's report calls. setParams picks the ad unit and posts a LoadTask to the main looper. Its
 * LoadCallback stores the ad, attaches the paid and full-screen callbacks, and reports either a
 * sub-platform display or a plain load. showAd works only after a successful load, and loadAd
 * drops the ad, so another setParams is needed before the next show.
 */
package admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

import java.util.Map;

import ads.param.AdPaidInfo;
import app.ads.AdHelper;
import app.ads.RewardedFullScreenCallback;
import app.ads.RewardedPaidListener;
import app.bidding.BidResult;
import report.AdEcpmReporter;
import sdk.core.SdkCore;

/**
 * AdMob rewarded adapter: one RewardedAd per instance. The public fields are written by
 * LoadTask.LoadCallback, RewardedFullScreenCallback and RewardedPaidListener.
 */
public final class AdPrefs extends SplashAdapter<RewardedAd> {
    public final String tag = AdPrefs.class.getSimpleName();
    public RewardedAd ad;
    public String adUnitId = "";
    /**
     * Loads are posted here, so they run on the main thread whatever thread setParams is called
     * from.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set when the ad loads and refreshed in showAd; reward reports carry it.
     */
    public String adSourceId = "";
    public int clickCount;
    // -1.0 until a load with a positive floor stores it.
    public double loadedEcpm = -1.0;

    public AdPrefs(AdEventListener adEventListener) {
        super(adEventListener);
    }

    /**
     * Reports the floor as the price when it beats the cached AdMob eCPM (or the server eCPM when
     * none is cached), then reports the load.
     */
    public static void checkEcpmAndNotify(AdPrefs adapter, double floorEcpm, double serverEcpm) {
        AdHelper.reportFloorPrice(adapter, adapter.adUnitId, floorEcpm, serverEcpm);
        adapter.reportLoaded();
    }

    @Override
    public void setParams(String placementId, Map<String, Object> extra) {
        // in test mode the public sample unit id replaces the placement
        if (app.support.AdHelper.isTestModeAdnId(platformId)) {
            this.adUnitId = "ca-app-pub-3940256099942544/5224354917";
        } else {
            this.adUnitId = placementId;
        }
        // adUnitId is read when the task runs, not when it is posted, so a second setParams before
        // the first task runs makes both loads use the later unit id.
        handler.post(new LoadTask(extra));
    }

    /**
     * AdMob takes no bid payload here (getBidConfig is null), so nothing is loaded.
     */
    @Override
    public void fillAd(String placementId, BidResult bidResult) {
    }

    /**
     * Only drops the loaded ad; ActualAdRewarded.destroy calls it.
     */
    @Override
    public void loadAd() {
        // With the reference cleared, showAd returns false until a new load completes.
        if (ad != null) {
            ad = null;
        }
    }

    @Override
    public boolean showAd(Activity activity) {
        // With no loaded ad or no activity nothing is shown and the caller gets false.
        if (ad == null || activity == null) {
            return false;
        }
        // The current id is passed along with the response info, so adSourceId is up to date
        // before the reward callback reads it.
        this.adSourceId = AdHelper.loadedAdSourceId(ad.getResponseInfo(), adSourceId);
        ad.show(activity, rewardItem -> AdHelper.reportReward(this, adSourceId, rewardItem.getAmount()));
        return true;
    }

    /**
     * Public entry points, each forwarding to one base-class report with a fixed mapping; for
     * example notifyShown goes to reportRewarded and notifyPlatformClicked to reportErrorCode.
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
     * Loads one rewarded ad on the main looper with the floor of the params.
     */
    public final class LoadTask implements Runnable {
        public final AdPrefs outer = AdPrefs.this;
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
            // A null map skips parsing, so the load goes out with an empty floor string and both
            // prices at -1.
            if (params != null) {
                try {
                    // A value that is not a String throws here, leaving floor empty and both
                    // prices at -1.
                    floor = (String) params.get("arg_cpm_for_floor");
                    if (!TextUtils.isEmpty(floor)) {
                        floorEcpm = Double.parseDouble(floor) / 100.0;
                    }
                    // Read after the floor, so a floor that fails to parse also leaves serverEcpm
                    // at -1; a missing server value fails the unboxing but keeps the parsed floor,
                    // for example "250" with no server value gives 2.5 and -1.
                    serverEcpm = (Double) params.get("arg_cpm_for_server");
                } catch (Exception ignored) {
                }
            }
            // The request gets the raw floor string; the callback carries the parsed prices.
            RewardedAd.load(SdkCore.getInstance().getAppContext(), adUnitId,
                    AdHelper.buildRequest(floor).build(), new LoadCallback(floorEcpm, serverEcpm));
        }

        public final class LoadCallback extends RewardedAdLoadCallback {
            public final LoadTask parent = LoadTask.this;
            public final double floorEcpm;
            public final double serverEcpm;

            public LoadCallback(double floorEcpm, double serverEcpm) {
                this.floorEcpm = floorEcpm;
                this.serverEcpm = serverEcpm;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                // Stored first, so showAd can use the ad even if the reporting below throws.
                ad = rewardedAd;
                // Both callbacks receive this load callback; the paid listener also gets the
                // floor.
                rewardedAd.setOnPaidEventListener(new RewardedPaidListener(this, floorEcpm));
                rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this));
                // Only a positive floor is recorded, so loadedEcpm stays -1 for a load without
                // one.
                if (floorEcpm > 0) {
                    AdEcpmReporter.getInstance().reportLoadSuccessEcpm(floorEcpm, adUnitId);
                    loadedEcpm = floorEcpm;
                }
                // Any exception in this block falls back to the plain price check and load report
                // in the catch.
                try {
                    AdapterResponseInfo adapterResponseInfo = rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo();
                    if (adapterResponseInfo != null) {
                        adSourceId = adapterResponseInfo.getAdSourceId();
                        int platformCode = AdHelper.platformCode(adSourceId);
                        // A mapped ad source reports through the sub-platform path.
                        if (platformCode > -1) {
                            AdHelper.reportFloorPrice(AdPrefs.this, adUnitId, floorEcpm, serverEcpm);
                            reportDisplayed(platformCode);
                            // A mapped source gets the price report and reportDisplayed but not
                            // reportLoaded.
                            return;
                        }
                    }
                    // Reached for an unmapped source or when AdMob names no loaded adapter.
                    checkEcpmAndNotify(AdPrefs.this, floorEcpm, serverEcpm);
                } catch (Exception e) {
                    e.printStackTrace();
                    checkEcpmAndNotify(AdPrefs.this, floorEcpm, serverEcpm);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (floorEcpm > 0) {
                    AdEcpmReporter.getInstance().reportLoadFailEcpm(floorEcpm, adUnitId);
                }
                // Each failure reports event -1001 with AdMob's error code and the error's text.
                reportFailed(-1001, loadAdError.getCode(), "AdMob no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
            }
        }
    }
}
