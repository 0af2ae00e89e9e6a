/*
 * Both public show methods fetch an ad from InterstitialAdCache and pass it to the private show.
 * The public methods differ in how they ask: any valid ad of this placement, or only an ad of a
 * given platform. The private show reports failures to the listener, tags the ad with this
 * placement, starts the show and then removes the ad from the cache.
 */
package interstitial;

import android.app.Activity;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import app.ads.wrappers.InterstitialAdWrapper;
import lifecycle.ActivityStack;

/**
 * Shows the best ready interstitial of one placement (or of one network) and takes it out of the
 * cache; AdMob and Pangle ads are not shown while the app is in the background.
 */
public final class InterstitialPlacementAdManager {
    public String placementId;
    public InterstitialAdWrapper currentAd;

    public IRenderView show(Activity activity, String scene, OptAdSceneType sceneType, boolean isCriticalPoint,
                            OptAdShowListener listener) {
        // Asks the cache for a valid ad of this placement; a null result ends in the no-ad failure
        // below.
        return show(activity, scene, sceneType, (InterstitialAdWrapper) InterstitialAdCache.getInstance().pollValidAd(placementId), listener);
    }

    public IRenderView showPlatform(Activity activity, String scene, OptAdSceneType sceneType, boolean isCriticalPoint,
                                    int platformId, OptAdShowListener listener) {
        // Same as show, but only an ad of the given platform id is taken.
        return show(activity, scene, sceneType, (InterstitialAdWrapper) InterstitialAdCache.getInstance().pollAdForPlatform(platformId, placementId), listener);
    }

    private IRenderView show(Activity activity, String scene, OptAdSceneType sceneType, InterstitialAdWrapper ad,
                             OptAdShowListener listener) {
        // Set before any check, so after a failed show currentAd still holds the fetched ad, or
        // null when there was none.
        currentAd = ad;
        if (ad == null) {
            if (listener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
                // The failure has a null ad info, and the method returns null instead of a view.
                listener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return null;
        }
        int platformId = ad.adInfo.getPlatformId();
        // Only platform ids 4 and 6 depend on the foreground flag from ActivityStack; ads of other
        // platforms are shown whether the app is in front or not.
        if ((platformId == 4 || platformId == 6) && !ActivityStack.Holder.INSTANCE.foreground) {
            if (listener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                listener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return null;
        }
        // Set before showInterstitial, so the placement id is on the ad for the whole show.
        ad.ad.extraData = placementId;
        IRenderView view = ad.showInterstitial(activity, scene, sceneType, listener);
        // The ad is removed only after its show has started; the two failure paths above return
        // without calling removeAd.
        InterstitialAdCache.getInstance().removeAd(ad);
        return view;
    }
}
