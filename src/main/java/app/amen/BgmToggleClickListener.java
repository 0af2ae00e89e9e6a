/*
 * Click handler for a background-music toggle icon, shared by two activity types and chosen by the
 * mode field. Each click checks the activity's current audio flag. When the flag is on, it pauses
 * the player, shows the muted icon and stops the spin. When it is off, it resumes a prepared
 * player, shows the music icon and starts the spin animation. It then inverts the flag.
 */
package app.amen;

import android.view.View;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.dravelin.bibledailyverse.module.amen.AmenActivity;
import com.dravelin.bibledailyverse.module.amen.GospelPsalmActivity;

import app.core.SoundPlayer;
import app.ui.BaseBindingActivity;

public final class BgmToggleClickListener implements View.OnClickListener {
    public final BaseBindingActivity target;
    
    public final AppCompatImageView icon;
    
    public final RotateAnimation spinAnimation;
    
    /**
     * Mode 0 means the target is an AmenActivity, and any other value means a GospelPsalmActivity.
     * The target must really be that type, or the cast in onClick throws ClassCastException.
     */
    public final int mode;
    
    public BgmToggleClickListener(BaseBindingActivity target, AppCompatImageView icon,
                                  RotateAnimation spinAnimation,
                                  int mode) {
        this.target = target;
        this.icon = icon;
        this.spinAnimation = spinAnimation;
        this.mode = mode;
    }
    
    @Override
    public final void onClick(View view) {
        // The case 0 block ends in break, so an AmenActivity never falls through into the
        // GospelPsalmActivity branch.
        switch (this.mode) {
            case 0: {
                {
                    AmenActivity activity = (AmenActivity) this.target;
                    boolean enabled = activity.audioEnabled;
                    AppCompatImageView icon = this.icon;
                    SoundPlayer bgm = activity.getAudioPlayer();
                    // The audio is changed from the flag's old value before the flag is flipped.
                    // With the flag at true, this branch pauses the player, and the flag then
                    // becomes false.
                    if (enabled == true) {
                        bgm.getMediaPlayer().pause();
                        icon.setImageResource(DrawableRes.svg_bgm_mute);
                        icon.clearAnimation();
                    } else {
                        // Uses resumeIfPrepared rather than a direct start, because the player may
                        // not have finished preparing yet.
                        bgm.resumeIfPrepared();
                        icon.setImageResource(DrawableRes.svg_bgm);
                        icon.startAnimation(this.spinAnimation);
                    }
                    
                    // XOR with true flips the flag in place and returns the new value, which is
                    // then saved. The next launch of this screen can therefore restore the user's
                    // choice.
                    boolean nowEnabled = activity.audioEnabled ^= true;
                    // Persist the new background music state
                    AmenPreferences.INSTANCE.setAmenBgmOn(nowEnabled);
                    break;
                }
            }
            default: {
                {
                    GospelPsalmActivity activity = (GospelPsalmActivity) this.target;
                    boolean enabled = activity.audioEnabled;
                    AppCompatImageView icon = this.icon;
                    SoundPlayer bgm = activity.getAudioPlayer();
                    if (enabled == true) {
                        bgm.getMediaPlayer().pause();
                        icon.setImageResource(DrawableRes.svg_bgm_mute);
                        icon.clearAnimation();
                    } else {
                        bgm.resumeIfPrepared();
                        icon.setImageResource(DrawableRes.svg_bgm);
                        icon.startAnimation(this.spinAnimation);
                    }
                    // Only the Amen branch writes the preference. Here the new state lives only on
                    // the activity's field.
                    activity.audioEnabled ^= true;
                    break;
                }
            }
        }
    }
}
