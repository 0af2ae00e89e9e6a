/*
 * Returns, on each call, a value chosen by kind from target. The values include bindings, colour
 * state lists, intent extras, adapters with click callbacks wired, an SQLite open helper and an
 * iterator. Some kinds only perform an action: starting an activity, cancelling an animator, or
 * casting target. The cast in each branch fixes the type that target must have; a mismatch throws
 * ClassCastException. Intent-reading kinds return the platform default (false or null) when the
 * extra is absent. Kind 8 is the exception and throws instead.
 */
package app.notify

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import ad.AdPlacement
import bibleui.BookFragment
import com.dravelin.bibledailyverse.bible.home.TodayFragment
import com.dravelin.bibledailyverse.module.ad.FullscreenNativeAd
import com.dravelin.bibledailyverse.module.amen.AmenActivity
import com.dravelin.bibledailyverse.module.amen.ArchivedGospelPsalmFragment
import com.dravelin.bibledailyverse.module.amen.GospelPsalmActivity
import com.dravelin.bibledailyverse.module.amen.GospelPsalmData2
import com.dravelin.bibledailyverse.module.bible.ui.BibleAudioActivity
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteEditActivity
import com.dravelin.bibledailyverse.module.bible.ui.BibleReadResultActivity
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import com.dravelin.bibledailyverse.module.me.ReadProgressActivity
import com.dravelin.bibledailyverse.notification.FsiNotificationActivity
import com.dravelin.bibledailyverse.notification.databinding.ActvityFsiNotificationBinding
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import app.core.ColorRes
import compat.ColorResolver
import plan.ContextOwner
import app.base2.MeFragment
import source.ValueSource
import java.io.File
import unnamed.ForwardingCallback

class SwitchFunction0(@JvmField val target:Any?,kind:Int):()->Any?{
@JvmField val kind=kind
override fun invoke():Any?= when(kind){
0->{ActvityFsiNotificationBinding.inflate((target as FsiNotificationActivity).layoutInflater)}
// Both colour kinds wrap a single resolved colour, so the list gives that colour in every state.
1->{ColorStateList.valueOf((target as ContextOwner).context().getColor(ColorRes.c5))}
2->{ColorStateList.valueOf(ColorResolver.getColor((target as PlanDetailActivity.DEFAULT_MODE).context(),ColorRes.c6))}
// The only effect is the cast, which throws if target has another type. The branch returns Unit.
3->{target as androidx.room.c_2
Unit}
4->{(target as ValueSource).value()}
// The result is FULLSCREEN_OPEN only when the extra equals the fixed string. A missing extra
// (null) or any other value selects FULLSCREEN_INTERSTITIAL.
5->{if((target as FullscreenNativeAd).intent.getStringExtra("DNDZkEBD96D9QsSa8Y")=="xfWfw5IPPDzInu1y0H") AdPlacement.FULLSCREEN_OPEN else AdPlacement.FULLSCREEN_INTERSTITIAL}
6->{(target as AmenActivity).intent.getBooleanExtra("key_report_amen_click",false)}
7->{ArchivedGospelPsalmFragment.HistoryVerseAdapter().apply {onItemClick=com.google.firebase.messaging.b0_2(6,this,target as ArchivedGospelPsalmFragment)}}
// The !! throws NullPointerException when the activity was started without "key_data".
8->{(target as GospelPsalmActivity).intent.getParcelableExtra<GospelPsalmData2>("key_data")!!}
// A null target passes the nullable cast and is returned as null.
9->{target as View?}
10->{(target as BibleAudioActivity).intent.getBooleanExtra("AUTO_PLAY",false)}
11->{
val fragment = target as BookFragment
// The book adapter is created as an inner instance of the fragment, and its item clicks are routed
// back to the same fragment.
fragment.BookAdapter().apply { onItemClick = ForwardingCallback(fragment, 11) }
}
12->{(target as BibleNoteEditActivity).intent.getParcelableExtra<BibleNoteEntity>("NOTE")}
13->{(target as BibleReadResultActivity).intent.getParcelableExtra<BibleReadResultActivity.Data>("KEY_DATA") }
14->{
// requireActivity throws IllegalStateException if the fragment is not attached.
val context = (target as MeFragment).requireActivity()
context.startActivity(Intent(context, ReadProgressActivity::class.java))
Unit
}
15-> {
val openHelper = target as t4.d_2
// 启用无备份目录时，数据库文件放在 noBackupFilesDir 下
val helper: SQLiteOpenHelper = if (openHelper.u != null && openHelper.w) {
val noBackupFilesDir = openHelper.n.noBackupFilesDir
val absolutePath = File(noBackupFilesDir, openHelper.u).absolutePath
t4.d_2.b_2(openHelper.n, absolutePath, t4.d_2.a_2(), openHelper.v, openHelper.x)
} else {
// In this branch u is passed unchanged, including when it is null.
t4.d_2.b_2(openHelper.n, openHelper.u, t4.d_2.a_2(), openHelper.v, openHelper.x)
}
// Write-ahead logging is set from z on whichever helper was built, before it is returned.
helper.setWriteAheadLoggingEnabled(openHelper.z)
helper
}
16->{
BibleAudioActivity.start((target as TodayFragment).requireActivity(), true)
Unit
}
// Every kind not matched above must pass a ValueAnimator. Its cancel returns void, so the result
// is Unit.
17->{(target as Iterable<*>).iterator()}
else->{(target as ValueAnimator).cancel()}
}}
