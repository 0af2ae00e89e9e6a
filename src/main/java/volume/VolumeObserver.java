/*
 * Turns content-change notifications into media-volume updates for native ads. onChange recomputes
 * the music stream volume as a fraction from 0 to 1. Only when that fraction differs from the
 * stored value does it store the new value, copy it into the shared BaseEvent and send
 * setDeviceVolume to each ad's web view.
 */
package volume;

import app.support.AdHelper;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.webkit.WebView;

import id.NativeAdItem;

import java.util.Collections;

import session.AdSession;
import session.BaseEvent;
import session.JsBridge;
import webview.AdViewState;

public final class VolumeObserver extends ContentObserver {
    public final AdHelper settings;
    public final BaseEvent state;
    public final AudioManager audioManager;
    public final Context context;
    /**
     * Last volume sent out. It starts at 0.0, so a change that still leaves the stream silent
     * sends nothing.
     */
    public float volume;

    public VolumeObserver(Handler handler, Context ctx, AdHelper setting, BaseEvent state) {
        super(handler);
        context = ctx;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        settings = setting;
        this.state = state;
    }

    public final float getVolume() {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volume;
        // Both counts must be positive: a max of zero would divide by zero, and a current of zero
        // gives 0 anyway. For example, 7 of 15 gives about 0.467.
        if (maxVolume > 0 && currentVolume > 0) {
            volume = (float) currentVolume / maxVolume;
            // Caps the result at 1.0 for the case where the reported current volume exceeds the
            // reported maximum.
            if (volume > 1.0F) {
                volume = 1.0F;
            }
        } else {
            volume = 0.0F;
        }
        return volume;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float currentVolume = getVolume();
        if (currentVolume != volume) {
            volume = currentVolume;
            dispatchVolume();
        }
    }

    public final void dispatchVolume() {
        float volume = this.volume;
        state.volume = volume;

        // The session is cached in the BaseEvent the first time it is needed, so later dispatches
        // reuse it instead of reading AdSession.instance again.
        AdSession adSession = state.adSession;
        if (adSession == null) {
            adSession = AdSession.instance;
            state.adSession = adSession;
        }

        // Push the new volume to every ad's web view
        for (Object ad : Collections.unmodifiableCollection(adSession.nativeAds)) {
            AdViewState viewState = ((NativeAdItem) ad).viewState;
            WebView webView = viewState.getWebView();
            // Each ad receives the same volume, boxed as a Float, together with its own session
            // id.
            JsBridge.instance.callJsMethod(webView, "setDeviceVolume", new Object[]{volume, viewState.sessionId});
        }
    }
}
