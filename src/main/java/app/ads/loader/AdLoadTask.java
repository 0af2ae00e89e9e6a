/*
 * Reacts to the outcome of an ad config fetch by finding a loader for one placement and starting a
 * load. When the config fails, or when no placement rule or setting exists, it reports a failed
 * end with the no-config error to the listener, if there is one. Otherwise it reuses the loader
 * cached under placementId in the shared AdLoaderCache map, or builds one from the rule's strategy
 * mode and caches it. It then loads, and it may stop the loader at once when auto-show loads are
 * disabled in the background.
 */
package app.ads.loader;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import ads.config.AdConfigManager;
import ads.config.OptAdManager;
import lifecycle.ActivityStack;
import ads.loader2.MultiTypeAdLoader;
import ads.loader3.MixAdLoader;
import ads.loader3.MixLiteAdLoader;
import ads.loader3.WaterfallAdLoader;
import sdk.core.SdkCore;

/**
 * 广告加载任务：配置回调后按广告位取得（或按策略模式创建）加载器并加载广告，
 * 结果通过 {@link OptAdLoadListener} 通知上层。
 */
public final class AdLoadTask implements AdConfigManager.ConfigListener {

    public final AdLoaderCache cache;

    public final String placementId;

    /**
     * 广告请求加载的回调监听
     */
    public final OptAdLoadListener listener;

    public final boolean autoShow;

    public AdLoadTask(AdLoaderCache cache, String placementId, OptAdLoadListener listener, boolean autoShow) {
        this.cache = cache;
        this.placementId = placementId;
        this.listener = listener;
        this.autoShow = autoShow;
    }

    /**
     * The config failed, so this reports failure with no ad and a secondary error code of 0; with
     * a null listener the result is dropped.
     */
    @Override
    public void onLoadFailed() {
        if (listener != null) {
            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                    new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0,
                            OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
        }
    }

    @Override
    public void onLoadSuccess() {
        // A cached loader skips the rule lookup entirely, so a changed strategy mode only affects
        // placements that are not yet in the cache.
        MultiTypeAdLoader adLoader = cache.loaders.get(placementId);
        if (adLoader == null) {
            Context context = SdkCore.getInstance().getAppContext();
            AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placementId);
            // 按广告位配置的策略模式创建加载器，未知模式按混合模式处理
            if (rule != null && rule.getSetting() != null) {
                if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                    adLoader = new MixAdLoader(placementId, 2);
                } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
                    adLoader = new WaterfallAdLoader(placementId, 2);
                } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                    adLoader = new MixLiteAdLoader(placementId, 2);
                } else {
                    adLoader = new MixAdLoader(placementId, 2);
                }
            } else {
                adLoader = null;
            }
            // This is reached only when the rule or its setting is null, since every strategy
            // branch above assigns a loader.
            if (adLoader == null) {
                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                            new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0,
                                    OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                return;
            }
            // The loader is cached only once it exists, so a missing rule leaves no entry and the
            // next success callback tries the lookup again.
            cache.loaders.put(placementId, adLoader);
        }
        adLoader.loadAd(autoShow, listener);
        // The stop runs after loadAd, so the load is started and then halted when autoShow is set,
        // the SDK config disables background auto-loads and the app is not in the foreground; a
        // null sdkConfig skips the stop.
        if (autoShow && OptAdManager.getInstance().sdkConfig != null &&
                OptAdManager.getInstance().sdkConfig.isDisableAutoLoadInBackground() &&
                !ActivityStack.Holder.INSTANCE.foreground) {
            adLoader.stop();
        }
    }
}
