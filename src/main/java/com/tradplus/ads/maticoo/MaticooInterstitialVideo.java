/*
 * Connects a Maticoo rewarded-video placement to the TradPlus reward adapter contract. The load,
 * show, clean and bidding-token flow matches the interstitial adapter: the load listener is
 * registered with the shared InterstitialCallbackRouter under the placement id, SDK init runs, and
 * on success requestAd attaches the SDK listener and calls loadAd. Every SDK callback is forwarded
 * by looking up the TradPlus listener in the router by mPlacementId. The reward is not reported
 * when the SDK grants it; it is reported at close. The close handler fires onReward before
 * onAdClosed when the SDK has signalled a reward or the server configured "always_reward" as 1.
 */
package com.tradplus.ads.maticoo;

import app.ads.ActivityUtil;

import android.content.Context;
import android.text.TextUtils;

import com.maticoo.sdk.ad.video.RewardedVideoAd;
import com.maticoo.sdk.ad.video.RewardedVideoListener;
import com.maticoo.sdk.core.MaticooAds;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.adapter.TPShowAdapterListener;
import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.HashMap;
import java.util.Map;

public class MaticooInterstitialVideo extends TPRewardAdapter {

    private static final String TAG = "MaticooRewardedVideo";
    /**
     * Key for the router and the SDK's static calls; while null, isReady returns false and clean
     * and showAd do nothing.
     */
    private String mPlacementId;
    /**
     * Changes only when "always_reward" is present and non-empty, so an extras map without it
     * keeps the value from an earlier load.
     */
    private boolean alwaysRewardUser;
    /**
     * Set to true by the SDK reward callback; nothing in this class clears it, so once true it
     * stays true for this instance.
     */
    private boolean hasGrantedReward = false;
    private String payload;
    /**
     * Assigned only in loadCustomAd, which showAd and the SDK callbacks depend on having run.
     */
    private InterstitialCallbackRouter mCallbackRouter;
    private String mName;
    @Override
    public boolean isReady() {
        return mPlacementId != null && RewardedVideoAd.isReady(mPlacementId);
    }

    @Override
    public void clean() {
        if (mPlacementId != null) {
            // Destroys the SDK ad, then removes this placement's router entries; a no-op before a
            // placement is known.
            RewardedVideoAd.destroy(mPlacementId);
            if (mCallbackRouter != null) {
                mCallbackRouter.removeListeners(mPlacementId);
            }
        }
    }

    @Override
    public String getNetworkName() {
        return TextUtils.isEmpty(mName) ? "zMaticoo" : mName;
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // With no load listener a result cannot be reported, so the load stops silently.
        if (mLoadAdapterListener == null) {
            return;
        }
        // A null or empty extras map is reported as a configuration failure before any field is
        // set.
        if (serverExtras == null || serverExtras.size() <= 0) {
            ActivityUtil.notifyLoadFailed("Native Network or Custom Event adapter was configured incorrectly.", mLoadAdapterListener);
            return;
        }
        mPlacementId = serverExtras.get("placementId");
        if(!TextUtils.isEmpty(serverExtras.get("always_reward"))){
            // "1" gives true and any other integer gives false; a non-numeric value makes parseInt
            // throw NumberFormatException out of loadCustomAd before init starts.
            int transId = Integer.parseInt(serverExtras.get("always_reward"));
            alwaysRewardUser = transId == 1;
        }
        // A non-empty payload is stored and selects the bidding form of loadAd. A missing payload
        // clears it.
        if(!TextUtils.isEmpty(serverExtras.get("Bidding-Payload"))){
            payload = serverExtras.get("Bidding-Payload");
        } else {
            payload = null;
        }
        // A "name" key mapped to null clears mName, and getNetworkName then returns the default.
        if (serverExtras.containsKey("name")){
            mName = serverExtras.get("name");
        }
        // Registering before init lets the SDK callbacks attached later in requestAd find the load
        // listener by placement id.
        mCallbackRouter = InterstitialCallbackRouter.getInstance();
        mCallbackRouter.addListener(mPlacementId, mLoadAdapterListener);
        MaticooInitManager.getInstance().initSDK(context, localExtras, serverExtras, new TPInitMediation.InitCallback() {
            @Override
            public void onFailed(String error, String msg) {
                // Init failure goes straight to mLoadAdapterListener with the init error code and
                // message, since no SDK listener is attached yet.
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
        // Callbacks ignore their placementId argument and route through the router with
        // mPlacementId.
        RewardedVideoAd.setAdListener(mPlacementId, new RewardedVideoListener() {

            @Override
            public void onRewardedVideoAdLoadSuccess(String placementId) {
                if (mPlacementId != null) {
                    TPLoadAdapterListener listener = mCallbackRouter.getListener(mPlacementId);
                    if (listener != null) {
                        listener.loadAdapterLoaded(null);
                    }
                }
            }


            @Override
            public void onRewardedVideoAdLoadFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {
                // With a null SDK error the generic message stays; otherwise the int code becomes
                // a string by concatenation.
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
            public void onRewardedVideoAdShowed(String placementId) {
                if (mPlacementId != null) {
                    // Show events rely on the listener showAd registered; if the router returns
                    // none, the event is dropped.
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        showListener.onAdShown();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdShowFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {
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
            public void onRewardedVideoAdClicked(String placementId) {
                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        showListener.onAdVideoClicked();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdClosed(String placementId) {
                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        // onReward comes before onAdClosed. Example: a close with no reward
                        // callback and "always_reward" set to "0" sends only onAdClosed, while
                        // "always_reward" set to "1" sends both even if the SDK granted nothing.
                        if (hasGrantedReward || alwaysRewardUser) {
                            showListener.onReward();
                        }
                        showListener.onAdClosed();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdStarted(String placementId) {
                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        // Start and completion map to the video start and end events; neither
                        // affects the reward.
                        showListener.onAdVideoStart();
                    }
                }

            }

            @Override
            public void onRewardedVideoAdCompleted(String placementId) {
                if (mPlacementId != null) {
                    TPShowAdapterListener showListener = mCallbackRouter.getShowListener(mPlacementId);
                    if (showListener != null) {
                        showListener.onAdVideoEnd();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdRewarded(String placementId) {
                // Only records the grant; the TradPlus reward event is sent later from the close
                // handler.
                hasGrantedReward = true;
            }



        });
        // Local extras from the init manager are attached before the load request is made.
        RewardedVideoAd.setLocalExtra(mPlacementId,  MaticooInitManager.getInstance().getParameters());
        // A stored bidding payload selects the payload form of loadAd; otherwise the plain load is
        // used.
        if(!TextUtils.isEmpty(payload)){
            RewardedVideoAd.loadAd(mPlacementId, payload);
        }else{
            RewardedVideoAd.loadAd(mPlacementId);
        }
    }


    @Override
    public String getNetworkVersion() {
        return MaticooAds.getSDKVersion();
    }


    @Override
    public void showAd() {
        if (mShowListener != null && mPlacementId != null) {
            // Registered before the readiness check so the not-ready branch can report through the
            // router.
            mCallbackRouter.addShowListener(mPlacementId, mShowListener);
            if (!RewardedVideoAd.isReady(mPlacementId)) {
                TPShowAdapterListener sl = mCallbackRouter.getShowListener(mPlacementId);
                if (sl != null) {
                    // ad not ready: report a show error
                    TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                    tpError.setErrorCode("5");
                    sl.onAdVideoError(tpError);
                }
                return;
            }

            RewardedVideoAd.showAd(mPlacementId);
        }
    }

    @Override
    public void getBiddingToken(Context context, Map<String, String> serverExtras, Map<String, Object> localExtras,
                                final TPBaseAdapter.OnS2STokenListener listener) {
        // The placement id comes from the extras because a token can be requested before any load;
        // empty extras leave the earlier value in place.
        if (serverExtras != null && serverExtras.size() > 0) {
            mPlacementId = serverExtras.get("placementId");
        }
        MaticooInitManager.getInstance().setInitState("2");
        MaticooInitManager.getInstance().initSDK(context, localExtras, serverExtras, new TPInitMediation.InitCallback() {
            @Override
            public void onFailed(String error, String msg) {
                // Init failure still completes the request, with an empty token and a null map.
                if (listener != null) {
                    listener.onTokenResult("",null);
                }
            }

            @Override
            public void onSuccess() {
                // The token and the returned "time_stamp" share one millisecond value, so the two
                // always agree.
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
