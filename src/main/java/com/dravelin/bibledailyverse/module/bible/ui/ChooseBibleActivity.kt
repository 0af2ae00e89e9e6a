/*
 * Screen for picking a book, chapter and verse, opened through Launcher.start with a book and
 * chapter number as extras. setupContent copies those numbers into the shared ChooseBibleVM, then
 * wires the title bar, four buttons that open BibleMarksActivity, and a three-page pager tied to a
 * tab indicator. Each button ignores taps too close to its last one. It stores the last tap time
 * as a view tag under ClickTimeResIds.lastClickTime and compares it with
 * SystemClock.elapsedRealtime().
 */
package com.dravelin.bibledailyverse.module.bible.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.module.bible.databinding.ActivityChooseBibleBinding
import app.bible.dialog.ChooseBibleMoreDialog
import app.ids.ClickTimeResIds
import app.bible.lists.BibleChapterListFragment
import app.bible.lists.BookChooseFragment
import app.bible.lists.ChooseBibleClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator
import app.core.ColorRes as ColorIds
import app.core.DrawableRes as DrawableIds
import app.core.StringIds
import app.ui.BaseBindingActivity
import app.click.ClickTagUtils
import app.bible.mark.ChooseBibleVM
import app.ui2.applyInsetsAction
import app.ui2.applyMarginWhen
import app.ui2.bindMagicIndicator
import app.ui2.setupFragmentPager

class ChooseBibleActivity : BaseBindingActivity<ActivityChooseBibleBinding>() {

    val viewModel: ChooseBibleVM by viewModels()
    /**
     * Lazy, so the intent is read on first use in setupContent rather than at construction; a
     * missing extra gives 0.
     */
    private val bookNumber by lazy {
        intent.getIntExtra("KEY_BOOK_NUMBER", 0)
    }
    private val chapterNumber by lazy {
        intent.getIntExtra("KEY_CHAPTER_NUMBER", 0)
    }

    /**
     * Declaration order of Tab fixes the page order, and fragments is mapped from this same list,
     * so page i always shows tabs[i].
     */
    private val tabs = Tab.entries.toList()
    private val fragments by lazy {
        tabs.map {
            when (it) {
                Tab.BOOK -> BookChooseFragment()
                Tab.CHAPTER -> BibleChapterListFragment()
                // The verse page is the number grid with the verses of the chosen chapter.
                Tab.VERSE -> BibleChapterListFragment().apply { isChapterList = false }
            }
        }
    }

    /**
     * 选择页的 tab：书卷、章、节
     */
    enum class Tab(val titleRes: Int) {
        BOOK(StringIds.bible_select_book),
        CHAPTER(StringIds.bible_select_chapter),
        VERSE(StringIds.bible_select_verses)
    }

    override fun initViews() {
        viewModel.selectedBookState.observe(this) { selectedPosition: Int ->
        }
        viewModel.selectedChapterState.observe(this) { selectedPosition: Int ->
        }
        viewModel.selectedVerseState.observe(this) { selectedPosition: Int ->
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {

        // Seeds the view model's selection from the launch extras before any page is built, so
        // pages reading these states start at the book and chapter given to start().
        viewModel.selectedBookState.setValue(bookNumber)
        viewModel.selectedChapterState.setValue(chapterNumber)

        binding.apply {
            // The bottom margin is replaced by the navigation bar height each time insets arrive,
            // e.g. a 48 px bar gives a 48 px margin, keeping the floating button above the bar.
            ivFloat.applyInsetsAction { view: View, insetsCompat: WindowInsetsCompat, _, _ ->
                val navInset = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars())
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = navInset.bottom
                }
            }

            titleBar.apply {
                root.applyMarginWhen(false, null)
                root.setBackgroundResource(ColorIds.c1)
                title.setText(StringIds.bible_select_index)
                // Clicks within 600 ms of the last one are ignored
                ivBack.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // A missing or non-Long tag counts as 0, so the first tap passes; e.g.
                        // last tap at 10 000 ms and now 10 400 ms gives 400 < 600, and the tap is
                        // dropped.
                        val lastClickTime = ivBack.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                        if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
                            return
                        }
                        finish()
                        // The tap time is saved only after a tap that passed the check, so dropped
                        // taps do not extend the 600 ms window.
                        ivBack.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
                    }
                })

                action1.visibility = View.VISIBLE
                action1.setImageResource(DrawableIds.svg_more)
                action1.setOnClickListener(ChooseBibleClickListener(this@ChooseBibleActivity, binding))

                action2.visibility = View.VISIBLE
                action2.setImageResource(DrawableIds.svg_timely)
                // Delegating to ivHistory.performClick reuses that button's target and its 600 ms
                // throttle instead of opening the history screen separately.
                action2.setOnClickListener { binding.ivHistory.performClick() }
            }

            ivHighlight.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val lastClickTime = ivHighlight.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
                        return
                    }
                    // Each of the four buttons opens the same marks screen and differs only in the
                    // MarksType passed.
                    BibleMarksActivity.BibleMarksLauncher.start(
                        this@ChooseBibleActivity,
                        BibleMarksActivity.MarksType.HIGHLIGHT
                    )
                    // Stores the tap time under the same tag key that the check above reads back.
                    ClickTagUtils.setClickTime(ivHighlight, ClickTimeResIds.lastClickTime)
                }
            })
            ivNote.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val lastClickTime = ivNote.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
                        return
                    }
                    BibleMarksActivity.BibleMarksLauncher.start(
                        this@ChooseBibleActivity,
                        BibleMarksActivity.MarksType.NOTE
                    )
                    ClickTagUtils.setClickTime(ivNote, ClickTimeResIds.lastClickTime)
                }
            })
            ivMark.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val lastClickTime = ivMark.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
                        return
                    }
                    BibleMarksActivity.BibleMarksLauncher.start(
                        this@ChooseBibleActivity,
                        BibleMarksActivity.MarksType.BOOKMARK
                    )
                    ClickTagUtils.setClickTime(ivMark, ClickTimeResIds.lastClickTime)
                }
            })
            ivHistory.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val lastClickTime = ivHistory.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClickTime < 600L) {
                        return
                    }
                    BibleMarksActivity.BibleMarksLauncher.start(
                        this@ChooseBibleActivity,
                        BibleMarksActivity.MarksType.HISTORY
                    )
                    ClickTagUtils.setClickTime(ivHistory, ClickTimeResIds.lastClickTime)
                }
            })

            val pageCount = tabs.size
            // The limit equals the page count (3), so every page stays created and switching tabs
            // does not rebuild a fragment.
            vp.offscreenPageLimit = pageCount
            vp.setupFragmentPager(this@ChooseBibleActivity, fragments)
            // The indicator is bound to the pager first; the navigator with its title adapter is
            // assigned afterwards, replacing whatever navigator the binding set.
            tabBar.bindMagicIndicator(vp, ChooseBibleTitlePageCallback(this@ChooseBibleActivity, tabs))
            val commonNavigator = TabNavigator(Ktx.app)
            // Adjust mode makes the three titles share the bar width evenly instead of scrolling.
            commonNavigator.setAdjustMode(true)
            commonNavigator.adapter = BibleTitleAdapter(tabs, this@ChooseBibleActivity, vp)
            tabBar.navigator = commonNavigator
        }
    }

    companion object Launcher {
        /**
         * The extra keys must match the ones read by bookNumber and chapterNumber; otherwise the
         * screen opens at 0.
         */
        fun start(context: Context, bookNumber: Int, chapterNumber: Int) {
            context.startActivity(
                Intent(
                    context,
                    ChooseBibleActivity::class.java
                ).putExtra("KEY_BOOK_NUMBER", bookNumber)
                    .putExtra("KEY_CHAPTER_NUMBER", chapterNumber)
            )
        }
    }

    /**
     * Bundles the binding, the activity and a ChooseBibleMoreDialog into one object so they can be
     * passed around together.
     */
    class BibleBindingHolder(
        val binding: ActivityChooseBibleBinding,
        val activity: ChooseBibleActivity,
        val dialog: ChooseBibleMoreDialog
    )

}
