package ads.ecpm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.splashad.api.ATSplashAd;
import com.jalvator.ads.adapter.topon.ToponPlatform;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;

import ads.config.PlatformConfigHolder;
import app.ads.ActivityUtil;
import sdk.core.SdkCore;
import async.main.MainPoster;
import lifecycle.ActivityStack;

import java.util.HashMap;
import java.util.concurrent.RunnableScheduledFuture;

/**
 * TopOn splash ad shown through the interstitial adapter. Its state lives in public fields that
 * SplashAdListener2 and SplashSourceListener read and write directly.
 */
public final class SplashAdLoader extends InterstitialAdapter<ATSplashAd> {
    public String adId;
    public ATSplashAd splashAd;
    public ViewGroup container;
    public int networkId;
    public int clickCount;
    public double fallbackPrice;
    public RunnableScheduledFuture<?> timeoutTask;

    public SplashAdLoader(AdEventListener adEventListener) {
        super(adEventListener);
    }

    /**
     * Hides the old container and drops the ad. A new ATSplashAd is only built in setParams.
     */
    @Override
    public final void loadAd() {
        View container = this.container;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        splashAd = null;
    }

    /**
     * Returns true only when it has just finished a top activity that matches the AdMob or Bigo
     * names. Otherwise nothing changes.
     */
    @Override
    public final boolean isSupportCache() {
        Activity activity = ActivityStack.Holder.INSTANCE.getTopActivity();
        if (activity != null) {
            if ((ActivityUtil.matchesActivity(activity, "com.google.android.gms.ads.AdActivity") || ActivityUtil.matchesActivity(activity, "sg.bigo.ads.")) && !activity.isFinishing()) {
                activity.finish();
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isSupportPreload() {
        ATSplashAd ad = splashAd;
        if (ad != null) {
            return !ad.isAdReady();
        }
        return true;
    }

    @Override
    public final void setParams(String adId, HashMap hashMap) {
        this.adId = adId;
        Context appContext = SdkCore.getInstance().getAppContext();
        SplashAdListener2 splashAdListener2 = new SplashAdListener2(this, adId);
        ATSplashAd atSplashAd = new ATSplashAd(appContext, adId, splashAdListener2, 20000, "");
        splashAd = atSplashAd;
        SplashSourceListener splashSourceListener = new SplashSourceListener(this, adId);
        atSplashAd.setAdSourceStatusListener(splashSourceListener);
        // Clearing the id before loadAd keeps onAdLoaded from rejecting this load as already
        // loaded (-2009).
        if (!splashAd.isAdReady()) {
            clearLoadedId();
        }
        HashMap<String, Object> localExtra = new HashMap<>();
        localExtra.put("immersive_mode", Boolean.TRUE);
        splashAd.setLocalExtra(localExtra);
        splashAd.loadAd();
    }

    @Override
    public final void release() {
        reportDismissed();
        clearLoadedId();
    }

    @Override
    public final boolean showAd(Activity activity) {
        // The loaded id is cleared and the click count reset before the ready check, so both
        // happen even when false is returned.
        reportDismissed();
        clearLoadedId();
        clickCount = 0;
        ATSplashAd ad = splashAd;
        if (ad != null && ad.isAdReady()) {
            Intent intent;
            Intent intent2 = activity.getIntent();
            if (intent2 == null) {
                intent = new Intent();
            } else {
                intent = intent2;
            }
            String containerName = intent.getStringExtra("mintegral_intent_key_splash_ad_container");
            // Without a named container, a FrameLayout with full width and wrapped height is added
            // to the first child of the content view. Any missing view gives false.
            if (TextUtils.isEmpty(containerName)) {
                // No container given: add one on top of the activity's root view
                View content = activity.findViewById(android.R.id.content);
                if (content == null) {
                    return false;
                }
                ViewGroup contentGroup = (ViewGroup) content;
                if (contentGroup.getChildCount() <= 0) {
                    return false;
                }
                ViewGroup root = (ViewGroup) contentGroup.getChildAt(0);
                if (root == null) {
                    return false;
                }
                container = new FrameLayout(root.getContext());
                container.setVisibility(View.VISIBLE);
                root.addView(container, new ViewGroup.LayoutParams(-1, -2));
                MainPoster.getInstance().post(() -> splashAd.show(activity, container));
            } else {
                int id = activity.getResources().getIdentifier(containerName, "id", activity.getPackageName());
                // getIdentifier returns 0 when no id resource has that name.
                if (id <= 0) {
                    return false;
                }
                container = (ViewGroup) activity.findViewById(id);
                if (container == null) {
                    return false;
                }
                container.setVisibility(View.VISIBLE);
                MainPoster.getInstance().post(() -> splashAd.show(activity, container));
            }
            // True means the display step was posted to the main thread, not that it has run.
            return true;
        }
        return false;
    }

    public final void clearLoadedId() {
        AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(26);
        if (adPlatform instanceof ToponPlatform) {
            ToponPlatform toponPlatform = (ToponPlatform) adPlatform;
            toponPlatform.removeLoadedAdId(adId);
        }
    }
}
