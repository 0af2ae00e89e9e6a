/*
 * Adapts the Maticoo banner SDK to the TradPlus banner adapter contract. A load reads the
 * placement, an optional bidding payload and a display name from the server parameters. It then
 * asks the shared MaticooInitManager to initialise the SDK, and only after that succeeds does it
 * build a BannerAd whose listener turns SDK callbacks into load results or TPBannerAdImpl events.
 * getBiddingToken goes through the same init path to return a bidding token together with the
 * timestamp it was made from. clean destroys the SDK banner.
 */
package com.tradplus.ads.maticoo;

import app.ads.ActivityUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.maticoo.sdk.ad.banner.BannerAd;
import com.maticoo.sdk.ad.banner.BannerAdListener;
import com.maticoo.sdk.ad.banner.BannerAdOptions;
import com.maticoo.sdk.core.MaticooAds;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.banner.TPBannerAdImpl;
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.HashMap;
import java.util.Map;

public class MaticooBanner extends TPBannerAdapter {

    private final static String TAG = "MaticooBanner";
    /**
     * Created only in onBannerAdReady with a non-null view while a load listener exists. Until
     * then, show, click and close callbacks find it null and are dropped.
     */
    private TPBannerAdImpl mTpBannerAd;
    private BannerAd mBannerAd;
    private String mPlacementId;
    /**
     * Bidding payload for the current load; null means a plain load without one.
     */
    private String payload;
    /**
     * Optional display name from the server parameters, used by getNetworkName.
     */
    private String mName;

    @Override
    public String getNetworkName() {
        // An absent name or one set to an empty value both fall back to "zMaticoo".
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
    public void loadCustomAd(Context context, Map<String, Object> localParams, Map<String, String> serverParams) {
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
        // An empty "Bidding-Payload" clears the payload, so an earlier one does not carry over.
        if (!TextUtils.isEmpty(serverParams.get("Bidding-Payload"))) {
            payload = serverParams.get("Bidding-Payload");
        } else {
            payload = null;
        }
        // The name is only replaced when the key is present, so an earlier name survives a load
        // without it, unlike the payload.
        if (serverParams.containsKey("name")){
            mName = serverParams.get("name");
        }
        // requestAd runs only from onSuccess, so no BannerAd exists if the SDK init fails.
        MaticooInitManager.getInstance().initSDK(context, localParams,serverParams, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                requestAd(context);
            }

            @Override
            public void onFailed(String error, String message) {
                // The init manager's error code and message are copied into the failure, which is
                // reported only if a listener is still attached.
                TPError tpError = null;
                if (MaticooBanner.this.mLoadAdapterListener != null) {
                    tpError = new TPError("Third-party network SDK failed to init");
                    tpError.setErrorCode(error);
                    tpError.setErrorMessage(message);
                    MaticooBanner.this.mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }
        });
    }
    private void requestAd(Context context){
        // The banner is built as closable and with auto-refresh turned off.
        BannerAdOptions.Builder builder = new BannerAdOptions.Builder(mPlacementId);
        builder.setCanCloseAd(true);
        builder.setAutoRefresh(false);
        BannerAdOptions bannerAdOptions = builder.build();
        mBannerAd = new BannerAd(context, bannerAdOptions);
        mBannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onBannerAdReady(String placementId, View view) {
                // A ready callback without a view cannot be shown, so it becomes a load failure.
                if (view == null) {
                    TPError error = new TPError("Unspecified error.");
                    error.setErrorMessage("Load Failed, view == null");
                    mLoadAdapterListener.loadAdapterLoadFailed(error);
                    return;
                }
                if (mLoadAdapterListener != null) {
                    // Wraps the SDK view together with the BannerAd so the mediation layer can
                    // show and track it.
                    mTpBannerAd = new TPBannerAdImpl(view,mBannerAd);
                    mLoadAdapterListener.loadAdapterLoaded(mTpBannerAd);
                }
            }

            @Override
            public void onBannerAdShow(String placementId) {
                if (mTpBannerAd != null) {
                    mTpBannerAd.adShown();
                }
            }

            @Override
            public void onBannerAdShowFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {
                // The numeric code becomes a string through the StringBuilder, for example 204
                // becomes "204". With a null error only the description is set. The failure goes
                // to the wrapped ad, not the load listener, because it follows a successful load.
                TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                if (error != null){
                    String errorMessage = error.getMessage();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(error.getCode());
                    tpError.setErrorCode(stringBuilder.toString());
                    tpError.setErrorMessage(errorMessage);
                    error.toString();
                }
                if (mTpBannerAd != null) {
                    mTpBannerAd.onAdShowFailed(tpError);
                }
            }

            @Override
            public void onBannerAdClicked(String placementId) {
                if (mTpBannerAd != null) {
                    mTpBannerAd.adClicked();
                }
            }

            @Override
            public void onBannerAdClosed(String placementId) {
                if (mTpBannerAd != null) {
                    mTpBannerAd.adClosed();
                }
            }

            @Override
            public void onBannerAdFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {
                // Same code-to-string conversion as for show failures, but this failure goes to
                // the load listener.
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

        });
        // Attaches the mediation extras from the init manager, a fresh map on each call.
        mBannerAd.setLocalExtra(MaticooInitManager.getInstance().getParameters());
        // load ad
        if (!TextUtils.isEmpty(payload)) {
            mBannerAd.loadAd(payload);
        } else {
            mBannerAd.loadAd();
        }
    }

    @Override
    public void clean() {
        // Nulling after destroy makes a second clean call a no-op.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }

    @Override
    public void getBiddingToken(final Context context, final Map<String, String> requestExtras, final Map<String, Object> mediationExtras, final OnS2STokenListener onS2STokenListener) {
        // Without request extras the previous mPlacementId is reused for the token.
        if (requestExtras != null && requestExtras.size() > 0) {
            mPlacementId = requestExtras.get("placementId");
        }
        MaticooInitManager.getInstance().setInitState("2");
        MaticooInitManager.getInstance().initSDK(context, mediationExtras,requestExtras, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                // The same timestamp is both passed to token generation and returned under
                // "time_stamp" in the extras.
                long time_stamp = System.currentTimeMillis();
                String s2s_token = MaticooAds.getBiddingToken(mPlacementId, time_stamp);
                Map<String, Object> serverExtras = new HashMap<>();
                serverExtras.put("time_stamp", time_stamp);
                if (onS2STokenListener != null) {
                    onS2STokenListener.onTokenResult(s2s_token, serverExtras);
                }
            }

            @Override
            public void onFailed(String error, String message) {
                if (onS2STokenListener != null) {
                    // An init failure still answers the listener, with an empty token and null
                    // extras.
                    onS2STokenListener.onTokenResult("", null);
                }
            }
        });
    }
}
