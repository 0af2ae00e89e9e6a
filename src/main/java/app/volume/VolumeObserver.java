/*
 * Observes content changes and turns the music stream level into a fraction from 0 to 1. When that
 * fraction differs from the last one seen, it stores the new value on the VolumeSink and calls
 * setDeviceVolume with it on the target of every session in the registry.
 */
package app.volume;

import app.registry.ScriptInvoker;
import app.registry.SessionRegistry;
import app.registry.VolumeSink;
import app.session.VolumeTarget;
import app.support.AdHelper;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final AudioManager audioManager;
    public final AdHelper settings;
    public final VolumeSink volumeSink;

    /**
     * Last value pushed to the sink; it starts at 0, so the first change to any nonzero level
     * notifies.
     */
    public float volume;

    public VolumeObserver(Handler handler, Context context, AdHelper settings, VolumeSink volumeSink) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.settings = settings;
        this.volumeSink = volumeSink;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float cur = currentVolume();
        if (cur != volume) {
            volume = cur;
            notifyVolumeChanged();
        }
    }

    /**
     * Example: level 7 of a maximum of 15 gives about 0.467. A zero level or zero maximum gives 0,
     * and a level above the maximum is clamped to 1.
     */
    public final float currentVolume() {
        int cur = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float par = 0.0F;
        if (max > 0 && cur > 0) {
            par = (float) cur / max;
            if (par > 1.0F)
                par = 1.0F;
        }
        return par;
    }

    /**
     * The sink's registry falls back to SessionRegistry.instance when unset. The loop walks an
     * unmodifiable view of the sessions, so it cannot remove entries, and each target's publisher
     * target receives setDeviceVolume through ScriptInvoker.
     */
    public final void notifyVolumeChanged() {
        float current = this.volume;
        VolumeSink sink = this.volumeSink;
        sink.volume = current;
        if (sink.registry == null)
            sink.registry = SessionRegistry.instance;
        Iterator<VolumeTarget> iterator = Collections.unmodifiableCollection(sink.registry.sessions).iterator();
        while (iterator.hasNext()) {
            VolumeTarget target = iterator.next();
            ScriptInvoker.instance.invoke(target.publisher.getTarget(), "setDeviceVolume", current);
        }
    }
}
