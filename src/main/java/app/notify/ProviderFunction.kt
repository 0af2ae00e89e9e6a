/*
 * Builds, on each call, a value chosen by kind from target. The results include view bindings, DAO
 * instances, intent extras, a fragment list, a colour, and side effects that return Unit or null.
 * As in the other dispatchers here, target must have the type that the kind expects, or the cast
 * throws. Kinds 12 and above, and negative kinds, all fall to the colour branch.
 */
package app.notify

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.search.topic.TopicLayoutBuilder
import bibleui.BookFragment
import bibleui.ChapterFragment
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.module.bible.databinding.FooterBibleBinding
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteDetailActivity
import com.dravelin.bibledailyverse.module.bible.ui.ChooseBibleActivity
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity
import com.dravelin.bibledailyverse.notification.FsiNotificationActivity
import com.dravelin.bibledailyverse.plan.databinding.HeaderPlanDetailBinding
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import app.core.ColorRes
import defdao.DefDaoImpl
import kotlinx.coroutines.launch
import nativead.FullscreenAdState
import ads.NativeAdPresenter
import app.resource.dao.DidYouKnowResDaoImpl
import section.Section
import app.imgshare.ShareDialog

class ProviderFunction(@JvmField val target:Any?,kind:Int):()->Any?{
@JvmField val kind=kind
override fun invoke():Any?= when(kind){
0->{(target as FsiNotificationActivity).openMainActivity()
Unit}
// This branch returns null, while the other side-effect branches return Unit.
1->{(target as androidx.activity.ComponentActivity).reportFullyDrawn()
null}
2->{DidYouKnowResDaoImpl(target as ResDB_Impl)}
3->{HeaderPlanDetailBinding.inflate((target as PlanDetailActivity).layoutInflater)}
4->{
// 标记为跳过时只清除标记，否则重新加载
if(FullscreenAdState.skipNext){FullscreenAdState.skipNext=false}
else{val presenter=target as NativeAdPresenter
// finished is cleared before load is launched. The launch returns at once, so this branch yields
// Unit before the reload has finished.
presenter.finished=false
presenter.owner.lifecycleScope.launch{presenter.load()}}
Unit}
// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
5->{(target as TopicLayoutBuilder).context.getSystemService("layout_inflater")as LayoutInflater}
6->{BibleFragment.Listener(target as BibleFragment)}
// This is null when the intent carries no "NOTE" extra.
7->{(target as BibleNoteDetailActivity).intent.getParcelableExtra<BibleNoteEntity>("NOTE")}
// Builds one new fragment per tab, in tab order. For example, tabs [BOOK, CHAPTER, VERSE] give
// [BookFragment, ChapterFragment, ChapterFragment with isFirstLoad false].
8->{(target as ChooseBibleActivity).tabs.map{when(it){
ChooseBibleActivity.Tab.BOOK -> BookFragment()
ChooseBibleActivity.Tab.CHAPTER -> ChapterFragment()
ChooseBibleActivity.Tab.VERSE -> ChapterFragment()  .apply { isFirstLoad = false }
}}}
9->{val activity=target as PlanBibleActivity
val binding=FooterBibleBinding.inflate(activity.layoutInflater)
val viewAll=binding.btnPlanViewAll
// The click listener keeps the button, the whole footer binding and the activity, so it can act on
// all three.
viewAll.setOnClickListener(PlanBibleActivity.ViewAllClickListenerButton(viewAll,binding,activity))
binding}
// The listener is told about the share before the dialog is dismissed. With no listener set, the
// dialog is only dismissed.
10->{(target as ShareDialog).let{it.listener?.onShare();it.dismiss()}}
11->{DefDaoImpl(target as DefDB_Impl)}
else->{(target as Section.SectionAdapter).context().getColor(ColorRes.i1)}
}}
