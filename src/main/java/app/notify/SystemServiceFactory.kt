/*
 * Builds values that need no target, chosen only by kind: the keyguard service, a notification
 * manager, three DAOs, two adapters, a tab-switch event post, and a fixed colour list parsed from
 * a hex string for every other kind.
 */
package app.notify

import android.app.KeyguardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import app.amen.AmenModule
import com.dravelin.bibledailyverse.module.bible.ui.BibleAudioActivity
import com.dravelin.bibledailyverse.module.mood.MoodChooseFragment
import com.dravelin.bibledailyverse.module.mood.MoodEntity
import app.core.RequestCancelController
import event.TabSwitchEvent
import eventbus.EventBusCore
import eventbus.EventBusProvider
import eventmode.EventMode
import mood.R
import app.plan.res.PlanModule
import app.dialog2.TabHolder
import unnamed.TypedCallback
import androidx.core.app.NotificationManagerCompat

class SystemServiceFactory(@JvmField val kind:Int):()->Any?{
override fun invoke():Any?= when(kind){
0->{Ktx.app.getSystemService(Context.KEYGUARD_SERVICE)as KeyguardManager}
1->{NotificationManagerCompat.from(Ktx.app)}
2->{(RequestCancelController.getInstance().database() as DefDB_Impl).dao()}
3->{PlanModule.getInstance().dao()}
4->{AmenModule.getInstance().dao()}
// The adapter's item clicks go to a TypedCallback bound back to the same adapter.
5->{BibleAudioActivity.TimbreAdapter().apply{onItemClick=TypedCallback(this,11)}}
6->{
// 发送切换到计划页的事件
val event=TabSwitchEvent(TabHolder.PLAN)
val mode=EventMode.Common
// With no bus available, the event is dropped and the branch still returns Unit.
val bus=EventBusProvider.get() as EventBusCore?
if(bus!=null){
// isLatest selects postLatest over post. The sticky flag is forwarded, and the event class name
// serves as the key.
if(mode.isLatest){bus.postLatest(mode.isSticky,TabSwitchEvent::class.java.name,event)}
else{bus.post(mode.isSticky,TabSwitchEvent::class.java.name,event)}
}
Unit}
// The adapter gets every Mood entry in declaration order, copied into a new ArrayList.
7->{MoodChooseFragment.MoodAdapter(R.layout.mood_card,
ArrayList(MoodEntity.Mood.entries))}
else->{ColorStateList.valueOf(Color.parseColor("#03C545"))}
}}
