// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds).
// The player an app hands to TPMediaVideo.
package com.tradplus.ads.base.common;

import com.tradplus.ads.base.bean.TPAdMediaInfo;

public interface TPVideoAdPlayer {
    void addCallback(TPVideoAdPlayerCallback callback);

    void removeCallback(TPVideoAdPlayerCallback callback);

    void loadAd(TPAdMediaInfo mediaInfo, Object adPodInfo);

    void playAd(TPAdMediaInfo mediaInfo);

    void pauseAd(TPAdMediaInfo mediaInfo);

    void stopAd(TPAdMediaInfo mediaInfo);

    void release();

    interface TPVideoAdPlayerCallback {
        void onAdProgress(TPAdMediaInfo mediaInfo, TPVideoProgressUpdate progress);

        void onContentComplete();

        void onEnded(TPAdMediaInfo mediaInfo);

        void onError(TPAdMediaInfo mediaInfo);

        void onPause(TPAdMediaInfo mediaInfo);

        void onResume(TPAdMediaInfo mediaInfo);
    }
}
