/*
 * Loads an AdMob rewarded interstitial for the adapter's unit id and feeds the outcome back into
 * the adapter. The floor and server eCPM come from the params map. On success the task stores the
 * ad, attaches paid-event and full-screen listeners and records the floor. It then reports either
 * a display with the ad source's platform code or a plain load through checkEcpmAndNotify. On
 * failure it reports a failed load carrying the AdMob error.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import sdk.core.SdkCore;
import report.AdEcpmReporter;

public final class RewardedLoadTask implements Runnable {
    /**
     * Expected keys are arg_cpm_for_floor as a String and arg_cpm_for_server as a boxed Double.
     */
    public final HashMap params;
    public final RewardedInterstitialAdapter actualAd;

    /**
     * The load callback; the paid-event and full-screen listeners reach this task through it.
     */
    public abstract class InterstitialAdCallback extends RewardedInterstitialAdLoadCallback {
        public final RewardedLoadTask loadTask = RewardedLoadTask.this;
    }

    public RewardedLoadTask(RewardedInterstitialAdapter actualAd, HashMap params) {
        this.actualAd = actualAd;
        this.params = params;
    }

    @Override
    public final void run() {
        Context appContext = SdkCore.getInstance().getAppContext();
        HashMap hashMap = params;
        // -1 marks each eCPM as unknown when params is null or a value cannot be read.
        double ecpm = -1;
        String floor = "";
        double ecpmForServer = -1;

        if (hashMap != null) {
            // Any exception stops reading at that point and keeps the defaults for what follows. A
            // floor of abc throws on parsing, so the server eCPM is never read and stays -1, while
            // the raw text still goes to buildRequest.
            try {
                floor = (String) hashMap.get("arg_cpm_for_floor");
                if (!TextUtils.isEmpty(floor)) {
                    // The floor text is divided by 100, so 250 becomes an eCPM of 2.5.
                    ecpm = Double.parseDouble(floor) / 100.0;
                }
                // Unboxing a missing value throws NullPointerException and a non-Double value
                // throws ClassCastException; both are caught and leave -1.
                ecpmForServer = (double) hashMap.get("arg_cpm_for_server");
            } catch (Exception e) {
            }
        }

        // Copies are taken so the anonymous callback can capture them.
        double finalFloor = ecpm;
        double finalServer = ecpmForServer;
        RewardedInterstitialAd.load(appContext, actualAd.adUnitId,
                AdHelper.buildRequest(floor).build(),
                new InterstitialAdCallback() {
                    @Override
                    public final void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                        super.onAdLoaded(rewardedInterstitialAd);
                        actualAd.ad = rewardedInterstitialAd;
                        rewardedInterstitialAd.setOnPaidEventListener(
                                new AdPaidEventListener(this, finalFloor, 1));

                        actualAd.ad.setFullScreenContentCallback(new RewardedInterstitialFullScreenCallback(this));

                        // Only a positive floor is reported as a load-success eCPM and stored on
                        // the adapter.
                        if (finalFloor > 0) {
                            AdEcpmReporter.getInstance().reportLoadSuccessEcpm(finalFloor, actualAd.adUnitId);
                            actualAd.ecpm = finalFloor;
                        }

                        try {
                            final AdapterResponseInfo loadedAdapterResponseInfo = actualAd.ad
                                    .getResponseInfo()
                                    .getLoadedAdapterResponseInfo();
                            if (loadedAdapterResponseInfo != null) {
                                actualAd.adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                                loadedAdapterResponseInfo.getAdSourceInstanceId();
                                int n2 = AdHelper.platformCode(actualAd.adSourceId);
                                // A known platform code runs the same price check as
                                // checkEcpmAndNotify, then reports a display with that code and
                                // returns, so reportLoaded is skipped on this path.
                                if (n2 > -1) {
                                    if (finalFloor > 1.0E-12) {
                                        double ecpmHistory = AdmobEcpmUtil.getInstance().getEcpm(actualAd.adUnitId + "_" + String.valueOf(4));
                                        if (ecpmHistory > 1.0E-12) {
                                            if (finalFloor > ecpmHistory) {
                                                actualAd.reportPrice(finalFloor);
                                            }
                                        } else if (finalFloor > finalServer) {
                                            actualAd.reportPrice(finalFloor);
                                        }
                                    }
                                    actualAd.reportDisplayed(n2);
                                    return;
                                }
                            }
                            RewardedInterstitialAdapter.checkEcpmAndNotify(actualAd, finalFloor, finalServer);
                        } catch (Exception e) {
                            e.printStackTrace();
                            RewardedInterstitialAdapter.checkEcpmAndNotify(actualAd, finalFloor, finalServer);
                        }
                    }

                    @Override
                    public final void onAdFailedToLoad(@NonNull @NotNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // As on success, only a positive floor is reported.
                        if (finalFloor > 0) {
                            AdEcpmReporter.getInstance().reportLoadFailEcpm(finalFloor, actualAd.adUnitId);
                        }
                        actualAd.reportFailed(
                                -1001,
                                loadAdError.getCode(),
                                "AdMob no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
                    }
                });
    }
}
