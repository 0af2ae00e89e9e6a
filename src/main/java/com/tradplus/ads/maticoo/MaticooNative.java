/*
 * Adapts the Maticoo SDK's native ads to the TradPlus native adapter contract. getBiddingToken and
 * loadCustomAd both start the SDK through the shared MaticooInitManager singleton. loadCustomAd
 * first copies server and local extras into fields, and only after init succeeds does requestAd
 * build the native and video options and start an AdLoader. The SDK's listener callbacks then
 * report load success or failure to mLoadAdapterListener. They forward click, display, close and
 * video events to the MaticooNativeAd wrapper kept in mMaticooNativeAd, so those events are
 * dropped until a load has produced that wrapper.
 */
package com.tradplus.ads.maticoo;

import app.ads.ActivityUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.maticoo.sdk.ad.nativead.AdLoader;
import com.maticoo.sdk.ad.nativead.NativeAd;
import com.maticoo.sdk.ad.nativead.NativeAdListener;
import com.maticoo.sdk.ad.nativead.NativeAdOptions;
import com.maticoo.sdk.ad.utils.AdSize;
import com.maticoo.sdk.ad.video.VideoAdListener;
import com.maticoo.sdk.ad.video.VideoOptions;
import com.maticoo.sdk.core.MaticooAds;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MaticooNative extends TPNativeAdapter {

    private static final String TAG = "MaticooNative";
    /**
     * Placement id from the placementId server extra, set by both getBiddingToken and
     * loadCustomAd; it is null when the key is absent.
     */
    private String mPlacementId;
    /**
     * Bidding payload of the current load, or null; requestAd sends it as the request id only when
     * it is non-empty.
     */
    private String payload;
    private MaticooNativeAd mMaticooNativeAd;
    /**
     * Starts false and is only ever set to true, from the need_down_load_img local extra, so once
     * set it carries over to later loads on this instance.
     */
    private boolean mNeedDownloadImg = false;
    /**
     * Rendering mode from is_template_rendering, 0 until set. 1 requests the medium template
     * without a fixed size, while every other value sets a 320 by 640 size. On load, 2 wraps the
     * native ad itself, while all others, including the default 0, require a template view.
     */
    private int mIsTemplateRending;
    /**
     * Start-muted flag for video; it stays true unless video_mute is present and not "1", and
     * nothing here sets it back to true.
     */
    private boolean isVideoMute = true;
    /**
     * AdChoices position, 3 by default; the adchoices_position local extra overrides it, and
     * adChoicesPostition maps it before the request.
     */
    private int adChoicesPosition = 3;
    /**
     * Network name from the name server extra; getNetworkName falls back to zMaticoo while it is
     * null or empty.
     */
    private String mName;

    @Override
    public void getBiddingToken(final Context context, Map<String, String> serverExtras,
                                Map<String, Object> localExtras,
                                final TPBaseAdapter.OnS2STokenListener listener) {
        if (serverExtras != null && serverExtras.size() > 0) {
            mPlacementId = serverExtras.get("placementId");
        }
        MaticooInitManager.getInstance().setInitState("2");
        // Token generation waits for SDK init. On success the token is built from the placement id
        // and the current time. On failure the listener gets an empty token with a null map.
        MaticooInitManager.getInstance().initSDK(context, localExtras, serverExtras, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                long time = System.currentTimeMillis();
                String token = MaticooAds.getBiddingToken(mPlacementId, time);
                Map<String, Object> extMaps = new HashMap<>();
                // The same millisecond timestamp used to make the token is returned under
                // time_stamp, so the token and the time match.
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
    public void loadCustomAd(final Context context, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // Without a load listener there is nobody to report to, so the whole load is skipped, SDK
        // init included.
        if (mLoadAdapterListener == null) {
            return;
        }

        if (serverExtras == null || serverExtras.size() <= 0) {
            ActivityUtil.notifyLoadFailed("Native Network or Custom Event adapter was configured incorrectly.", mLoadAdapterListener);
            return;
        }

        String placementIdKey = "placementId";

        // A missing placementId key leaves mPlacementId null, and that null is passed on to the
        // AdLoader.
        mPlacementId = serverExtras.get(placementIdKey);

        // An empty payload clears the previous one, so a payload from an earlier load on this
        // instance does not carry over.
        if(!TextUtils.isEmpty(serverExtras.get("Bidding-Payload"))) {
            payload = serverExtras.get("Bidding-Payload");
        } else {
            payload = null;
        }

        String is_template_rendering = serverExtras.get("is_template_rendering");

        // Only a non-empty value replaces the mode; with the key absent, the mode from an earlier
        // load, or 0, stays.
        if (!TextUtils.isEmpty(is_template_rendering)) {
            mIsTemplateRending = Integer.parseInt(is_template_rendering);
        }
        String video_mute = serverExtras.get("video_mute");
        if (!TextUtils.isEmpty(video_mute)) {
            // Any value other than "1", such as "0", unmutes; an absent or empty value leaves the
            // flag as it was.
            if (!"1".equals(video_mute)) {
                isVideoMute = false;
            }
        }

        if (serverExtras.containsKey("name")) {
            mName = serverExtras.get("name");
        }

        if (localExtras != null && localExtras.size() > 0) {
            if (localExtras.containsKey("need_down_load_img") &&
                    ((String) localExtras.get("need_down_load_img")).equals("true"))
            {
                mNeedDownloadImg = true;
            }
            if(localExtras.containsKey("adchoices_position")) {
                // The stored value must be an Integer for this cast; it is kept raw and narrowed
                // later by adChoicesPostition, for example 7 becomes 3.
                adChoicesPosition = (int) localExtras.get("adchoices_position");
            }
        }

        // requestAd runs only from the init success callback, so every field above is in place
        // before the options are built. An init failure is reported as a load failure carrying the
        // manager's code and message.
        MaticooInitManager.getInstance().initSDK(context, localExtras, serverExtras, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                requestAd(context);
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

    // Maps the configured AdChoices position to the SDK's placement value (1, 2, otherwise 3).
    private int adChoicesPostition(int rl) {
        // A value such as 0 or 5 falls through to 3, which is also the field's default.
        if (rl == 1) {
            return 1;
        }
        if (rl == 2) {
            return 2;
        }
        return 3;
    }

    private void requestAd(Context context) {
        NativeAdOptions.Builder nativeAdOptions = new NativeAdOptions.Builder();
        if(mIsTemplateRending != 1) {
            nativeAdOptions.setAdSize(new AdSize(320, 640));
        }
        nativeAdOptions.setAdChoicesPlacement(adChoicesPostition(adChoicesPosition));
        ArrayList<NativeAdOptions.AdElement> requiredList = new ArrayList<>();
        requiredList.add(NativeAdOptions.AdElement.TITLE);
        requiredList.add(NativeAdOptions.AdElement.CALL_TO_ACTION);
        requiredList.add(NativeAdOptions.AdElement.DESCRIBE);
        requiredList.add(NativeAdOptions.AdElement.ICON);
        nativeAdOptions.setRequiredElements(requiredList);

        // Shared parameters from the init manager travel with each request as local extras.
        nativeAdOptions.setLocalExtra(MaticooInitManager.getInstance().getParameters());

        if (!TextUtils.isEmpty(payload)) {
            nativeAdOptions.setRequestId(payload);
        }
        // The listener is attached to the options before build(), so it is in place when loadAd
        // starts.
        nativeAdOptions.setLoadListener(new NativeAdListener() {


            @Override
            public void onAdLoadSuccess(String s, NativeAd nativeAd) {
                // A success callback with no ad still ends the load, reported as a failure.
                if (nativeAd == null) {
                    if (mLoadAdapterListener != null) {
                        TPError adError = new TPError("Third-party network failed to provide an ad.");
                        adError.setErrorMessage("nativeAd == null");
                        mLoadAdapterListener.loadAdapterLoadFailed(adError);
                    }
                    return;
                }

                // Mode 2 wraps the NativeAd and hands the wrapper and the download flag to the
                // inherited downloadAndCallback. Every other mode needs the SDK's template view
                // and reports loaded directly.
                if(mIsTemplateRending == 2) {
                    mMaticooNativeAd = new MaticooNativeAd(nativeAd,0);
                    downloadAndCallback(mMaticooNativeAd, mNeedDownloadImg);
                } else {
                    View templateView = nativeAd.getTemplateView();
                    if (templateView == null) {
                        if (mLoadAdapterListener != null) {
                            TPError adError = new TPError("Third-party network failed to provide an ad.");
                            adError.setErrorMessage("templateView == null");
                            mLoadAdapterListener.loadAdapterLoadFailed(adError);
                        }
                        return;
                    }

                    mMaticooNativeAd = new MaticooNativeAd(templateView, 1);
                    if (mLoadAdapterListener != null) {
                        mLoadAdapterListener.loadAdapterLoaded(mMaticooNativeAd);
                    }
                }

            }

            @Override
            public void onAdClicked(String s) {
                // Events that arrive before a wrapper exists are dropped. After a later load they
                // reach the newest wrapper, because the field is replaced.
                if (mMaticooNativeAd != null) {
                    mMaticooNativeAd.onAdClicked();
                }
            }

            @Override
            public void onAdDisplayed(String s) {
                if (mMaticooNativeAd != null) {
                    mMaticooNativeAd.onAdShown();
                }
            }

            @Override
            public void onAdDisplayFailed(String s, com.maticoo.sdk.ad.utils.error.Error error) {
                // A display failure is reported to the wrapper as a video error, with the SDK's
                // integer code turned into a string.
                if (mMaticooNativeAd != null) {
                    TPError showError = new TPError("Didn't find valid adv.Show Failed");
                    if(error != null) {
                        String message = error.getMessage();
                        int code = error.getCode();
                        showError.setErrorMessage(message);
                        showError.setErrorCode(code + "");
                    }
                    mMaticooNativeAd.onAdVideoError(showError);
                }
            }

            @Override
            public void onAdLoadFailed(String s, com.maticoo.sdk.ad.utils.error.Error error) {
                // Load failures carry the SDK error's message and code; with a null error, only
                // the generic message is sent.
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
                if(mMaticooNativeAd != null){
                    mMaticooNativeAd.onAdClosed();
                }
            }
        });
        // The medium template is chosen only for mode 1, the same mode that skipped the fixed size
        // above.
        if(mIsTemplateRending == 1) {
            nativeAdOptions.setAdTemplate(NativeAdOptions.AdTemplate.MEDIUM);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(isVideoMute);
        // Video start and completion go to the wrapper behind the same null guard as the ad
        // events.
        videoOptionsBuilder.setVideoAdListener(new VideoAdListener() {
            @Override
            public void onVideoCompleted(String s) {
                if(mMaticooNativeAd!=null){
                    mMaticooNativeAd.onAdVideoEnd();
                }
            }
            @Override
            public void onVideoStarted(String s) {
                if(mMaticooNativeAd!=null){
                    mMaticooNativeAd.onAdVideoStart();
                }
            }
        });
        // A new AdLoader is built for each request from the placement id and the built native and
        // video options.
        new AdLoader.Builder(context, mPlacementId)
                .setNativeAdOptions(nativeAdOptions.build())
                .setVideoOptions(videoOptionsBuilder.build())
                .build().loadAd();
    }

    @Override
    public void clean() {

    }

    @Override
    public String getNetworkVersion() {
        return MaticooAds.getSDKVersion();
    }
}
