/*
 * Adapts the Maticoo interactive ad SDK to the TradPlus interactive adapter contract. Load and
 * show listeners are registered in the shared InterstitialCallbackRouter under the placement ID
 * and then read back from it, so the listener fields hold whatever the router returns for that
 * placement. After SDK init succeeds, requestAd creates an InteractAd. Its ready callback stores
 * the entrance view for getInterActiveView, and its entrance and full-screen callbacks drive the
 * show listener. showAd only re-registers the show listener; the view itself is handed out through
 * getInterActiveView.
 */
package com.tradplus.ads.maticoo;

import app.ads.ActivityUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.maticoo.sdk.ad.interact.InteractAd;
import com.maticoo.sdk.ad.interact.InteractAdListener;
import com.maticoo.sdk.core.MaticooAds;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.interactive.TPInterActiveAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

public class MaticooInteractive extends TPInterActiveAdapter {
    private final static String TAG = "MaticooInteractive";
    /**
     * Entrance view from the ready callback; null until an ad is ready.
     */
    private View interactiveAdView;
    private InteractAd mInteractAd;
    private String mPlacementId;
    private String mName;
    /**
     * Shared router that maps a placement ID to its load and show listeners.
     */
    private InterstitialCallbackRouter mCallbackRouter;
    @Override
    public String getNetworkName() {
        if (TextUtils.isEmpty(mName)) {
            return "zMaticoo";
        }
        return mName;
    }

    @Override
    public String getNetworkVersion() {
        return MaticooAds.getSDKVersion();
    }

    @Override
    public void loadCustomAd(final Context context, Map<String, Object> localParams, Map<String, String> serverParams) {
        // With no load listener there is nowhere to report a result, so the load stops silently.
        if (this.mLoadAdapterListener == null) {
            return;
        }
        // A null or empty parameter map is reported as a configuration failure before any SDK
        // work.
        if (serverParams == null || serverParams.size() <= 0) {
            ActivityUtil.notifyLoadFailed("Native Network or Custom Event adapter was configured incorrectly.",mLoadAdapterListener);
            return;
        }
        mPlacementId = serverParams.get("placementId");
        if (serverParams.containsKey("name")){
            mName = serverParams.get("name");
        }
        // The adapter's own listener is registered and then replaced by the one the router holds
        // for this placement, and all later load callbacks go through that one.
        mCallbackRouter = InterstitialCallbackRouter.getInstance();
        mCallbackRouter.addListener(mPlacementId, mLoadAdapterListener);
        mLoadAdapterListener = mCallbackRouter.getListener(mPlacementId);
        MaticooInitManager.getInstance().initSDK(context, localParams, serverParams, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                requestAd(context);
            }

            @Override
            public void onFailed(String error, String message) {
                // The init manager's error code and message are copied into the failure, which is
                // reported only if a listener is present.
                TPError tpError = null;
                if (mLoadAdapterListener != null) {
                    tpError = new TPError("Third-party network SDK failed to init");
                    tpError.setErrorCode(error);
                    tpError.setErrorMessage(message);
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }
        });
    }

    private void requestAd(Context context){
        mInteractAd = new InteractAd(context,mPlacementId);
        mInteractAd.setAdListener(new InteractAdListener() {
            @Override
            public void onInteractAdReady(String placementId, View view) {
                if (mLoadAdapterListener != null) {
                    interactiveAdView = view;
                    // The load is reported with a null ad object; the view is kept in the field
                    // for getInterActiveView.
                    mLoadAdapterListener.loadAdapterLoaded(null);
                }
            }

            @Override
            public void onInteractAdFailed(String placementId,com.maticoo.sdk.ad.utils.error.Error error) {
                // The numeric code becomes a string through the StringBuilder, for example 204
                // becomes "204". A null error leaves only the description.
                TPError tpError = new TPError("Third-party network failed to provide an ad.");
                if (null != error) {
                    String errorMessage = error.getMessage();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(error.getCode());
                    tpError.setErrorCode(stringBuilder.toString());
                    tpError.setErrorMessage(errorMessage);
                    error.toString();
                }
                if (mLoadAdapterListener != null) {
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }
            // Showing the entrance is not reported; onAdShown fires only when the full screen
            // opens.
            @Override
            public void onInteractAdEntranceShowed(String placementId) {

            }
            @Override
            public void onInteractAdEntranceClick(String placementId) {
                // A click on the entrance counts as the ad click.
                if (mShowListener != null) {
                    mShowListener.onAdClicked();
                }
            }

            @Override
            public void onInteractAdEntranceShowFailed(String placementId,com.maticoo.sdk.ad.utils.error.Error error) {
                // An entrance show failure and a full-screen open failure are both reported as
                // onAdVideoError with the same description.
                TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                if (error != null){
                    String errorMessage = error.getMessage();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(error.getCode());
                    tpError.setErrorCode(stringBuilder.toString());
                    tpError.setErrorMessage(errorMessage);
                    error.toString();
                }
                if (mShowListener != null) {
                    mShowListener.onAdVideoError(tpError);
                }
            }

            @Override
            public void onInteractAdFullScreenOpened(String placementId) {
                // Opening the full screen is what counts as the ad being shown.
                if (mShowListener != null) {
                    mShowListener.onAdShown();
                }
            }

            @Override
            public void onInteractAdFullScreenClose(String placementId) {
                if (mShowListener != null) {
                    mShowListener.onAdClosed();
                }
            }

            @Override
            public void onInteractAdFullScreenOpenFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {
                TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                if (error != null){
                    String errorMessage = error.getMessage();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(error.getCode());
                    tpError.setErrorCode(stringBuilder.toString());
                    tpError.setErrorMessage(errorMessage);
                    error.toString();
                }
                if (mShowListener != null) {
                    mShowListener.onAdVideoError(tpError);
                }
            }
        });
        // Attaches the mediation extras and loads without a bidding payload.
        mInteractAd.setLocalExtra(MaticooInitManager.getInstance().getParameters());
        mInteractAd.loadAd();
    }

    @Override
    public void clean() {
        // Destroys the ad, detaches its listener and nulls it, so a second clean call does
        // nothing.
        if (mInteractAd != null) {
            mInteractAd.destroy();
            mInteractAd.setAdListener(null);
            mInteractAd = null;
        }
    }
    @Override
    public boolean isReady() {
        // Reports ready whatever the load state is.
        return true;
    }

    @Override
    public void showAd() {
        // Runs only when a load has set up the router and a show listener exists. Afterwards
        // mShowListener is the router's listener for this placement.
        if (mCallbackRouter != null && mShowListener!= null) {
            mCallbackRouter.addShowListener(mPlacementId, mShowListener);
            mShowListener = mCallbackRouter.getShowListener(mPlacementId);
        }
    }
    @Override
    public View getInterActiveView() {
        // Null until onInteractAdReady has stored a view.
        return interactiveAdView;
    }
}
