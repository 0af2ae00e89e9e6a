/*
 * Resumes the activity's background music when the activity's audio flag is on, and does nothing
 * otherwise. It implements Kotlin's no-argument function type, so Kotlin code can invoke it
 * directly.
 */
package app.amen;

import com.dravelin.bibledailyverse.module.amen.AmenActivity;

import app.core.SoundPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AmenResumeAction implements Function0<Unit> {
    public final AmenActivity activity;
    
    public final SoundPlayer soundPlayer;
    
    public AmenResumeAction(AmenActivity activity, SoundPlayer soundPlayer) {
        this.activity = activity;
        this.soundPlayer = soundPlayer;
    }
    
    @Override
    public final Unit invoke() {
        // The flag is read at call time, so muting after this action is created still stops the
        // resume.
        if (this.activity.audioEnabled) {
            this.soundPlayer.resumeIfPrepared();
        }
        return Unit.INSTANCE;
    }
}
