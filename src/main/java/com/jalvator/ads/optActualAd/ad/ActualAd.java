/*
 * Holds the state of one ad instance from load to close and turns platform callbacks into reports,
 * strategy bookkeeping and listener notifications. Subclasses drive it. During a load,
 * onLoadSuccess and onLoadFailed (both synchronized) treat LOAD_PENDING as the waiting state, move
 * it on and cancel the load task in loadFuture. A show pairs startShowTimeout with onShowSuccess
 * or onShowFailed. Later clicks, rewards and the close are timed from timestamps recorded at load
 * and show. Price updates arrive through setAdEcpm, onAdmobEcpmReceived and reportEcpm. They
 * rewrite the eCPM held in adInfo, optAdInfo or wrapped instances, and reportEcpm adds paid value
 * to a stored revenue total on the background executor.
 */
package com.jalvator.ads.optActualAd.ad;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.ad.data.OptAdInfoInner.WrappedInstance;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;
import com.jalvator.ads.optUtils.AdmobEcpmUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import adlog.AdLogger;
import app.bidding.BidResult;
import app.support.AdHelper;

import ad.control.AdEventTracker;
import ad.control.AdRuleHelper;
import ad.control.AdShowRateHelper;
import ad.control.RequestRetryLimiter;
import ad.control.ShowFrequencyLimiter;
import ad.control.TryLayerManager;

import ad.relay.LoadState;

import adcallback.AdListener2;

import ads2.AdEventReporter;
import ads2.AdEventReporter2;

import ad.report.CloseEvent;

import adevent.AdEventType;

import sdk.core.SdkCore;

import ads.param.AdPaidInfo;
import ads.config.AdConfigManager;
import ads.placement.PlacementConfig;
import prefs.PrefsStore;
import revenue.tracking.RevenueDateTracker;

import executor.BackgroundExecutor;

/**
 * Abstract base: subclasses supply destroy and fillExtraArgs and call the final on* methods from
 * platform callbacks, which update the fields below.
 */
public abstract class ActualAd implements IRenderView {
    /**
     * Receives lifecycle notifications for this instance; every use in this class is null-checked,
     * so a null callback only silences them.
     */
    public final AdListener2 callback;
    public final int adFormat;
    /**
     * Random per instance; its string form is sent with show and ping-back reports.
     */
    public final UUID sessionId;
    public final AtomicBoolean isShowing = new AtomicBoolean(false);
    public final int platformId;
    public final String positionKey;
    /**
     * Placement data for this instance; most reporting and strategy steps are skipped while it is
     * null.
     */
    public OptAdInfoInner adInfo;
    public String positionId;
    public OptAdSceneType adSceneType;
    public OptAdShowListener showListener;
    /**
     * Pending load task; onLoadSuccess cancels and clears it, and onLoadFailed does so only while
     * the load is still pending.
     */
    public RunnableScheduledFuture<?> loadFuture;
    /**
     * Task created by startShowTimeout; at most one is pending, because starting a new one cancels
     * the previous one.
     */
    public RunnableScheduledFuture<?> showTimeoutFuture;
    public LoadState loadState = LoadState.NOT_LOAD;
    /**
     * Wall-clock time of the latest load success; 0 means never loaded, which isExpired treats as
     * not expired.
     */
    public long lastLoadTime = 0;
    /**
     * Load result reports measure their duration in milliseconds from this value, so it must be
     * set before the load begins.
     */
    public long loadStartNanos = 0;
    /**
     * Monotonic time of the latest load success; onShowSuccess measures showDurationMs from it.
     */
    public long loadSuccessNanos = 0;
    public long showDurationMs = 0;
    public long showTimeNanos = 0;
    public long clickDurationMs = 0;
    /**
     * 20 × 60 × 1000 = 1,200,000 ms, so a loaded ad counts as expired 20 minutes after
     * lastLoadTime.
     */
    public long expireMillis = 20 * 60 * 1000;
    /**
     * Read in timeUnit (seconds), so the show timeout fires 5 s after startShowTimeout unless
     * cancelled.
     */
    public long showTimeout = 5;
    public final TimeUnit timeUnit = TimeUnit.SECONDS;
    public String extraData;
    /**
     * Copy of the ad data handed to showListener; the eCPM set on it is the value after the split
     * weight.
     */
    public final OptAdInfo optAdInfo = new OptAdInfo();
    /**
     * Set once setAdEcpm has received a price for platform 4; after that, load success no longer
     * overwrites the price with the cached or configured eCPM.
     */
    public boolean admobReported = false;

    public ActualAd(int adFormat, int platformId, String positionKey, AdListener2 callback) {
        this.adFormat = adFormat;
        this.platformId = platformId;
        this.positionKey = positionKey;
        this.callback = callback;
        this.sessionId = UUID.randomUUID();
    }

    /**
     * Keeps the field and optAdInfo in step: reports read the field, while listeners receive
     * optAdInfo.
     */
    public final void setPositionId(String positionId) {
        this.positionId = positionId;
        this.optAdInfo.setPositionId(positionId);
    }

    /**
     * Passes adInfo to the bookkeeping of its strategy mode; a null adInfo, or any mode other than
     * MIX and MIX_LITE, does nothing.
     */
    public final void releaseStrategyData() {
        if (null == adInfo) {
            return;
        }
        int placementStrategyMode = adInfo.getPlacementStrategyMode();
        if (placementStrategyMode == ControllerData.STRATEGY_MODE_MIX) {
            AdRuleHelper.reportAd(adInfo);
        } else if (adInfo.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
            AdEventTracker.reportAd(adInfo);
        }
    }

    @Override
    @Keep
    public abstract void destroy();

    public abstract void fillExtraArgs(@NonNull HashMap<String, Object> map);

    /**
     * 填充 cpm 相关的参数
     */
    public final void putCpmArgs(@NonNull HashMap map) {
        if (adInfo == null) {
            return;
        }
        // Uses the platform id from adInfo, which shadows the constructor's platformId field and
        // is the one that selects the arguments.
        int platformId = adInfo.getPlatformId();
        if (platformId == 20) {
            map.put("arg_cpm_for_floor", String.valueOf(adInfo.getCpmValueForFloor()));
        } else if (platformId == 4) {
            if (adInfo.getCpmValueForFloor() > 0) {
                // The floor is scaled by 100 and rounded up: 1.234 gives ceil(123.4) = 124, sent
                // as "124"; a floor of 0 or less sends an empty string instead.
                int value = (int) Math.ceil(adInfo.getCpmValueForFloor() * 100);
                map.put("arg_cpm_for_floor", String.valueOf(value));
            } else {
                map.put("arg_cpm_for_floor", "");
            }
            map.put("arg_cpm_for_server", adInfo.getEcpm());
        } else if (platformId == 6 || platformId == 19) {
            // These two platforms receive the whole adInfo object; any other platform id adds
            // nothing to the map.
            map.put("arg_ad_data_info", adInfo);
        }
    }

    public final void cancelShowTimeout() {
        if (showTimeoutFuture != null) {
            BackgroundExecutor.cancel(showTimeoutFuture);
        }

        // Clearing the field makes later calls do nothing, so every show exit path can call this
        // without checking first.
        showTimeoutFuture = null;
    }

    /**
     * 获取当前广告的竞价信息
     */
    public final BidResult getBidInfo() {
        if (adInfo == null) {
            return null;
        }

        return adInfo.getBidInfo();
    }

    /**
     * 根据 platformId 获取对应 WrappedInstance，若不存在则创建临时的
     *
     * @param adnId 平台 id
     * @return WrappedInstance 实例，若 adnId 无效返回 null
     */
    public final OptAdInfoInner.WrappedInstance getWrappedInstance(int adnId) {
        // A negative id returns null. Otherwise the first wrapped instance with that adn id is
        // returned, or a new detached one with instanceId -1 that is not added to adInfo. The
        // result carries the requested id either way. adInfo must be set whenever a non-negative
        // id is passed.
        if (adnId < 0) {
            return null;
        }
        if (adInfo.getWrappedInstances() != null && !adInfo.getWrappedInstances().isEmpty()) {
            for (WrappedInstance instance : adInfo.getWrappedInstances()) {
                if (instance.getAdnId() == adnId) {
                    return instance;
                }
            }
        }
        // The synthesized instance lets reports name the sub-platform even when adInfo lists no
        // instance for it.
        OptAdInfoInner.WrappedInstance wrappedInstance = new OptAdInfoInner.WrappedInstance();
        wrappedInstance.setAdnId(adnId);
        wrappedInstance.setInstanceId(-1);
        return wrappedInstance;
    }

    /**
     * Expiry is inclusive: loaded at time T, it is expired from T + 1,200,000 ms onward with the
     * default expireMillis.
     */
    public boolean isExpired() {
        if (lastLoadTime <= 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        return now - lastLoadTime >= expireMillis;
    }

    public final boolean isLoadSuccess() {
        return loadState == LoadState.LOAD_SUCCESS;
    }

    /**
     * Synchronized with both load-success methods, so the move out of LOAD_PENDING and its
     * callback happen at most once.
     */
    public final synchronized void onLoadFailed(int domainCode, int code, String msg) {
        OptAdInfoInner adInfo = this.adInfo;

        // For domain code -1001 the failed request is reported with its duration, and the strategy
        // frequency data is updated. Platforms other than 7 always get this update; platform 7
        // gets it only when adFormat is 2 and code is 1037. This runs whatever loadState is.
        if (domainCode == -1001) {
            AdEventReporter.reportInstanceRequestStatus(adInfo, (System.nanoTime() - this.loadStartNanos) / 1000000L, null, false);
            if (this.platformId != 7) {
                if (this.adInfo.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                    AdRuleHelper.updateShowFrequency(this.adInfo, this.adInfo.getInstanceId());
                } else if (this.adInfo.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                    AdEventTracker.recordShow(this.adInfo);
                }
            } else if (this.adFormat == 2 && code == 1037) {
                if (this.adInfo.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                    AdRuleHelper.updateShowFrequency(this.adInfo, this.adInfo.getInstanceId());
                } else if (this.adInfo.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                    AdEventTracker.recordShow(this.adInfo);
                }
            }
        }

        // Only a still-pending load can fail; if the state has already left LOAD_PENDING, neither
        // the state nor the callback changes.
        if (this.loadState == LoadState.LOAD_PENDING) {
            if (loadFuture != null) {
                BackgroundExecutor.cancel(loadFuture);
            }

            loadFuture = null;

            this.loadState = LoadState.LOAD_FAILED;
            if (callback != null) {
                callback.onAdLoadFailed(adFormat, domainCode, code, msg);
            }
        }
    }

    public final void notifyReady() {
        if (callback != null) {
            callback.onAdDismissed();
        }
    }

    /**
     * A positive paid value is stored as it is. Otherwise a value is built from adInfo: its real
     * eCPM and precision in USD, or the bid price, currency and precision 1 when bid info exists.
     * Nothing is stored when the value is not positive and adInfo is null.
     */
    public final void reportEcpm(AdPaidInfo result) {
        if (result != null && result.value > 0) {
            if (adInfo != null) {
                adInfo.getPlacementAdType();
            }

            final Context appContext = SdkCore.getInstance().getAppContext();
            if (appContext != null) {
                // Revenue storage runs on the background executor; the app context is fetched
                // first, and a null context skips the update.
                BackgroundExecutor.execute(() -> addPaidRevenue(appContext, result));
            }
        } else {
            if (this.adInfo != null) {
                double ecpm;
                String currency;
                int precision;

                ecpm = adInfo.getRealEcpm();
                precision = adInfo.getPrecision();
                currency = "USD";

                if (adInfo.getBidInfo() != null) {
                    ecpm = adInfo.getBidInfo().price;
                    precision = 1;
                    currency = adInfo.getBidInfo().currency;
                }

                adInfo.getAdType();
                AdPaidInfo info = new AdPaidInfo(ecpm, currency, precision, "", -1);

                adInfo.getPlacementAdType();

                final Context appContext = SdkCore.getInstance().getAppContext();
                if (appContext != null) {
                    BackgroundExecutor.execute(() -> addPaidRevenue(appContext, info));
                }
            }
        }


    }

    public final void onShowSuccess() {
        // The timeout is cancelled first, so it cannot also report a failure for a show that
        // succeeded.
        cancelShowTimeout();

        // Time from load success to show in ms; showTimeNanos then anchors the click and close
        // durations.
        showDurationMs = (System.nanoTime() - loadSuccessNanos) / 1000000L;
        showTimeNanos = System.nanoTime();

        if (showListener != null) {
            showListener.onAdShowSuccess(optAdInfo);
        }
        if (adInfo != null) {
            AdEventReporter.reportShowResult(adInfo, optAdInfo, positionId, adSceneType, showDurationMs, sessionId.toString(), null, true, extraData);
            if (adInfo.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                int adnId = adInfo.getPlatformId();
                int adType = adInfo.getAdType();
                long instanceId = adInfo.getInstanceId();
                OptAdInfoInner info = adInfo;
                // Failures in rate and frequency recording are swallowed, so they cannot stop the
                // win callback and the eCPM update below.
                try {
                    AdShowRateHelper.recordShow(SdkCore.getInstance().getAppContext(), adnId, adType, instanceId);
                    ShowFrequencyLimiter.getInstance().recordShow(info);
                } catch (Throwable ignored) {
                }
            } else if (adInfo.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                AdEventTracker.recordClick(adInfo);
            }
        }

        if (callback != null) {
            callback.onAdWin(adFormat, this);
        }

        if (adInfo != null && adInfo.getPlatformId() != 4) {
            // Platform 4 is skipped here; its instance eCPM is set from paid events in
            // onAdmobEcpmReceived.
            AdHelper.setInstanceEcpm(adInfo.getInstanceId(), adInfo.getRealEcpm());
        }
    }

    /**
     * 显示成功并携带子平台 ID
     *
     * @param subPlatformId 子平台 ID
     */
    public final void onShowSuccessWithSub(int subPlatformId) {
        // 设置子平台 ID 到 optAdInfo
        optAdInfo.setSubPlatformId(subPlatformId);

        cancelShowTimeout();

        showDurationMs = (System.nanoTime() - loadSuccessNanos) / 1000000L;
        showTimeNanos = System.nanoTime();

        if (showListener != null) {
            showListener.onAdShowSuccess(optAdInfo);
        }

        // 根据 subPlatformId 从 wrappedInstances 中获取对应实例信息
        if (adInfo != null) {
            // Same sequence as onShowSuccess, except optAdInfo records the sub-platform id and the
            // show report carries the wrapped instance for it.
            WrappedInstance instance = getWrappedInstance(subPlatformId);

            AdEventReporter.reportShowResult(adInfo, optAdInfo, positionId, adSceneType, showDurationMs, sessionId.toString(), instance, true, extraData);
            if (adInfo.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                int adnId = adInfo.getPlatformId();
                int adType = adInfo.getAdType();
                long instanceId = adInfo.getInstanceId();
                OptAdInfoInner info = adInfo;
                try {
                    AdShowRateHelper.recordShow(SdkCore.getInstance().getAppContext(), adnId, adType, instanceId);
                    ShowFrequencyLimiter.getInstance().recordShow(info);
                } catch (Throwable ignored) {
                }
            } else if (adInfo.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                AdEventTracker.recordClick(adInfo);
            }
        }

        if (callback != null) {
            callback.onAdWin(adFormat, this);
        }

        if (adInfo != null && adInfo.getPlatformId() != 4) {
            AdHelper.setInstanceEcpm(adInfo.getInstanceId(), adInfo.getRealEcpm());
        }
    }

    public final void notifyBidPrice(double ecpm) {
        if (callback != null) {
            callback.onRevenue(ecpm);
        }
    }

    public final void notifyAdExpired() {
        if (callback != null) {
            callback.onAdClicked2();
        }
    }

    public final void notifyAdPrice(double result) {
        if (callback != null) {
            callback.onCost(result);
        }
    }

    public final void onAdClicked() {
        // Milliseconds since the show; meaningful only after onShowSuccess has set showTimeNanos.
        clickDurationMs = (System.nanoTime() - showTimeNanos) / 1000000L;

        if (showListener != null) {
            showListener.onAdClicked(optAdInfo);
        }
        if (callback != null) {
            callback.onAdBidReady(adFormat, this);
        }

        // The last duration is the wall-clock time since the latest load success.
        AdEventReporter.reportAdClick(adInfo, positionId, null, clickDurationMs, System.currentTimeMillis() - lastLoadTime, extraData);
        // Fast clicks are also reported as show-clicks: 1800 ms sends both reports, 3000 ms sends
        // only the click report.
        if (clickDurationMs < 2500) {
            AdEventReporter.reportAdShowClick(adInfo, positionId, null, clickDurationMs, extraData);
        }
    }

    /**
     * 广告点击并携带子平台 ID
     *
     * @param subPlatformId 子平台 ID
     */
    public final void onAdClickedWithSub(int subPlatformId) {
        clickDurationMs = (System.nanoTime() - showTimeNanos) / 1000000L;

        if (showListener != null) {
            showListener.onAdClicked(optAdInfo);
        }
        if (callback != null) {
            callback.onAdBidReady(adFormat, this);
        }

        // 根据 subPlatformId 从 wrappedInstances 中获取对应实例信息
        WrappedInstance wrappedInstance = getWrappedInstance(subPlatformId);

        // Same reports as onAdClicked, but carrying the wrapped instance for subPlatformId;
        // getWrappedInstance reads adInfo, so it must be set here.
        AdEventReporter.reportAdClick(adInfo, positionId, wrappedInstance, clickDurationMs, System.currentTimeMillis() - lastLoadTime, extraData);
        if (clickDurationMs < 2500) {
            AdEventReporter.reportAdShowClick(adInfo, positionId, wrappedInstance, clickDurationMs, extraData);
        }
    }

    public final void onAdClosed() {
        // Display time from show to close in ms, sent as closeTime.
        long showTime = (System.nanoTime() - showTimeNanos) / 1000000L;

        // 上报离散 CloseEvent
        if (adInfo != null) {
            CloseEvent event = new CloseEvent();
            event.info = AdEventType.AD_CLOSE;
            // The copy runs before the explicit assignments, so the fields set below replace any
            // copied values of the same fields.
            event.copyFrom(adInfo.getAdExtraInfo());
            event.placementId = extraData;
            event.instanceId = adInfo.getInstanceId();
            event.sceneName = positionId;
            event.adnId = adInfo.getPlatformId();
            event.adType = adInfo.getAdType();
            event.closeTime = showTime;
            event.bidType = adInfo.getBidType();
            AdEventReporter2.report(event);
        }

        if (showListener != null) {
            showListener.onAdClose(optAdInfo);
        }
        if (callback != null) {
            callback.onAdStatus(adFormat, this);
        }
    }

    public final synchronized void onLoadSuccess() {
        // The load task is cancelled before anything else, so it cannot report a failure after
        // this success.
        if (loadFuture != null) {
            BackgroundExecutor.cancel(loadFuture);
        }

        loadFuture = null;
        if (adInfo != null) {
            AdEventReporter.reportInstanceRequestStatus(adInfo, (System.nanoTime() - loadStartNanos) / 1000000L, null, true);
            if (adInfo.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                OptAdInfoInner info = adInfo;
                long instanceId = info.getInstanceId();
                int adnId = this.adInfo.getPlatformId();
                int adType = this.adInfo.getAdType();
                try {
                    Context context = SdkCore.getInstance().getAppContext();
                    TryLayerManager.updateTryLayer(context, info, instanceId, true);
                    AdShowRateHelper.recordLoadSuccess(context, adnId, adType, instanceId);
                    RequestRetryLimiter.recordLoadFail(context, instanceId, 0);
                } catch (Throwable ignored) {
                }
            } else if (adInfo.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                AdEventTracker.recordLoad(adInfo);
            }

            // For platform 4, until setAdEcpm supplies a price, the price is taken in order from
            // the cached value under positionKey_4, then pureEcpm, then adInfo's ecpm. The first
            // two are used only if above 1e-12. Example: cached 0, pure 3.0, weight 0.5 gives 1.5,
            // set on optAdInfo and passed to onPriceChanged.
            if (adInfo.getPlatformId() == 4 && !admobReported) {
                final double ecpm;
                final double splitRevenue;
                double cpmValueWeights = adInfo.getCpmValueWeights(); // 权益分成比例：不大于 0 表示不分成
                String cpmKey = positionKey + "_" + 4;
                AdmobEcpmUtil admobEcpmUtil = AdmobEcpmUtil.getInstance();
                double val = admobEcpmUtil.getEcpm(cpmKey);
                double pureEcpm = adInfo.getPureEcpm();
                if (val > 1e-12) {
                    ecpm = val;
                } else {
                    ecpm = pureEcpm < 1e-12 ? adInfo.getEcpm() : pureEcpm;
                }
                if (cpmValueWeights <= 0) {
                    splitRevenue = ecpm;
                } else {
                    splitRevenue = ecpm * cpmValueWeights;
                }
                optAdInfo.setEcpm(splitRevenue);
                final AdListener2 adListener = callback;
                if (adListener != null) {
                    // 修改传递的 ecpm
                    adListener.onPriceChanged(splitRevenue);
                }
            }
        }

        // Set on every success, so isExpired and showDurationMs count from the latest load.
        lastLoadTime = System.currentTimeMillis();
        loadSuccessNanos = System.nanoTime();
        // A pending load reports through onAdReport. A success arriving in any other state still
        // becomes LOAD_SUCCESS but calls onAdShown instead.
        if (loadState == LoadState.LOAD_PENDING) {
            this.loadState = LoadState.LOAD_SUCCESS;
            if (callback != null) {
                callback.onAdReport(adFormat, platformId, this);
            }
        } else {
            this.loadState = LoadState.LOAD_SUCCESS;
            if (callback != null) {
                callback.onAdShown();
            }
        }
    }

    /**
     * 加载成功并携带子平台 ID
     *
     * @param subPlatformId 子平台 ID
     */
    public final synchronized void onLoadSuccessWithSub(int subPlatformId) {
        if (loadFuture != null) {
            BackgroundExecutor.cancel(loadFuture);
        }

        loadFuture = null;

        // 设置子平台 ID 到 optAdInfo
        if (optAdInfo != null) {
            optAdInfo.setSubPlatformId(subPlatformId);
        }

        // 根据 subPlatformId 从 wrappedInstances 中获取对应实例信息
        if (adInfo != null) {
            // Same steps as onLoadSuccess, except optAdInfo records subPlatformId and the request
            // report carries the wrapped instance for it.
            WrappedInstance instance = getWrappedInstance(subPlatformId);

            AdEventReporter.reportInstanceRequestStatus(adInfo, (System.nanoTime() - loadStartNanos) / 1000000L, instance, true);
            if (adInfo.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                OptAdInfoInner info = adInfo;
                long instanceId = info.getInstanceId();
                int adnId = adInfo.getPlatformId();
                int adType = adInfo.getAdType();
                try {
                    Context context = SdkCore.getInstance().getAppContext();
                    TryLayerManager.updateTryLayer(context, info, instanceId, true);
                    AdShowRateHelper.recordLoadSuccess(context, adnId, adType, instanceId);
                    RequestRetryLimiter.recordLoadFail(context, instanceId, 0);
                } catch (Throwable ignored) {
                }
            } else if (adInfo.getPlacementStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                AdEventTracker.recordLoad(adInfo);
            }

            if (adInfo.getPlatformId() == 4 && !admobReported) {
                final double ecpm;
                final double splitRevenue;
                double cpmValueWeights = adInfo.getCpmValueWeights(); // 权益分成比例：不大于 0 表示不分成
                String cpmKey = positionKey + "_" + 4;
                AdmobEcpmUtil admobEcpmUtil = AdmobEcpmUtil.getInstance();
                double val = admobEcpmUtil.getEcpm(cpmKey);
                double pureEcpm = adInfo.getPureEcpm();
                if (val > 1e-12) {
                    ecpm = val;
                } else {
                    ecpm = pureEcpm < 1e-12 ? adInfo.getEcpm() : pureEcpm;
                }
                if (cpmValueWeights <= 0) {
                    splitRevenue = ecpm;
                } else {
                    splitRevenue = ecpm * cpmValueWeights;
                }
                optAdInfo.setEcpm(splitRevenue);
                final AdListener2 adListener = callback;
                if (adListener != null) {
                    adListener.onPriceChanged(splitRevenue);
                }
            }
        }

        lastLoadTime = System.currentTimeMillis();
        loadSuccessNanos = System.nanoTime();
        if (loadState == LoadState.LOAD_PENDING) {
            this.loadState = LoadState.LOAD_SUCCESS;
            if (callback != null) {
                callback.onAdReport(adFormat, platformId, this);
            }
        } else {
            this.loadState = LoadState.LOAD_SUCCESS;
            if (callback != null) {
                callback.onAdShown();
            }
        }
    }

    /**
     * Applies a price reported after the load. Platform 4 updates only optAdInfo with the weighted
     * price, marks admobReported and passes the weighted price to onPriceChanged. Other platforms
     * also overwrite adInfo's ecpm and precision with the unweighted price. Example: price 2.0 and
     * weight 0.7 give optAdInfo 1.4 and adInfo 2.0.
     */
    public final void setAdEcpm(double price) {
        if (adInfo != null) {
            double cpmValueWeights = adInfo.getCpmValueWeights(); // 权益分成比例：不大于 0 表示不分成
            int platformId = adInfo.getPlatformId();
            final AdListener2 adListener = callback;
            if (platformId == 4) {
                admobReported = true;
                if (cpmValueWeights <= 0) {
                    optAdInfo.setEcpm(price);
                } else {
                    optAdInfo.setEcpm(price * cpmValueWeights);
                }
                optAdInfo.setPrecision(1);

                // 修改传递的 ecpm
                if (adListener != null) {
                    if (cpmValueWeights <= 0) {
                        adListener.onPriceChanged(price);
                    } else {
                        adListener.onPriceChanged(price * cpmValueWeights);
                    }
                }
            } else {
                adInfo.setEcpm(price);
                adInfo.setPrecision(1);

                if (cpmValueWeights <= 0) {
                    optAdInfo.setEcpm(price);
                } else {
                    optAdInfo.setEcpm(price * cpmValueWeights);
                }
                optAdInfo.setPrecision(1);

                if (adListener != null) {
                    adListener.onAdDismissed2();
                }
            }
        }
    }

    /**
     * The listener is notified even when adInfo is null; only the report needs adInfo.
     */
    public final void onReward(int rewardType) {
        if (showListener != null) {
            showListener.onAdReward(optAdInfo, rewardType);
        }
        if (adInfo != null) {
            AdEventReporter.reportAdAward(adInfo, positionId, null, rewardType, extraData);
        }
    }

    /**
     * 获奖成功并携带子平台 ID
     *
     * @param rewardType    奖励类型
     * @param subPlatformId 子平台 ID
     */
    public final void onRewardWithInstance(int rewardType, int subPlatformId) {
        if (showListener != null) {
            showListener.onAdReward(optAdInfo, rewardType);
        }
        if (adInfo != null) {
            WrappedInstance instance = getWrappedInstance(subPlatformId);
            AdEventReporter.reportAdAward(adInfo, positionId, instance, rewardType, extraData);
        }
    }

    /**
     * Also run by the scheduled task from startShowTimeout. The duration sent is whatever the
     * latest successful show set, 0 if there was none.
     */
    public final void onShowFailed(int domainCode, int code, String msg) {
        cancelShowTimeout();

        if (adInfo != null) {
            AdEventReporter.reportShowResult(adInfo, optAdInfo, positionId, adSceneType, showDurationMs, sessionId.toString(), null, false, extraData);
        }
        if (showListener != null) {
            final OptAdError error = new OptAdError(domainCode, code, msg);
            showListener.onAdShowFailed(optAdInfo, error);
        }
        if (callback != null) {
            callback.onAdFailed(adFormat, domainCode, code, msg, this);
        }
    }

    /**
     * Any earlier timer is cancelled first. If neither show result arrives within showTimeout, the
     * show is failed with ERROR_SHOW_ERROR_TIME_OUT and code 0.
     */
    public final void startShowTimeout() {
        cancelShowTimeout();

        showTimeoutFuture = BackgroundExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_TIME_OUT;
                int errorCode = errorEnum.getCode();
                String errMessage = errorEnum.getMsg();
                onShowFailed(errorCode, 0, errMessage);
            }
        }, showTimeout, timeUnit);
    }

    /**
     * paidInfo.adType selects the wrapped instance, and a negative adType gives a null instance.
     */
    public final void onAdmobEcpmReceived(AdPaidInfo paidInfo) {
        if (null != paidInfo) {
            OptAdInfoInner adInfo = this.adInfo;
            UUID sessionId = this.sessionId;
            OptAdInfo optAdInfo = this.optAdInfo;
            int adType = paidInfo.adType;

            // For adInfo platforms 26, 22 and 20, the instance's adn id is the requested one, so
            // the match means adType 4. Such an event is sent as a ping-back, copied into
            // optAdInfo and then returns early, skipping onAdDataUpdated and the price update
            // below.
            if (adInfo != null && adInfo.getPlatformId() == 26) {
                WrappedInstance instance = getWrappedInstance(adType);

                if (instance != null && instance.getAdnId() == 4) {
                    AdEventReporter.reportPingBack(adInfo, positionId, adSceneType, sessionId.toString(), paidInfo.value, paidInfo.reported, instance, extraData);
                    optAdInfo.setEcpm(paidInfo.value);
                    if (showListener != null) {
                        showListener.onAdmobPingBack(optAdInfo);
                    }

                    return;
                }
            }

            if (adInfo != null && adInfo.getPlatformId() == 22) {
                WrappedInstance instance = getWrappedInstance(adType);

                if (instance != null && instance.getAdnId() == 4) {
                    AdEventReporter.reportPingBack(adInfo, positionId, adSceneType, sessionId.toString(), paidInfo.value, paidInfo.reported, instance, extraData);
                    optAdInfo.setEcpm(paidInfo.value);
                    if (showListener != null) {
                        showListener.onAdmobPingBack(optAdInfo);
                    }

                    return;
                }
            }

            if (adInfo != null && adInfo.getPlatformId() == 20) {
                WrappedInstance instance = getWrappedInstance(adType);

                if (instance != null && instance.getAdnId() == 4) {
                    AdEventReporter.reportPingBack(adInfo, positionId, adSceneType, sessionId.toString(), paidInfo.value, paidInfo.reported, instance, extraData);
                    optAdInfo.setEcpm(paidInfo.value);
                    if (showListener != null) {
                        showListener.onAdmobPingBack(optAdInfo);
                    }

                    return;
                }
            }

            // For platform 4 itself the ping-back is always sent, with a null instance when adType
            // is negative, and processing continues.
            if (adInfo != null && adInfo.getPlatformId() == 4) {
                WrappedInstance instance = getWrappedInstance(adType);
                AdEventReporter.reportPingBack(adInfo, positionId, adSceneType, sessionId.toString(), paidInfo.value, paidInfo.reported, instance, extraData);
                optAdInfo.setEcpm(paidInfo.value);
                if (showListener != null) {
                    showListener.onAdmobPingBack(optAdInfo);
                }
            }

            if (callback != null) {
                callback.onAdDataUpdated(paidInfo, this);
            }

            // 获取成功平台的CPM，将实例的CPM更新为平台的返回填充价格
            if (adInfo != null) {
                String admobName = OptAdPlatform.getPlatFormName(4);
                // Only events whose network matches the name of platform 4 update prices; other
                // events stop after the callback.
                if (paidInfo.network.equals(admobName)) {
                    AdHelper.setInstanceEcpm(adInfo.getInstanceId(), paidInfo.value);
                    // A negative adType recomputes adInfo's ecpm keyed by adId and its pureEcpm
                    // keyed by adId_4. Otherwise only the wrapped instance for adType gets a new
                    // eCPM, keyed by adId_adType; adType 3 uses the key ending "_3".
                    if (adType < 0) {
                        AdmobEcpmUtil admobEcpmUtil = AdmobEcpmUtil.getInstance();
                        double ecpm = admobEcpmUtil.calculateEcpm(adInfo.getAdId(), paidInfo.value);
                        adInfo.setEcpm(ecpm);
                        String cpmKey = adInfo.getAdId() + "_" + 4;
                        ecpm = admobEcpmUtil.calculateEcpm(cpmKey, paidInfo.value);
                        adInfo.setPureEcpm(ecpm);
                    } else {
                        String cpmKey = adInfo.getAdId() + "_" + adType;
                        AdmobEcpmUtil admobEcpmUtil = AdmobEcpmUtil.getInstance();
                        double ecpm = admobEcpmUtil.calculateEcpm(cpmKey, paidInfo.value);
                        WrappedInstance inst = getWrappedInstance(adType);
                        if (inst != null) {
                            inst.setEcpm(ecpm);
                        }
                    }
                }
            }

        }

    }

    /**
     * Adds a paid value (eCPM, so divided by 1000) to the stored total revenue after the daily
     * reset, and raises the saved top-x level to the highest threshold the total reaches.
     */
    private static void addPaidRevenue(Context context, AdPaidInfo paid) {
        try {
            RevenueDateTracker.resetDailyRevenue(context);
            // The daily reset runs before the read, so the addition goes to the current total.
            // Division uses 9 decimal places, half up: a value of 1.5 adds 0.0015.
            BigDecimal total = AdLogger.getTotalRevenue(context).add(new BigDecimal(paid.value).divide(new BigDecimal(1000), 9, BigDecimal.ROUND_HALF_UP));
            PrefsStore.putString(context, AdLogger.getTotalRevenueKey(), total.toString());
            PlacementConfig config = AdConfigManager.getInstance().config;
            List<Double> thresholds = config != null ? config.topxThresholds : null;
            if (thresholds == null) {
                return;
            }
            // The first threshold in list order that the total reaches sets level = size − i, and
            // the loop stops there. With thresholds [10, 5, 1] and total 6, i = 1 gives level 2. A
            // stored level is only ever raised.
            for (int i = 0; i < thresholds.size(); i++) {
                if (total.doubleValue() >= thresholds.get(i)) {
                    Object head = app.ads2.InterstitialAdWrapper.getInstance().delegate;
                    // If the delegate is not an AdHeadParam, string concatenation makes the key
                    // start with "null".
                    String key = (head instanceof ads.param.AdHeadParam ? ((ads.param.AdHeadParam) head).adAppId : null) + "_topx_level";
                    if (PrefsStore.getInt(context, key) < thresholds.size() - i) {
                        PrefsStore.putInt(context, thresholds.size() - i, key);
                    }
                    return;
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
