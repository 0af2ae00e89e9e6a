// Stand-in for the Bigo Ads SDK (sg.bigo.ads), not on Maven Central: init succeeds at once, with no
// network.
package sg.bigo.ads;

import android.content.Context;

import sg.bigo.ads.api.AdConfig;

import standin.StandInAds;

public class BigoAdSdk {
    private static boolean initialized;

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        StandInAds.post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitialized();
            }
        });
    }

    public interface InitListener {
        void onInitialized();
    }
}
