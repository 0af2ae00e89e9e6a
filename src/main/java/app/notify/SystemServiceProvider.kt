/*
 * Returns a system service, a Calendar or a player, chosen by kind. Kinds 0 and 2 both return the
 * PowerManager.
 */
package app.notify

import android.content.Context
import android.icu.util.Calendar
import android.os.PowerManager
import com.dravelin.bibledailyverse.base.Ktx
import androidx.media3.exoplayer.ExoPlayer
import app.playback.PlayerManager

class SystemServiceProvider(@JvmField val kind:Int):()->Any?{
override fun invoke():Any?= when(kind){
0->{Ktx.app.getSystemService(Context.POWER_SERVICE)as PowerManager}
1->{Calendar.getInstance()}
2->{Ktx.app.getSystemService(Context.POWER_SERVICE)as PowerManager}
else->{
// Each call builds a new ExoPlayer, applies the current default setting and registers a forwarder
// for its events.
ExoPlayer.Builder(Ktx.app).build().also{it.f(PlayerManager.defaultPlayerSetting.value)
it.addListener(PlayerManager.PlayerEventForwarder(it))}
}
}}
