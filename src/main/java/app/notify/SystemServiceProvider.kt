package app.notify

import android.content.Context
import android.icu.util.Calendar
import android.os.PowerManager
import com.dravelin.bibledailyverse.base.Ktx
import f2.c0_2
import app.playback.PlayerManager

/**
 * Kinds 0 and 2 both return the PowerManager; every unlisted kind builds a player instead.
 */
class SystemServiceProvider(@JvmField val kind:Int):()->Any?{
override fun invoke():Any?= when(kind){
0->{Ktx.app.getSystemService(Context.POWER_SERVICE)as PowerManager}
1->{Calendar.getInstance()}
2->{Ktx.app.getSystemService(Context.POWER_SERVICE)as PowerManager}
else->{
val builder=f2.m_2.b_2(Ktx.app)
a5.b_2.g(!builder.u)
builder.u=true
c0_2(builder).also{it.f(PlayerManager.defaultPlayerSetting.value)
it.l.a(PlayerManager.PlayerEventForwarder(it))}
}
}}
