/*
 * Inline video adapter that plays a TradPlus media video inside a holder shared by all instances.
 * startLoad, posted by StrategyLoadTask, creates the TPMediaVideo, attaches TradPlusVideoListener
 * and TradPlusLoadListener, puts a fresh RelativeLayout and VideoView on the shared
 * VideoAdContainer and requests the ad. renderAd later moves that layout into the caller's
 * container and starts playback. loadAd destroys the current video, and the listener calls it
 * after a failure, a skip or the end of the video.
 */
package ads.tradplus;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.tradplus.ads.mgr.mediavideo.TPCustomMediaVideoAd;
import com.tradplus.ads.open.mediavideo.TPMediaVideo;

import java.util.HashMap;

import com.jalvator.ads.optActualAd.impl.AdEventListener;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.InlineAdapter;
import ads.config.PlatformConfigHolder;
import sdk.core.SdkCore;
import ads.video.VideoAdContainer;
import ads.video.VideoViewAdPlayer;

public final class TradPlusVideoAd extends InlineAdapter<TPMediaVideo> {

    /**
     * The process-wide VideoAdContainer singleton, set by startLoad; each adapter overwrites its
     * adLayout and videoView when it loads.
     */
    public VideoAdContainer videoHolder;
    public TPMediaVideo mediaVideo;

    public final String tag = TradPlusVideoAd.class.getSimpleName();
    public String adUnitId = "";
    /**
     * Price from the last onAdLoaded, used by onAdVideoStart as the fallback value for
     * buildAdValue.
     */
    public double ecpm = 0.0;

    public TradPlusVideoAd(AdEventListener listener) {
        super(listener);
    }

    @Override
    public void loadAd() {
        // Releases the video ad last set on the shared holder, which another adapter's renderAd
        // may have set, and then this adapter's media video; no new request is made here.
        if (videoHolder != null) {
            TPCustomMediaVideoAd videoAd = videoHolder.videoAd;
            if (videoAd != null) {
                videoAd.onDestroy();
            }
        }
        if (mediaVideo != null) {
            mediaVideo.onDestroy();
        }
    }

    @Override
    public boolean renderAd(ViewGroup container) {
        // Returns false and touches nothing unless a load has run, the container is non-null and
        // the media video is ready.
        if (videoHolder != null && mediaVideo != null && container != null && mediaVideo.isReady()) {
            View adContentView = videoHolder.adLayout;
            // A View can have only one parent, so the layout is detached from any earlier
            // container before it is added here.
            if (adContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adContentView.getParent()).removeView(adContentView);
            }
            container.addView(adContentView);
            if (mediaVideo.isReady()) {
                videoHolder.videoAd = mediaVideo.getVideoAd();
                // -1 is MATCH_PARENT, and rule 13 centres the VideoView in the layout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
                params.addRule(13);
                videoHolder.adLayout.addView(videoHolder.videoView, params);
                // The show data carries the current time in milliseconds, as a string, under
                // "data".
                HashMap showData = new HashMap<>();
                showData.put("data", "" + System.currentTimeMillis());
                videoHolder.videoAd.setCustomShowData(showData);
                videoHolder.videoAd.start("adSceneId");
            }
            return true;
        }
        return false;
    }

    public void startLoad(String adUnitId, String defaultConfig) {
        // Autoload is switched off for the unit before the media video is created.
        TradPlusAdUtils.disableAutoload(adUnitId);
        this.adUnitId = adUnitId;

        Context context = SdkCore.getInstance().getAppContext();
        mediaVideo = new TPMediaVideo(context, adUnitId);
        if (defaultConfig != null) {
            mediaVideo.setDefaultConfig(defaultConfig);
        }
        mediaVideo.setAutoLoadCallback(true);

        VideoAdContainer holder;
        // Creates the shared holder lazily under the class lock, so concurrent loads get the same
        // instance.
        synchronized (VideoAdContainer.class) {
            if (VideoAdContainer.instance == null) {
                VideoAdContainer.instance = new VideoAdContainer();
            }
            holder = VideoAdContainer.instance;
        }
        videoHolder = holder;
        if (videoHolder != null) {
            // mediaVideo was just created, so when it does not yet report ready, the unit's loaded
            // mark in platform 22 is cleared before the new request.
            if (mediaVideo == null || !mediaVideo.isReady()) {
                removeLoadedAd();
            }
        } else {
            removeLoadedAd();
        }

        mediaVideo.setAdListener(new TradPlusVideoListener(this, adUnitId));
        mediaVideo.setAllAdLoadListener(new TradPlusLoadListener(this, adUnitId));

        // A new layout and VideoView replace those on the shared holder on each load; renderAd
        // adds the VideoView to the layout only at show time.
        videoHolder.adLayout = new RelativeLayout(context);
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        VideoView videoView = videoHolder.videoView = new VideoView(context);
        VideoViewAdPlayer player = new VideoViewAdPlayer(videoView);
        mediaVideo.loadAd(videoHolder.adLayout, player);
    }

    /**
     * Clears this adapter's current unit from platform 22's loaded set; does nothing if that
     * platform is not a TradplusPlatform.
     */
    public void removeLoadedAd() {
        AdPlatform adPlatform = PlatformConfigHolder.getInstance().getAdPlatform(22);
        if (adPlatform instanceof TradplusPlatform) {
            ((TradplusPlatform) adPlatform).removeLoadedAdId(adUnitId);
        }
    }
}
