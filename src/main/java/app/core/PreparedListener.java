/*
 * Bridges MediaPlayer preparation to a SoundPlayer. When preparation finishes, onPrepared first
 * marks the target as prepared, then runs its callback if one is set.
 */
package app.core;

import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final
class PreparedListener implements MediaPlayer.OnPreparedListener
{
  public
  PreparedListener(SoundPlayer target)
  {
    this.target = target;
  }

  public final SoundPlayer target;

  @Override
  public final void onPrepared(MediaPlayer mp)
  {
    SoundPlayer target = this.target;
    // Setting the flag before invoking the callback means the callback already sees the player as
    // prepared.
    target.setPrepared(true);
    Function0<Unit> onPrepared = target.getOnPreparedCallback();

    if(onPrepared != null)
      onPrepared.invoke();
  }
}
