/*
 * Shows a reading-result screen: the current book's chapter progress, whole-Bible progress and one
 * featured verse for the finished chapter. The book values come from a Data parcel passed as an
 * intent extra. Whole-Bible totals and the verse are loaded in a coroutine from two databases.
 * Both buttons close the screen, and the next button first posts a ReadResultEvent on the shared
 * event bus. Each button keeps its last accepted tap time in its own view tag.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingActivity
import com.dravelin.bibledailyverse.framework.bible.BibleDatabase
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB_Impl
import com.dravelin.bibledailyverse.module.bible.databinding.ActivityBibleReadResultBinding
import app.bible.ReadResultEvent
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import viewmodel.SharedViewModelStore
import event.EventMode
import app.ids.ClickTimeResIds
import app.ui2.applyDefaultPadding
import app.ui2.applyTopPadding
import kotlinx.coroutines.launch
import app.core.StringIds
import app.bible.mark.BibleViewModel

class BibleReadResultActivity : BaseBindingActivity<ActivityBibleReadResultBinding>() {

    private val viewModel: BibleViewModel by viewModels()
    /**
     * Read once, on first access, using Data.CREATOR; if the extra is missing the progress views
     * stay unset and only the buttons work.
     */
    private val resultData: Data? by lazy { intent?.getParcelableExtra("Bible_Verse_Data") }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding.run {
            ivBack.applyDefaultPadding()
            btnNext.applyTopPadding()
            ivBack.setOnClickListener {
                // A missing tag counts as 0, so the first tap is compared against 0 and is
                // normally accepted.
                val lastClick = ivBack.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                // Ignore repeated taps within 600 ms
                if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                finish()
                ivBack.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
            }
            btnNext.setOnClickListener {
                val lastClick = btnNext.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                // Ignore repeated taps within 600 ms
                if (SystemClock.elapsedRealtime() - lastClick < 600L) return@setOnClickListener
                val event = ReadResultEvent()
                val mode = EventMode.Common
                // If no event view model exists, nothing is posted, but the screen still finishes.
                SharedViewModelStore.getEventViewModel()?.let { bus ->
                    if (mode.isLatest) {
                        bus.postStickyEvent(mode.isSticky, ReadResultEvent::class.java.name, event)
                    } else {
                        bus.postEvent(mode.isSticky, ReadResultEvent::class.java.name, event)
                    }
                }
                finish()
                btnNext.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
            }

            resultData?.run {
                /**
                 * 依次进行圆形进度条计算
                 */
                pbBook.max = this.totalChapterNumber
                // ProgressBar clamps progress to max, so with total 50 and finished 60 it holds
                // 50.
                pbBook.progress = this.finishChapterNumber

                tvMaxBook.text = getString(StringIds.bible_progress_study_progress_chapter_day, pbBook.max.toString())
                // Read back from the bar, so the text shows the clamped value, not the raw
                // finishChapterNumber.
                tvProgressBook.text = pbBook.progress.toString()
                tvBookTitle.text = getString(StringIds.bible_progress_study_progress_chapter, this.bookName)

                // Runs in the activity's lifecycle scope, so it is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch {
                    // Sums the chapter counts of every book to get the whole-Bible chapter total.
                    pbAll.max = BibleDatabase.getInstance().bibleDao().getChapterCounts().sum().toInt()
                    pbAll.progress = DatabaseHolder.instance.bibleProgressDao.getFinishedChapterCount().toInt()

                    tvMaxAll.text = getString(StringIds.bible_progress_study_progress_chapter_day, pbAll.max.toString())
                    tvProgressAll.text = pbAll.progress.toString()

                    val verseList = BibleDatabase.getInstance().bibleDao().getVerses(this@run.bookNumber, this@run.chapterNumber)

                    // Verses under 100 characters are the candidates for the featured text.
                    val tempList = verseList.filter { it.content.length < 100 }

                    val answer = with(viewModel) {
                        (ResDB.getInstance() as ResDB_Impl).markAsReadDao.value
                            .getMarkAsReadByBookAndChapter(this@run.bookNumber.toString(), this@run.chapterNumber.toString())
                    }
                    val contents = answer?.contents
                    // A stored mark-as-read entry with text takes priority; one of its entries is
                    // picked at random.
                    if (!contents.isNullOrEmpty()) {
                        tvTitle.text = contents.random()
                    } else {
                        val result =
                            if (tempList.isEmpty()) {
                                // Reached only when every verse is 100 characters or longer; the
                                // chapter's first verse is shown.
                                verseList.first()
                            } else {
                                tempList.random()
                            }
                        tvTitle.text = result.content
                    }

                }
            }
        }
    }

    companion object

    /**
     * Payload for the intent extra; finishChapterNumber and totalChapterNumber drive the book
     * progress bar.
     */
    data class Data(
        val bookNumber: Int,

        val bookName: String,

        val chapterNumber: Int,

        val finishChapterNumber: Int,

        val totalChapterNumber: Int

    ) : Parcelable {

        /**
         * Fields are written in declaration order; createFromParcel must read them back in this
         * same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(bookNumber)
            dest.writeString(bookName)
            dest.writeInt(chapterNumber)
            dest.writeInt(finishChapterNumber)
            dest.writeInt(totalChapterNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                // The non-null assertion holds because writeToParcel always writes bookName, which
                // is a non-null String.
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
