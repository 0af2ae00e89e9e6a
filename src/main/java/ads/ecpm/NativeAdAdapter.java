/*
 * Adapts an AnyThink ATNative loader to the NativeAdapter base class. setParams builds the loader,
 * registers its callbacks and starts a request, and the load callback turns the outcome into the
 * base class's report calls. A per-adId loaded marker kept on the id-26 ToponPlatform is shared
 * with other adapters: the load callback rejects an id that is already marked and marks it
 * otherwise, while setParams (when not ready), renderAd and release unmark it. renderAd takes the
 * fetched NativeAd, wires its impression, click and close events, and maps its material into the
 * supplied NativeAdView inside a new ATNativeAdView.
 */
package ads.ecpm;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.api.IATThirdPartyMaterial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.NativeAdapter;

import app.ads.TaskRunner;
import app.bidding.BidResult;
import ads.config.PlatformConfigHolder;
import nativead.NativeAdView;
import sdk.core.SdkCore;
import executor.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class NativeAdAdapter extends NativeAdapter<ATNative> {
    /**
     * Placement id given to setParams, and also the key of the loaded marker that clearLoadedAd
     * removes.
     */
    public String adId;
    public ATNative nativeAdLoader;
    /**
     * Ad taken from the loader by getPrice or renderAd; once set, it is reused until loadAd clears
     * it.
     */
    public NativeAd nativeAd;
    /**
     * Set when getPrice pulls the ad out of the loader; while true, isSupportPreload returns false
     * whatever the loader's state.
     */
    public boolean nativeAdFetched;
    /**
     * Result of EventConfig.mapNetworkFirmId for the top ad. Values above -1 choose the
     * network-specific report calls over the generic ones. As an int field it starts at 0.
     */
    public int networkType;
    /**
     * Delay task queued by the bidding-filled callback for mapped network 4; onNativeAdLoaded
     * cancels it when the loaded ad maps to that network.
     */
    public RunnableScheduledFuture<?> timeoutTask;
    /**
     * Price reported for mapped network 4 and for firm id 2. Within this class it is only filled
     * by onNativeAdLoaded, which looks it up the first time it is not positive and reuses it on
     * later loads.
     */
    public double fallbackEcpm;

    public NativeAdAdapter(AdEventListener listener) {
        super(listener);
    }

    /**
     * Does nothing; this adapter ignores bid data and loads through setParams instead.
     */
    @Override
    public void fillAd(String data, BidResult result) {

    }

    /**
     * Returns the width/height ratio of the ad's media: the video size when both sides are
     * positive, else the main image size, else 0. For example, a 1280x720 video gives about 1.78,
     * and a 0x0 video with a 600x600 image gives 1.0. It returns 0 while isSupportPreload is true.
     * Once the loader is ready, the first call pulls the ad and sets nativeAdFetched, so
     * isSupportPreload is false for every later call.
     */
    @Override
    public double getPrice() {
        if (isSupportPreload()) {
            return 0d;
        }
        if (nativeAdLoader != null) {
            if (nativeAd == null) {
                nativeAdFetched = true;
                // The ad is kept so that renderAd reuses this same object instead of asking the
                // loader again.
                nativeAd = nativeAdLoader.getNativeAd();
            }
            if (nativeAd != null && nativeAd.getAdMaterial() != null) {
                float videoW = nativeAd.getAdMaterial().getVideoWidth();
                float videoH = nativeAd.getAdMaterial().getVideoHeight();
                float imgW = nativeAd.getAdMaterial().getMainImageWidth();
                float imgH = nativeAd.getAdMaterial().getMainImageHeight();
                if (null != nativeAd && videoW > 0 && videoH > 0) {
                    return videoW / videoH;
                } else if (imgW > 0 && imgH > 0) {
                    return imgW / imgH;
                }
            }
        }
        return 0;
    }

    /**
     * True while nothing can be shown: with no loader, or with a loader whose status is null or
     * not ready. It turns false once getPrice has fetched an ad.
     */
    @Override
    public boolean isSupportPreload() {
        if (nativeAdFetched) {
            return false;
        } else if (nativeAdLoader != null) {
            if (nativeAdLoader.checkAdStatus() != null) {
                return !nativeAdLoader.checkAdStatus().isReady();
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Drops the loader and the fetched ad and clears nativeAdFetched. setParams builds the
     * next loader and starts the request.
     */
    @Override
    public void loadAd() {
        // Clearing the flag brings back the readiness check in isSupportPreload, and nulling
        // nativeAd makes getPrice and renderAd pull from the next loader.
        nativeAdFetched = false;
        nativeAd = null;
        nativeAdLoader = null;
    }

    /**
     * Replaces any previous loader with a new ATNative for adId, using the app context from
     * SdkCore. Results arrive in the listener below, and every call ends in a new request.
     */
    @Override
    public void setParams(final String adId, Map<String, Object> map) {
        this.adId = adId;
        final Context context = SdkCore.getInstance().getAppContext();
        nativeAdLoader = new ATNative(context, adId, new ATNativeNetworkListener() {

            @Override
            public void onNativeAdLoaded() {
                // Price stays 0 unless the top ad maps to network 4, in which case fallbackEcpm is
                // reported.
                double price = 0;
                if (nativeAdLoader != null && nativeAdLoader.checkAdStatus() != null &&
                        nativeAdLoader.checkAdStatus().getATTopAdInfo() != null) {
                    ATAdInfo adInfo = nativeAdLoader.checkAdStatus().getATTopAdInfo();
                    if (adInfo != null) {
                        networkType = EventConfig.mapNetworkFirmId(adInfo.getNetworkFirmId());
                        if (networkType == 4) {
                            if (timeoutTask != null) {
                                // The load has finished, so the delay task from
                                // onAdSourceBiddingFilled is no longer needed.
                                BackgroundExecutor.cancel(timeoutTask);
                            }
                            // The negated test also catches 0 and NaN. For example, fallbackEcpm
                            // starts at 0.0, so the first network-4 load looks it up with
                            // arguments 2.5 and 20.5, and later loads reuse the stored value.
                            if (!(fallbackEcpm > 0)) {
                                fallbackEcpm = EventConfig.findReviewThreshold(adInfo.getPlacementId(), 2.5, 20.5);
                            }
                            price = fallbackEcpm;
                        }
                    }
                }
                // Revenue is reported before the checks below, so it goes out even when the load
                // is then reported as a failure.
                reportRevenue(price);

                AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(26);
                // Without a ToponPlatform registered under id 26 there is nowhere to keep the
                // loaded marker, so the load is reported as failure -2006.
                if (!(adPlatform instanceof ToponPlatform)) {
                    reportFailed(-2006, 0,
                            "load interstitial exception, platformId = 26error : adPlatform error adId : " + adId);
                    return;
                }
                ToponPlatform toponPlatform = (ToponPlatform) adPlatform;
                // A load of an adId that is still marked, by this adapter or another one, is
                // turned away with -2009 until clearLoadedAd unmarks it.
                if (toponPlatform.hasLoadedAdId(adId)) {
                    reportFailed(-2009, 0,
                            "load interstitial exception, platformId = 26error : ad has loaded adId : " + adId);
                    return;
                }
                if (nativeAdLoader != null && nativeAdLoader.checkAdStatus() != null && nativeAdLoader.checkAdStatus().getATTopAdInfo() != null) {
                    ATAdInfo adInfo = nativeAdLoader.checkAdStatus().getATTopAdInfo();
                    // For ads flagged by EventConfig.isAdmobCustom, the ad is pulled from the
                    // loader and discarded, and the load is reported as failure 3. Such an ad is
                    // therefore never marked or reported as loaded.
                    if (adInfo != null && EventConfig.isAdmobCustom(adInfo.getExtInfoMap())) {
                        cancelLoadTimeout();
                        nativeAdLoader.getNativeAd();
                        reportFailed(3, 0, "load failed custom");
                        return;
                    }

                    AdPlatform loadedPlatform = PlatformConfigHolder.getInstance().getAdPlatform(26);
                    // Marks adId so that the duplicate check above rejects other loads of it until
                    // clearLoadedAd runs.
                    if (loadedPlatform instanceof ToponPlatform) {
                        ((ToponPlatform) loadedPlatform).addLoadedAdId(NativeAdAdapter.this.adId);
                    }
                    if (adInfo != null) {
                        networkType = EventConfig.mapNetworkFirmId(adInfo.getNetworkFirmId());
                    }
                    if (adInfo != null) {
                        // Firm id 2 reports fallbackEcpm, which this class fills only in the
                        // network-4 branch above; every other network reports the SDK's own eCPM.
                        if (adInfo.getNetworkFirmId() == 2) {
                            reportPrice(fallbackEcpm);
                        } else {
                            reportPrice(adInfo.getEcpm());
                        }
                    }
                    // Mapped networks get reportDisplayed with their type; unmapped ones (-1 or
                    // below) get the plain reportLoaded.
                    if (networkType > -1) {
                        reportDisplayed(networkType);
                    } else {
                        reportLoaded();
                    }
                } else {
                    // Reached when the loader or its top ad info is missing at callback time.
                    reportFailed(-9999, 0, "failedToReceiveAd");
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                reportRevenue(0d);
                int errorCode = -100;
                String errorMsg = "failedToReceiveAd";
                if (adError != null) {
                    String code = adError.getCode();
                    errorMsg = adError.getDesc();
                    try {
                        errorCode = Integer.parseInt(code);
                    } catch (Exception e) {
                    }
                }
                reportFailed(-1001, errorCode, errorMsg);
            }
        });
        // Only the two bidding callbacks act; the other source events are ignored.
        nativeAdLoader.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
            }

            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                if (atAdInfo == null) {
                    return;
                }
                if (EventConfig.mapNetworkFirmId(atAdInfo.getNetworkFirmId()) == 4) {
                    // For mapped network 4, a TaskRunner is queued to run 30 ms later with this
                    // listener and the ad info. Each call overwrites timeoutTask, so only the
                    // latest task can be cancelled by onNativeAdLoaded.
                    timeoutTask = BackgroundExecutor.schedule(new TaskRunner(1, this, atAdInfo), 30L, TimeUnit.MILLISECONDS);
                }
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                if (atAdInfo == null) {
                    return;
                }
                // A failed bid from mapped network 4 is passed on as listener.onAdClicked2; with
                // no listener it is dropped.
                if (EventConfig.mapNetworkFirmId(atAdInfo.getNetworkFirmId()) == 4) {
                    if (listener != null) {
                        listener.onAdClicked2();
                    }
                }
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
            }
        });
        // Unmarks adId before the request when the new loader is not ready, so this load is not
        // rejected as a duplicate by onNativeAdLoaded. A loader that is already ready keeps its
        // marker.
        if (nativeAdLoader.checkAdStatus() == null || !nativeAdLoader.checkAdStatus().isReady()) {
            clearLoadedAd();
        }
        nativeAdLoader.makeAdRequest();
    }

    /**
     * Returns true only when the ad is non-express, has material, and nativeAdView has a ViewGroup
     * parent to swap into. Any exception during the mapping is swallowed and the result is false.
     */
    @Override
    public boolean renderAd(NativeAdView nativeAdView) {
        // Cancelling the timeout and unmarking adId come first, so the marker is released even
        // when rendering then fails.
        cancelLoadTimeout();
        clearLoadedAd();
        if (nativeAdLoader != null) {
            if (nativeAd == null) {
                nativeAd = nativeAdLoader.getNativeAd();
            }
            if (nativeAdLoader.checkAdStatus() != null
                    && nativeAdLoader.checkAdStatus().getATTopAdInfo() != null) {
                ATAdInfo adInfo = nativeAdLoader.checkAdStatus().getATTopAdInfo();
                // As in onNativeAdLoaded, an isAdmobCustom ad is pulled again and discarded;
                // nativeAd keeps the object fetched earlier.
                if (adInfo != null && EventConfig.isAdmobCustom(adInfo.getExtInfoMap())) {
                    nativeAdLoader.getNativeAd();
                }
            }
        }
        boolean rendered = false;
        if (nativeAd != null) {
            nativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    // Mapped networks report impressions through reportProgress, and network 4
                    // adds reportShow with EventConfig.buildEcpm(info, 3). Unmapped networks get
                    // reportRewarded.
                    if (networkType > -1) {
                        reportProgress(networkType);
                        if (networkType == 4) {
                            reportShow(EventConfig.buildEcpm(atAdInfo, 3));
                        }
                    } else {
                        reportRewarded();
                    }
                }

                @Override
                public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean b) {

                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {

                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    // Mapped networks report clicks through reportErrorCode, and others through
                    // reportClick.
                    if (networkType > -1) {
                        reportErrorCode(networkType);
                    } else {
                        reportClick();
                    }
                }
            });
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    reportClosed();
                }
            });

            // Express ads return false here, after the event and dislike listeners have already
            // been attached.
            if (nativeAd == null || nativeAd.isNativeExpress()) {
                return false;
            }

            if (nativeAd.getAdMaterial() == null) {
                return false;
            }

            try {

                final NativeAd loadAd = nativeAd;
                //ad view
                Context context = SdkCore.getInstance().getAppContext();
                // Uses the view's own context if SdkCore has no app context.
                if (context == null) {
                    context = nativeAdView.getContext();
                }
                ATNativeAdView adContainer = new ATNativeAdView(context);

                // The container goes in at index 0 of the view's parent, centered by a
                // RelativeLayout rule; the view itself is moved into it at the end.
                if (nativeAdView.getParent() instanceof ViewGroup) {
                    RelativeLayout.LayoutParams layoutParams =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ((ViewGroup) nativeAdView.getParent()).addView(adContainer, 0, layoutParams);
                }

                //mapping
                ATNativePrepareInfo prepareInfo = new ATNativePrepareInfo();
                final IATThirdPartyMaterial material = loadAd.getAdMaterial();


                //title
                String title = material.getTitle();
                // Every asset that is shown is added here and passed to prepare through
                // setClickViewList.
                ArrayList<View> clickViewList = new ArrayList<>();

                // A missing title is GONE, so it takes no space; the description and CTA follow
                // the same rule.
                if (!TextUtils.isEmpty(title)) {
                    nativeAdView.setTitle(title);
                    prepareInfo.setTitleView(nativeAdView.getTitleView());
                    clickViewList.add(nativeAdView.getTitleView());
                    nativeAdView.getTitleView().setVisibility(View.VISIBLE);
                } else {
                    nativeAdView.getTitleView().setVisibility(View.GONE);
                }
                //desc
                String desc = material.getDescriptionText();
                if (!TextUtils.isEmpty(desc)) {
                    nativeAdView.setDesc(desc);
                    prepareInfo.setDescView(nativeAdView.getDescView());
                    clickViewList.add(nativeAdView.getDescView());
                    nativeAdView.getDescView().setVisibility(View.VISIBLE);
                } else {
                    nativeAdView.getDescView().setVisibility(View.GONE);
                }
                //icon
                View iconView = material.getAdIconView();
                String iconUrl = material.getIconImageUrl();
                nativeAdView.getAdIconView().removeAllViews();
                ATNativeImageView iconViewImage = new ATNativeImageView(nativeAdView.getContext());
                // An icon view from the SDK wins over the icon URL. With neither, the slot is
                // INVISIBLE rather than GONE, so it keeps its space.
                if (iconView != null) {
                    nativeAdView.getAdIconView().addView(iconView);
                    prepareInfo.setIconView(iconView);
                    clickViewList.add(iconView);
                    nativeAdView.getAdIconView().setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(iconUrl)) {
                        nativeAdView.getAdIconView().addView(iconViewImage);
                        iconViewImage.setImage(iconUrl);
                        prepareInfo.setIconView(iconViewImage);
                        clickViewList.add(iconViewImage);
                        nativeAdView.getAdIconView().setVisibility(View.VISIBLE);
                    } else {
                        nativeAdView.getAdIconView().setVisibility(View.INVISIBLE);
                    }
                }
                //cta
                String cta = material.getCallToActionText();
                if (!TextUtils.isEmpty(cta)) {
                    nativeAdView.setcallToActionViewText(cta);
                    prepareInfo.setCtaView(nativeAdView.getCallToActionView());
                    clickViewList.add(nativeAdView.getCallToActionView());
                    nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                } else {
                    nativeAdView.getCallToActionView().setVisibility(View.GONE);
                }
                //mainImage
                FrameLayout mainImageView = new FrameLayout(nativeAdView.getContext());
                // The holder frame is given to getAdMediaView. If that returns null, the main
                // image URL is drawn in an ATNativeImageView; with neither, the frame is hidden.
                View adMediaView = material.getAdMediaView(mainImageView);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mainImageView.removeAllViews();
                if (adMediaView != null) {
                    // A View can have only one parent and addView throws if it already has one, so
                    // the media view is detached first.
                    if (adMediaView.getParent() != null) {
                        ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
                    }
                    params.gravity = Gravity.CENTER;
                    adMediaView.setLayoutParams(params);

                    mainImageView.addView(adMediaView, params);
                    // The SDK media view is made clickable but is not registered with
                    // setMainImageView, unlike the URL image below.
                    clickViewList.add(adMediaView);
                    mainImageView.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(material.getMainImageUrl())) {
                    //custom
                    ATNativeImageView mainMaterialImageView = new ATNativeImageView(context);
                    mainMaterialImageView.setImage(material.getMainImageUrl());
                    mainMaterialImageView.setLayoutParams(params);
                    mainImageView.addView(mainMaterialImageView, params);
                    prepareInfo.setMainImageView(mainMaterialImageView);
                    clickViewList.add(mainMaterialImageView);
                    mainImageView.setVisibility(View.VISIBLE);
                } else {
                    mainImageView.removeAllViews();
                    mainImageView.setVisibility(View.GONE);
                }
                // Cleared first, as the icon slot is, so a repeated render does not stack media.
                nativeAdView.getMediaView().removeAllViews();
                nativeAdView.getMediaView().addView(mainImageView);
                ATNativeImageView adChoiceView = new ATNativeImageView(nativeAdView.getContext());
                String adChoice = material.getAdChoiceIconUrl();
                Bitmap bitmap = material.getAdLogo();
                // The ad-choice URL wins and is registered as the ad logo view; a bitmap logo is
                // only displayed, not registered.
                if (!TextUtils.isEmpty(adChoice)) {
                    adChoiceView.setImage(adChoice);
                    prepareInfo.setAdLogoView(adChoiceView);
                    adChoiceView.setVisibility(View.VISIBLE);
                } else if (bitmap != null) {
                    adChoiceView.setImageBitmap(bitmap);
                    adChoiceView.setVisibility(View.VISIBLE);
                } else {
                    adChoiceView.setImageBitmap(null);
                    adChoiceView.setVisibility(View.GONE);
                }
                if (nativeAdView.getAdChoicesView() != null) {
                    nativeAdView.getAdChoicesView().removeAllViews();
                    nativeAdView.getAdChoicesView().addView(adChoiceView);
                }
                prepareInfo.setClickViewList(clickViewList);
                // Moves the view into the container inserted earlier, then renderAdContainer and
                // prepare bind the ad to it. With no ViewGroup parent nothing is bound and
                // rendered stays false.
                if (nativeAdView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                    adContainer.addView(nativeAdView);
                    loadAd.renderAdContainer(adContainer, nativeAdView);
                    loadAd.prepare(adContainer, prepareInfo);
                    rendered = true;
                }
            } catch (Throwable ignored) {
            }
        }
        return rendered;
    }

    /**
     * Calls cancelLoadTimeout, discards an isAdmobCustom ad as the other paths do, and unmarks
     * adId.
     */
    @Override
    public void release() {
        cancelLoadTimeout();
        if (nativeAdLoader != null && nativeAdLoader.checkAdStatus() != null
                && nativeAdLoader.checkAdStatus().getATTopAdInfo() != null) {
            ATAdInfo adInfo = nativeAdLoader.checkAdStatus().getATTopAdInfo();
            if (adInfo != null && EventConfig.isAdmobCustom(adInfo.getExtInfoMap())) {
                nativeAdLoader.getNativeAd();
            }
        }
        clearLoadedAd();
    }

    /**
     * Removes adId from the loaded set kept by the id-26 ToponPlatform; with any other platform
     * type it does nothing.
     */
    public final void clearLoadedAd() {
        AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(26);
        if (adPlatform instanceof ToponPlatform) {
            ((ToponPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }


}
