/*
 * Static holder grouping a layout, a custom media video ad and a VideoView; nothing here sets
 * instance.
 */
package ads.video;

import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.tradplus.ads.mgr.mediavideo.TPCustomMediaVideoAd;

public final class VideoAdContainer {
    public static VideoAdContainer instance;
    public RelativeLayout adLayout; // 广告容器
    public TPCustomMediaVideoAd videoAd; // 视频广告
    public VideoView videoView; // 视频播放器
}
