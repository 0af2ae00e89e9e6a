/*
 * Pairs a target object with an integer selector and exposes them as a no-argument function. On
 * invoke it casts the target to the type that selector expects, then builds or runs something for
 * it: a view binding, an adapter, an intent extra, a dialog, a DAO, a screen launch, a note
 * deletion or an analytics event. Matching id to target is the caller's job, and a mismatch fails
 * with ClassCastException at invoke time. Ids 0 to 15 have their own branches, and any other id
 * takes the quiz branch.
 */
package app.notify

import android.content.Context
import android.content.Intent
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.bible.dao.BibleHighlightDaoImpl
import app.bible.dialog.BibleContentSelDialog
import app.bible.lists.BibleMarkListFragment
import app.bible.lists.HighlightListFragment
import app.callbacks2.DispatchCallback
import app.core.DrawableRes
import app.core.StringIds
import app.dialog.BaseFragment
import app.util2.CommonUtils
import com.appsflyer.AppsFlyerLib
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import com.dravelin.bibledailyverse.bible.home.TodayFragment
import com.dravelin.bibledailyverse.module.amen.AmenActivity
import com.dravelin.bibledailyverse.module.amen.DailyVerseData2
import com.dravelin.bibledailyverse.module.bible.databinding.LayoutEmptyMarkBinding
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteDetailActivity
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteListFragment
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity
import com.dravelin.bibledailyverse.module.me.AboutActivity
import com.dravelin.bibledailyverse.notification.FloatDialog
import com.dravelin.bibledailyverse.notification.databinding.NotificationFloatDialogBinding
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import com.dravelin.bibledailyverse.plan.ui.PlanSettingActivity
import com.dravelin.bibledailyverse.search.SearchActivity
import kotlinx.coroutines.launch
import quiz.cover.AbsQuizGameActivity

/**
 * 按 [id] 分派的无参回调，用于各处的延迟初始化与点击回调。
 */
class SwitchFactory(private val target: Any, private val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                NotificationFloatDialogBinding.inflate((target as FloatDialog).getLayoutInflater())
            }

            // Returns the PlanEntity passed under "DATA", or null if that extra is missing.
            1 -> {
                (target as PlanSettingActivity).intent.getParcelableExtra<PlanEntity>("DATA")
            }

            // Runs the wrapped Runnable on the calling thread, and the result is Unit.
            2 -> {
                (target as Runnable).run()
            }

            3 -> {
                run {
                    val activity = target as SearchActivity
                    // The history adapter gets the activity's header binding root as its header,
                    // and item clicks go to a listener built from this adapter and 7.
                    val inner = activity.HistoryAdapter().apply {
                        addHeaderView(activity.headerBinding.value.root)
                        setOnItemClickListener(com.google.firebase.messaging.m_2(this, 7))
                    }
                    inner
                }
            }

            4 -> {
                // The !! makes a missing "key_data" extra throw NullPointerException instead of
                // returning null.
                run {
                    (target as AmenActivity).intent.getParcelableExtra<DailyVerseData2>("key_data")!!
                }
            }

            5 -> {
                val fragment = target as BaseFragment
                // requireActivity throws IllegalStateException if the fragment is not attached.
                WindowInsetsControllerCompat(
                    fragment.requireActivity().window,
                    fragment.requireActivity().window.decorView
                )
            }

            6 -> {
                // A ViewStub replaces itself in its parent when inflated, so it can be inflated
                // only once, and a second invoke of this branch throws. The branch returns the
                // inflated empty-state root.
                val emptyBinding = ((target as HighlightListFragment).binding).emptyStub.inflate().let {
                    LayoutEmptyMarkBinding.bind(it)
                }.apply {
                    ivIcon.setImageResource(app.bible.DrawableRes.svg_highig)
                    tvContent.setText(StringIds.more_mynotes_no_highlight)
                    btn.apply {
                        setText(StringIds.more_mynotes_add_highlight)

                        setOnClickListener(HighlightListFragment.DebouncedClickListener(this))
                    }
                }
                emptyBinding.getRoot()
            }

            // Same empty-state pattern as id 6, with bookmark icon and texts, and a bookmark-list
            // click listener on the button.
            7 -> {
                ((target as BibleMarkListFragment).binding).emptyStub.inflate().let {
                    LayoutEmptyMarkBinding.bind(it)
                }.apply {
                    ivIcon.setImageResource(app.bible.DrawableRes.svg_label2)
                    tvContent.setText(StringIds.more_mynotes_no_add_bookmarks)
                    btn.apply {
                        setText(StringIds.more_mynotes_add_bookmark)

                        setOnClickListener(BibleMarkListFragment.SafeClickListener(this))
                    }
                }.root
            }

            8 -> {
                run {
                    val activity = target as BibleNoteDetailActivity
                    // The deletion runs in a coroutine tied to the activity lifecycle. So invoke
                    // returns Unit before the deletion finishes, and the work is cancelled if the
                    // activity is destroyed.
                    activity.lifecycleScope.launch {
                        activity.deleteNote()
                    }
                    Unit
                }
            }

            // Empty-state view for the notes list, built the same way as ids 6 and 7.
            9 -> {
                ((target as BibleNoteListFragment).binding).emptyStub.inflate().let {
                    LayoutEmptyMarkBinding.bind(it)
                }.apply {
                    ivIcon.setImageResource(DrawableRes.svg_edit_entrance)
                    tvContent.setText(StringIds.more_mynotes_no_add_notes)
                    btn.apply {
                        setText(StringIds.more_mynotes_mark_button)

                        setOnClickListener(
                            BibleNoteListFragment.DebouncedClickListener(
                                this
                            )
                        )
                    }
                }.root
            }

            10 -> {
                run {
                    // Returns a new content-selection dialog with search hidden, plus a menu
                    // listener that refers back to both the activity and this dialog.
                    BibleContentSelDialog().apply {
                        this.searchVisible = false
                        this.listener =
                            PlanBibleActivity.MenuActionListener(target as PlanBibleActivity, this)
                    }
                }
            }

            11 -> {
                run {
                    with(target as BibleContentSelDialog) {
                        // If no listener is set, onSearch is skipped but the dialog is still
                        // dismissed.
                        listener?.onSearch()
                        dismiss()
                    }
                }
            }

            12 -> {
                run {
                    val context = target as Context
                    context.startActivity(Intent(context, AboutActivity::class.java))
                }
            }

            13 -> {
                BibleHighlightDaoImpl(target as DefDB_Impl)
            }

            14 -> {
                run {
                    val fragment = target as TodayFragment

                    val gridAdapter = TodayFragment.HomeAdapter()
                    // The header is the fragment's header binding root, and the footer is a
                    // fixed-size spacer created from the fragment's context.
                    gridAdapter.apply {
                        addHeaderView(fragment.getHeaderBinding().root)
                        addFooterView(
                            CommonUtils.helpers.createFixedSpacerView(fragment.requireContext(), 103),
                            -1,
                            1
                        )
                    }
                    gridAdapter
                }
            }

            15 -> {
                run {
                    // Logs an AppsFlyer event named by the target string, with no value map.
                    AppsFlyerLib.getInstance().logEvent(Ktx.application, target as String, null)
                }
            }

            else -> {
                // Any id not matched above, including negative ids and ids over 15, lands here and
                // needs an AbsQuizGameActivity target.
                run {
                    val activity = target as AbsQuizGameActivity

                    val mQuizInfo = activity.QuizAdapter()
                    // Item clicks are dispatched through DispatchCallback, built from 7, the
                    // activity and this adapter.
                    mQuizInfo.setOnItemClickListener(DispatchCallback(
                        7,
                        activity,
                        mQuizInfo
                    ))
                    mQuizInfo

                }
            }

        }
    }
}
