/*
 * Shows one saved Bible note: a title, the verse lines the note refers to, and the note text, all
 * read from the launch intent. The trash action deletes the note through the database DAO and then
 * closes the screen. The edit button forwards the same three extras to the note edit screen. Both
 * actions share the lazily read extras, so each extra is parsed from the intent at most once.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingActivity
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.module.bible.databinding.ActivityBibleNoteDetailBinding
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import app.ids.ClickTimeResIds
import kotlinx.coroutines.launch
import app.core.DrawableRes as FrameworkDrawableRes
import app.click.ClickTagUtils
import app.ui2.applyMargin
import app.ui2.fitBottomInset

class BibleNoteDetailActivity : BaseBindingActivity<ActivityBibleNoteDetailBinding>() {

    /**
     * The TITLE, TEXT and NOTE extras may each be missing; the code below treats a missing value
     * as null.
     */
    private val noteTitleLazy = lazy { intent.getStringExtra("TITLE") }

    private val noteLinesLazy = lazy { intent.getStringArrayListExtra("TEXT") }

    private val noteLazy = lazy { intent.getParcelableExtra<BibleNoteEntity?>("NOTE") }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {

            editButton.fitBottomInset()

            noteText.fitBottomInset()

            titleBar.apply {
                root.applyMargin()
                title.text = noteTitleLazy.value
                ivBack.setOnClickListener {
                    // Ignore clicks that come within 600 ms of the last one
                    val lastClick = ivBack.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                    if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                    finish()
                    ivBack.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
                }

                action1.apply {
                    setImageResource(FrameworkDrawableRes.svg_rubbish)
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // The delete runs in a coroutine tied to this activity, so it is cancelled
                        // if the screen is destroyed first.
                        lifecycleScope.launch {
                            // With no NOTE extra, nothing is deleted and the screen stays open.
                            noteLazy.value?.apply {
                                DatabaseHolder.instance.bibleNoteDao.delete(this)
                                this@BibleNoteDetailActivity.finish()
                            }
                        }
                    }
                }

            }

            // Verse lines are shown one per line: two lines a and b appear as a, a newline, then
            // b. With no TEXT extra, the view is left empty.
            contentText.text = noteLinesLazy.value?.joinToString("\n") { it }
            noteText.text = noteLazy.value?.content
            editButton.setOnClickListener {
                // Ignore clicks that come within 600 ms of the last one
                val lastClick = editButton.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                BibleNoteEditActivity.BibleNoteEditLauncher.start(
                    this@BibleNoteDetailActivity,
                    noteTitleLazy.value.orEmpty(),
                    noteLinesLazy.value,
                    noteLazy.value
                )
                ClickTagUtils.setClickTime(editButton, ClickTimeResIds.lastClickTime)
            }
        }
    }

}
