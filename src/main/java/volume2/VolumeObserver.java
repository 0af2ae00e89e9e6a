/*
 * Watches for content changes. On each change it reads the music stream volume as a 0 to 1 ratio.
 * When the ratio differs from the last one, it stores the new value on the ImpressionTimer and
 * calls setDeviceVolume through OmidBridge on each ad session's web view in the registry. The last
 * ratio is kept in volume, which starts at 0, so an initial zero volume sends nothing.
 */
package volume2;

import adsdk.AdLogger;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collections;
import java.util.Iterator;

import session.AdSession;

import app.foreground.SessionRegistry;
import app.foreground.OmidBridge;
import app.foreground.ImpressionTimer;

import webview.AdSessionWebView;

public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final AudioManager audioManager;
    public final AdLogger settings;
    public final ImpressionTimer volumeHolder;
    public float volume;

    public VolumeObserver(Handler handler, Context context, AdLogger internalSettings, ImpressionTimer volumeHolder) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.settings = internalSettings;
        this.volumeHolder = volumeHolder;
    }

    /**
     * Stream 3 is the music stream. Example: 7 of a maximum 15 gives about 0.467. A maximum or
     * current volume of 0 gives 0, and the ratio is capped at 1.
     */
    public final float getVolumeRatio() {
        int currentVolume = this.audioManager.getStreamVolume(3);
        int maxVolume = this.audioManager.getStreamMaxVolume(3);
        float result = 0.0f;
        if (maxVolume > 0 && currentVolume > 0) {
            float ratio = (float) currentVolume / maxVolume;
            if (ratio > 1.0f) {
                ratio = 1.0f;
            }
            result = ratio;
        }
        return result;
    }

    public final void pushVolume() {
        volumeHolder.deviceVolume = volume;
        // When the holder has no registry yet, it falls back to the SessionRegistry singleton and
        // keeps it.
        if (volumeHolder.sessionRegistry == null) {
            volumeHolder.sessionRegistry = SessionRegistry.INSTANCE;
        }
        Iterator it = Collections.unmodifiableCollection(volumeHolder.sessionRegistry.viewSessions).iterator();

        while (it.hasNext()) {
            AdSessionWebView adSessionWebView = ((AdSession) it.next()).sessionWebView;
            // Each call passes the new ratio and that session's id to the web view.
            OmidBridge.INSTANCE.callBridge(adSessionWebView.getWebView(), "setDeviceVolume", new Object[]{Float.valueOf(volume), adSessionWebView.sessionId});
        }

    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volumeRatio = getVolumeRatio();
        // An unchanged ratio is skipped, so repeated notifications push nothing.
        if (volumeRatio != volume) {
            volume = volumeRatio;
            pushVolume();
        }

    }
}
