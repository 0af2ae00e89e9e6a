/*
 * Produces one value per call, chosen by kind, from the object in target. Many kinds construct
 * something: DAOs over a database instance, view bindings inflated from a host's layout inflater,
 * list adapters with a click listener attached, or a window insets controller. Kinds 1 and 4 read
 * an intent extra. Kinds 2 and 5 instead cause a side effect, cancelling animators or stopping a
 * player, and yield Unit. Any kind outside 0–15 falls to the else branch and builds a BookDaoImpl.
 * A target of the wrong type fails with ClassCastException.
 */
package app.resource.dao

import adapterclicks.AdapterItemClickLambda
import ads.NativeAdPresenter
import androidx.core.view.WindowInsetsControllerCompat
import app.bible.lists.BibleMarkListFragment
import app.bible.lists.HighlightListFragment
import app.core.SoundPlayer
import app.ui.BaseActivity
import arrays.ArrayWrapper
import bible.dao.BookDaoImpl
import clicks.ItemClickLambda
import com.dravelin.bibledailyverse.bible.databinding.HeaderHomePageBinding
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.bible.home.TodayFragment
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase_Impl
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.module.amen.AmenLandingActivity
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteListFragment
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity
import com.dravelin.bibledailyverse.module.quiz.ui.QuizCollectListActivity
import com.dravelin.bibledailyverse.plan.ui.PlanSettingActivity
import com.dravelin.bibledailyverse.search.SearchActivity
import com.dravelin.bibledailyverse.search.databinding.HeaderSearchResultBinding
import imgcache.ImgCacheDao
import listclicks.ListItemClickLambda
import quiz.cover.AbsQuizGameActivity

/** Creates the value selected by [kind] from [target]; used as a lazy initializer. */
internal class ProviderLambda(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        val it = target
        return when (kind) {
            0 -> PushVerseResDaoImpl(it as ResDB_Impl)
            // Returns the TITLE extra, or null when the intent does not carry it.
            1 -> {
                (it as PlanSettingActivity).getIntent().getStringExtra("TITLE")
            }
            2 -> {
                val presenter = it as NativeAdPresenter
                // The ?. calls skip whichever animator is null, and each one present is cancelled.
                presenter.showAnimator?.cancel()
                presenter.hideAnimator?.cancel()
                Unit
            }
            3 -> {
                HeaderSearchResultBinding.inflate((it as SearchActivity).getLayoutInflater())
            }
            // The !! turns a missing key_prayer extra into a NullPointerException instead of a
            // null result.
            4 -> {
                (it as AmenLandingActivity).getIntent().getStringExtra("key_prayer")!!
            }
            5 -> {
                (it as SoundPlayer).stop()
                Unit
            }
            6 -> {
                // The controller is built from the activity's window and that same window's decor
                // view.
                val param = (it as BaseActivity).getWindow()
                WindowInsetsControllerCompat(param, (it as BaseActivity).getWindow().getDecorView())
            }
            7 -> {
                val fragment = it as HighlightListFragment
                // The adapter is created through the fragment instance, and its click listener is
                // attached before it is returned, so the caller receives it ready to use.
                val adapter = fragment.HighlightAdapter()
                adapter.setOnItemClickListener(ItemClickLambda(10, adapter, fragment))
                adapter
            }
            8 -> {
                val fragment = it as BibleMarkListFragment
                val adapter = fragment.MarkAdapter()
                adapter.setOnItemClickListener(ListItemClickLambda(5, adapter, fragment))
                adapter
            }
            9 -> {
                val fragment = it as BibleNoteListFragment
                val adapter = fragment.NoteAdapter()
                adapter.setOnItemClickListener(ListItemClickLambda(6, adapter, fragment))
                adapter
            }
            10 -> {
                val activity = it as PlanBibleActivity
                val adapter = activity.PlanAdapter()
                // Header and footer roots come from the activity's bindings, which must already be
                // available when this kind runs.
                adapter.addHeaderView(activity.headerBinding.root)
                adapter.addFooterView(activity.footerBinding.root)
                adapter.setOnItemClickListener(ItemClickLambda(11, adapter, activity))
                adapter
            }
            11 -> ImgCacheDao(it as DefDB_Impl)
            12 -> {
                HeaderHomePageBinding.inflate((it as TodayFragment).getLayoutInflater())
            }
            13 -> ArrayWrapper.wrap(it as Array<Any?>)
            14 -> (it as AbsQuizGameActivity).createQuizProgress()
            15 -> {
                // CollectAdapter is created without an outer instance, unlike the adapters above;
                // the activity is passed only to the click listener.
                val adapter = QuizCollectListActivity.CollectAdapter()
                adapter.setOnItemClickListener(AdapterItemClickLambda(6, adapter, it as QuizCollectListActivity))
                adapter
            }
            else -> BookDaoImpl(it as BibleDatabase_Impl)
        }
    }
}
