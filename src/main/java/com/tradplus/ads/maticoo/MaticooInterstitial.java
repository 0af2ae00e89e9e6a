/*
 * Connects a Maticoo interstitial placement to the TradPlus interstitial adapter contract.
 * loadCustomAd reads the placement id, the optional bidding payload and the display name from the
 * server extras. It registers the load listener with the shared InterstitialCallbackRouter under
 * that placement id and starts SDK init; requestAd, which attaches the SDK listener and calls
 * loadAd, runs only on init success. SDK callbacks reach TradPlus listeners through router lookups
 * keyed by mPlacementId, so showAd registers the show listener with the router before it shows.
 * getBiddingToken goes through the same init path to produce a timestamped token.
 */
package com.tradplus.ads.maticoo;

import app.ads.ActivityUtil;

import android.content.Context;
import android.text.TextUtils;

import com.maticoo.sdk.ad.interstitial.InterstitialAd;
import com.maticoo.sdk.ad.interstitial.InterstitialAdListener;
import com.maticoo.sdk.core.MaticooAds;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.adapter.TPShowAdapterListener;
import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.HashMap;
import java.util.Map;

public class MaticooInterstitial extends TPInterstitialAdapter {

    private static final String TAG = "MaticooInterstitial";
    /**
     * Key for both the router and the SDK's static calls; set by loadCustomAd or getBiddingToken,
     * and while null, isReady returns false and clean and showAd do nothing.
     */
    private String mPlacementId;
    private String payload;
    /**
     * Assigned only in loadCustomAd, so showAd and the SDK callbacks rely on a load having run
     * first.
     */
    private InterstitialCallbackRouter mCallbackRouter;
    /**
     * Keeps its value across loads when a later extras map has no "name" key.
     */
    private String mName;
    @Override
    public boolean isReady() {
        // The null check keeps a null placement id from reaching the SDK.
        return mPlacementId != null && InterstitialAd.isReady(mPlacementId);
    }

    @Override
    public void clean() {
        // Destroys the SDK ad first, then drops this placement's router entries so later callbacks
        // for it find no listener; before a placement is known this is a no-op.
        if (mPlacementId != null) {
            InterstitialAd.destroy(mPlacementId);
            if (mCallbackRouter != null) {
                mCallbackRouter.removeListeners(mPlacementId);
            }
        }
    }

    @Override
    public String getNetworkName() {
        // An empty or null configured name falls back to the fixed default.
        return TextUtils.isEmpty(mName) ? "zMaticoo" : mName;
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // With no load listener there is nowhere to report a result, so the load is abandoned
        // silently.
        if (mLoadAdapterListener == null) {
            return;
        }
        // A null or empty extras map is reported as a configuration failure before any state is
        // touched.
        if (serverExtras == null || serverExtras.size() <= 0) {
            ActivityUtil.notifyLoadFailed("Native Network or Custom Event adapter was configured incorrectly.", mLoadAdapterListener);
            return;
        }
        mPlacementId = serverExtras.get("placementId");
        // A non-empty payload is stored and makes requestAd use the bidding form of loadAd; a
        // missing one clears it.
        if(!TextUtils.isEmpty(serverExtras.get("Bidding-Payload"))){
            payload = serverExtras.get("Bidding-Payload");
        } else {
            payload = null;
        }
        // containsKey is used rather than a value check, so a "name" key mapped to null sets mName
        // to null and getNetworkName then returns the default.
        if (serverExtras.containsKey("name")){
            mName = serverExtras.get("name");
        }

        // The load listener is registered before init so the SDK callbacks set up in requestAd can
        // find it by placement id.
        mCallbackRouter = InterstitialCallbackRouter.getInstance();
        mCallbackRouter.addListener(mPlacementId, mLoadAdapterListener);
        MaticooInitManager.getInstance().initSDK(context, localExtras, serverExtras, new TPInitMediation.InitCallback() {
            @Override
            public void onFailed(String error, String msg) {
                // Init failure is reported straight through mLoadAdapterListener, carrying the
                // init error code and message, because no SDK listener exists yet.
                if (mLoadAdapterListener != null) {
                    TPError tpError = new TPError("Third-party network SDK failed to init");
                    tpError.setErrorCode(error);
                    tpError.setErrorMessage(msg);
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }

            }

            @Override
            public void onSuccess() {
                requestAd();
            }
        });
    }

    private void requestAd() {
        // Each callback ignores its placementId argument and routes by this instance's
        // mPlacementId through the router.
        InterstitialAd.setAdListener(mPlacementId, new InterstitialAdListener() {
            @Override
            public void onAdLoadSuccess(String placementId) {
                if (mPlacementId != null) {
                    TPLoadAdapterListener listener = mCallbackRouter.getListener(mPlacementId);
                    if (listener != null) {
                        listener.loadAdapterLoaded(null);
                    }
                }
            }

            @Override
            public void onAdLoadFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {
                // The generic message stays when the SDK passes a null error; otherwise the int
                // code is turned into a string by concatenation and the SDK message replaces it.
                TPError tpError = new TPError("Third-party network failed to provide an ad.");
                if (error != null) {
                    String mae_error = error.getMessage();
                    tpError.setErrorCode(error.getCode()+"");
                    tpError.setErrorMessage(mae_error);
                }

                if (mPlacementId != null) {
                    TPLoadAdapterListener listener = mCallbackRouter.getListener(mPlacementId);
                    if (listener != null) {
                        listener.loadAdapterLoadFailed(tpError);
                    }
                }
            }

            @Override
            public void onAdDisplayed(String placementId) {
                // Show events use the listener that showAd registered; when the router returns
                // none, the event is dropped.
                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        showListener.onAdShown();
                    }
                }
            }

            @Override
            public void onAdDisplayFailed(String s, com.maticoo.sdk.ad.utils.error.Error error) {
                TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                if (error != null) {
                    String mae_error = error.getMessage();
                    tpError.setErrorCode(error.getCode()+"");
                    tpError.setErrorMessage(mae_error);
                }

                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        showListener.onAdVideoError(tpError);
                    }
                }
            }

            @Override
            public void onAdClicked(String placementId) {
                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        showListener.onAdVideoClicked();
                    }
                }
            }

            @Override
            public void onAdClosed(String placementId) {
                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        showListener.onAdClosed();
                    }
                }
            }

        });
        // Local extras are attached before loadAd so the request carries the init manager's
        // parameters.
        InterstitialAd.setLocalExtra(mPlacementId,  MaticooInitManager.getInstance().getParameters());
        if(!TextUtils.isEmpty(payload)){
            InterstitialAd.loadAd(mPlacementId, payload);
        }else{
            InterstitialAd.loadAd(mPlacementId);
        }
    }


    @Override
    public String getNetworkVersion() {
        return MaticooAds.getSDKVersion();
    }

    @Override
    public void showAd() {
        // Nothing happens, and nothing is reported, unless both a show listener and a placement id
        // exist.
        if (mShowListener != null && mPlacementId != null) {
            // The show listener is registered before the readiness check so the failure branch
            // below can report through the router.
            mCallbackRouter.addShowListener(mPlacementId, mShowListener);
            if (!InterstitialAd.isReady(mPlacementId)) {
                TPShowAdapterListener sl = mCallbackRouter.getShowListener(mPlacementId);
                if (sl != null) {
                    // ad not ready: report a show error
                    TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                    tpError.setErrorCode("5");
                    sl.onAdVideoError(tpError);
                }
                return;
            }
            InterstitialAd.showAd(mPlacementId);
        }
    }


    @Override
    public void getBiddingToken(Context context, Map<String, String> serverExtras, Map<String, Object> localExtras,
                                final TPBaseAdapter.OnS2STokenListener listener) {
        // The placement id is taken from the extras here because a token may be requested before
        // any load; with null or empty extras, mPlacementId keeps its earlier value.
        if (serverExtras != null && serverExtras.size() > 0) {
            mPlacementId = serverExtras.get("placementId");
        }
        MaticooInitManager.getInstance().setInitState("2");
        MaticooInitManager.getInstance().initSDK(context, localExtras, serverExtras, new TPInitMediation.InitCallback() {
            @Override
            public void onFailed(String error, String msg) {
                // On init failure the listener still gets a result: an empty token and a null map.
                if (listener != null) {
                    listener.onTokenResult("",null);
                }
            }

            @Override
            public void onSuccess() {
                // The same millisecond value builds the token and is returned under "time_stamp",
                // so the reported time matches the one the token was made with.
                long time = System.currentTimeMillis();
                String token = MaticooAds.getBiddingToken(mPlacementId, time);
                HashMap<String, Object> map = new HashMap<>();
                map.put("time_stamp", time);
                if (listener != null) {
                    listener.onTokenResult(token, map);
                }
            }
        });
    }
}
