/*
 * Adapts the Maticoo SDK's splash ads to the TradPlus splash adapter contract. Bidding tokens and
 * loads both go through the shared MaticooInitManager. Once init succeeds, requestAd registers a
 * listener for the placement on the static SplashAd API and starts the load, with or without the
 * bidding payload. Load results go to mLoadAdapterListener, and display, click and close events go
 * to mShowListener. showAd only plays an ad that SplashAd reports ready for the stored placement
 * id, so a successful load must come first.
 */
package com.tradplus.ads.maticoo;

import app.ads.ActivityUtil;

import android.content.Context;
import android.text.TextUtils;

import com.maticoo.sdk.ad.splash.SplashAd;
import com.maticoo.sdk.ad.splash.SplashAdListener;
import com.maticoo.sdk.core.MaticooAds;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.HashMap;
import java.util.Map;

public class MaticooSplash extends TPSplashAdapter {

    private static final String TAG = "MaticooSplash";

    /**
     * Bidding payload for the current load; it decides which SplashAd.loadAd overload requestAd
     * calls.
     */
    private String payload;
    /**
     * Placement id that keys every SplashAd call; it is null until a token request or a load
     * supplies it.
     */
    private String mPlacementId;
    private String mName;

    @Override
    public void getBiddingToken(final Context context, Map<String, String> serverExtras,
                                Map<String, Object> localExtras,
                                final TPBaseAdapter.OnS2STokenListener listener) {
        if (serverExtras != null && serverExtras.size() > 0) {
            mPlacementId = serverExtras.get("placementId");
        }
        MaticooInitManager.getInstance().setInitState("2");
        // The token is made only after init succeeds, from the placement id and the current time,
        // which is also returned under time_stamp. On init failure the listener gets an empty
        // token and a null map.
        MaticooInitManager.getInstance().initSDK(context, localExtras, serverExtras, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                long time = System.currentTimeMillis();
                String token = MaticooAds.getBiddingToken(mPlacementId, time);
                Map<String, Object> extMaps = new HashMap<>();
                extMaps.put("time_stamp", time);
                if (listener != null) {
                    listener.onTokenResult(token, extMaps);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                if (listener != null) {
                    listener.onTokenResult("",null);
                }
            }
        });
    }

    @Override
    public String getNetworkName() {
        return TextUtils.isEmpty(mName) ? "zMaticoo" : mName;
    }

    @Override
    public boolean isReady() {
        // Ready needs a placement id, an ad the SDK reports ready, and no inherited ad timeout.
        // The null check comes first, so SplashAd is never asked about a null id.
        return mPlacementId != null && SplashAd.isReady(mPlacementId)
                && !isAdsTimeOut();
    }

    @Override
    public void loadCustomAd(final Context context, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // This path runs even without a load listener; the init callbacks check for one before
        // reporting.
        if (serverExtras == null || serverExtras.size() <= 0) {
            ActivityUtil.notifyLoadFailed("Native Network or Custom Event adapter was configured incorrectly.", mLoadAdapterListener);
            return;
        }

        String placementIdKey = "placementId";

        mPlacementId = serverExtras.get(placementIdKey);

        // An empty payload clears the previous one, so a bidding payload does not carry over to a
        // later load.
        if(!TextUtils.isEmpty(serverExtras.get("Bidding-Payload"))) {
            payload = serverExtras.get("Bidding-Payload");
        } else {
            payload = null;
        }

        if (serverExtras.containsKey("name")) {
            mName = serverExtras.get("name");
        }

        // requestAd waits for init success; an init failure becomes a load failure carrying the
        // manager's code and message.
        MaticooInitManager.getInstance().initSDK(context, localExtras, serverExtras, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                requestAd();
            }

            @Override
            public void onFailed(String code, String msg) {
                if (mLoadAdapterListener != null) {
                    TPError tpError = new TPError("Third-party network SDK failed to init");
                    tpError.setErrorCode(code);
                    tpError.setErrorMessage(msg);
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }
        });
    }


    @Override
    public void showAd() {
        TPError showError = new TPError("Didn't find valid adv.Show Failed");
        // Failures go through mShowListener, first for a missing placement id and then when the
        // SDK reports no ready ad. Only after both checks pass is the ad shown.
        if (mPlacementId == null) {
            showError.setErrorMessage("showFailed placement == null");
            mShowListener.onAdVideoError(showError);
            return;
        }

        if(!SplashAd.isReady(mPlacementId)) {
            showError.setErrorMessage("Not Ready");
            mShowListener.onAdVideoError(showError);
            return;
        }

        SplashAd.showAd(mPlacementId);
    }

    public void requestAd(){
        // The listener is registered for this placement on the static SplashAd API before loadAd,
        // so the callbacks of this load reach this adapter's listeners.
        SplashAd.setAdListener(mPlacementId, new SplashAdListener() {

            @Override
            public void onAdLoadSuccess(String s) {
                if (mLoadAdapterListener != null) {
                    // A splash load hands no ad object to the listener; showing it later goes
                    // through SplashAd by placement id.
                    mLoadAdapterListener.loadAdapterLoaded(null);
                }
            }

            @Override
            public void onAdClicked(String s) {
                if (mShowListener != null) {
                    mShowListener.onAdClicked();
                }
            }

            @Override
            public void onAdDisplayed(String s) {
                if (mShowListener != null) {
                    mShowListener.onAdShown();
                }
            }

            @Override
            public void onAdDisplayFailed(String s, com.maticoo.sdk.ad.utils.error.Error error) {
                // Display failures become show errors, with the SDK error's code turned into a
                // string when an error is given.
                TPError showError = new TPError("Didn't find valid adv.Show Failed");
                if(error != null) {
                    String message = error.getMessage();
                    int code = error.getCode();
                    showError.setErrorMessage(message);
                    showError.setErrorCode(code + "");
                }
                if (mShowListener != null) {
                    mShowListener.onAdVideoError(showError);
                }
            }

            @Override
            public void onAdLoadFailed(String s, com.maticoo.sdk.ad.utils.error.Error error) {
                // Load failures carry the SDK error's message and code; with a null error, only
                // the generic message is reported.
                TPError adError = new TPError("Third-party network failed to provide an ad.");
                if(error != null) {
                    String message = error.getMessage();
                    int code = error.getCode();
                    adError.setErrorMessage(message);
                    adError.setErrorCode(code + "");
                }
                if (mLoadAdapterListener != null) {
                    mLoadAdapterListener.loadAdapterLoadFailed(adError);
                }
            }

            @Override
            public void onAdClosed(String s) {
                if (mShowListener != null) {
                    mShowListener.onAdClosed();
                }
            }
        });
        // Shared init parameters are attached to the placement before the load starts.
        SplashAd.setLocalExtra(mPlacementId,MaticooInitManager.getInstance().getParameters());
        // A non-empty payload is passed with the load; otherwise a plain load for the placement is
        // made.
        if(!TextUtils.isEmpty(payload)) {
            SplashAd.loadAd(mPlacementId,payload);
        } else {
            SplashAd.loadAd(mPlacementId);
        }

    }

    @Override
    public void clean() {

    }

    @Override
    public String getNetworkVersion() {
        return MaticooAds.getSDKVersion();
    }
}
