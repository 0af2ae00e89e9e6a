/*
 * Hosts one list of the user's saved Bible items, chosen by a MarksType passed in the launch
 * intent. The launcher writes the type's name under the TYPE extra. initView turns that name back
 * into the enum, picks the matching list fragment, sets the title from the type, and adds the
 * fragment to the container. Only the note type shows an extra title-bar action, whose icon
 * follows the view model's sortByBook setting.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import app.ui.BaseBindingActivity
import app.bible.DrawableRes
import app.bible.IdRes
import app.bible.lists.BibleHistoryListFragment
import app.bible.lists.BibleMarkListFragment
import app.bible.lists.HighlightListFragment
import com.dravelin.bibledailyverse.module.bible.databinding.ActivityBibleMarksBinding
import app.ids.ClickTimeResIds
import app.core.ColorRes
import app.core.StringIds
import app.ui2.applyMargin
import app.bible.mark.BibleMarkVM

class BibleMarksActivity : BaseBindingActivity<ActivityBibleMarksBinding>() {

    class BibleMarksLauncher {

        companion object {

            /**
             * Sends the enum name, which the activity later parses back with valueOf.
             */
            fun start(context: Context, type: MarksType) {
                context.startActivity(
                    Intent(context, BibleMarksActivity::class.java)
                        .putExtra("TYPE", type.name)
                )
            }
        }
    }

    enum class MarksType(@StringRes val titleRes: Int) {
        NOTE(StringIds.more_mynotes_notes),
        HIGHLIGHT(StringIds.more_mynotes_highlight),
        BOOKMARK(StringIds.more_mynotes_bookmarks),
        HISTORY(StringIds.bible_select_menu_history)
    }

    private val marksTypeLazy = lazy {
        // The TYPE extra must hold an exact MarksType name; a missing extra becomes an empty
        // string, and valueOf then throws IllegalArgumentException.
        MarksType.valueOf(intent.getStringExtra("TYPE").orEmpty())
    }

    /**
     * Scoped to this activity, so the same instance survives configuration changes.
     */
    private val viewModel by viewModels<BibleMarkVM>()

    override fun initView(savedInstanceState: Bundle?) {

        // The when covers every MarksType, so each type opens exactly one kind of list.
        val fm = when (marksTypeLazy.value) {
            MarksType.NOTE -> BibleNoteListFragment()
            MarksType.BOOKMARK -> BibleMarkListFragment()
            MarksType.HIGHLIGHT -> HighlightListFragment()
            MarksType.HISTORY -> BibleHistoryListFragment()
        }

        binding.titleBar.apply {
            root.applyMargin()
            root.setBackgroundResource(ColorRes.c1)
            title.setText(marksTypeLazy.value.titleRes)
            ivBack.setOnClickListener {
                // Ignore clicks that come within 600 ms of the last one
                val lastClick = ivBack.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                finish()
                ivBack.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
            }

            if (marksTypeLazy.value == MarksType.NOTE) {
                action1.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { launchSortDialog() }
                }
                // The icon is chosen once here from sortByBook; nothing in this class changes it
                // afterwards.
                binding.titleBar.action1.setImageResource(
                    if (viewModel.sortByBook) DrawableRes.svg_name_sort else DrawableRes.svg_time_sort
                )
            }
        }

        // A fresh fragment is added only on first creation; on restore the saved one is reused.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(IdRes.fl_container, fm)
            setMaxLifecycle(fm, Lifecycle.State.RESUMED)
            // Allows the commit even if the activity state has already been saved.
            commitAllowingStateLoss()
        }
    }

    private fun launchSortDialog() {
    }
}
