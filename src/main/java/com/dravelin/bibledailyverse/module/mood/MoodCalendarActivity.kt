/*
 * Shows a month calendar of recorded moods for the past year and offers the mood dialogs around
 * it. setupContent scales the background image and wires the buttons, each guarded by a 600 ms tap
 * debounce stored in a view tag. initData starts two independent coroutines: one sets the weekly
 * count title and then keeps the calendar marked from the repository's mood flow, and one opens
 * the mood chooser when nothing has been recorded today. Mood lookups for a day or a week go
 * through viewModel.repository using local-time millisecond ranges built with java.util.Calendar.
 */
package com.dravelin.bibledailyverse.module.mood

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.click.ClickTagUtils
import app.core.EventLogger
import app.core.StringIds
import app.ids.ClickTimeResIds
import app.imgshare.ShareDialog
import app.mood.MoodViewModel
import app.ui.BaseBindingActivity
import app.ui2.applyDefaultPadding
import app.ui2.applyTopPadding
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.Calendar as CalendarDay
import com.dravelin.bibledailyverse.module.mood.databinding.MoodCalendarActivityBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import kotlin.math.max

class MoodCalendarActivity : BaseBindingActivity<MoodCalendarActivityBinding>() {

    /**
     * Every mood query in this screen goes through this view model's repository.
     */
    val viewModel: MoodViewModel by viewModels()

    override fun setupContent(savedInstanceState: Bundle?) {
        binding.backButton.applyDefaultPadding()
        binding.funFact.applyTopPadding()


        val bmpWidth = binding.background.drawable.intrinsicWidth.toFloat()
        val winWidth = binding.background.resources.displayMetrics.widthPixels.toFloat()
        val bmpHeight = binding.background.drawable.intrinsicHeight.toFloat()
        val winHeight = binding.background.resources.displayMetrics.heightPixels.toFloat()
        // The larger ratio makes the image cover both screen dimensions, and 0.1 is added on top;
        // e.g. a 1000x2000 drawable on a 1080x2340 screen gives max(1.08, 1.17) + 0.1 = 1.27.
        val scaleFactor = max((winWidth / bmpWidth), (winHeight / bmpHeight)) + 0.1f
        val matrix = binding.background.imageMatrix
        // setScale replaces any earlier transform in the matrix, and the matrix is assigned back
        // so the view applies the new scale.
        matrix.setScale(scaleFactor, scaleFactor)
        binding.background.imageMatrix = matrix


        binding.backButton.setOnClickListener {
            // Ignore taps that come within 600 ms of the last handled one
            val lastClickTime = binding.backButton.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return@setOnClickListener
            finish()
            // The check above reads this tag as a Long, and a missing or non-Long tag counts as 0,
            // so the tap goes through.
            ClickTagUtils.setClickTime(binding.backButton, ClickTimeResIds.lastClickTime)
        }
        binding.previousButton.setOnClickListener {
            val lastClickTime = binding.previousButton.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return@setOnClickListener
            binding.calendarView.scrollToPre(true)
            binding.previousButton.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
        binding.nextButton.setOnClickListener {
            val lastClickTime = binding.nextButton.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return@setOnClickListener
            binding.calendarView.scrollToNext(true)
            binding.nextButton.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
        binding.funFact.setOnClickListener {
            val lastClickTime = binding.funFact.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return@setOnClickListener
            MoodDialogFragment().apply {
                // When the dialog reports a picked text, a share dialog opens with it as the
                // single content item under the more_did_you_know title.
                refreshIcon = object : MoodDialogFragment.MoodPickListener {
                    override fun onMoodPicked(content: String) {
                        val shareDialog = ShareDialog()
                        shareDialog.setContent(
                            this@MoodCalendarActivity.getString(StringIds.more_did_you_know),
                            listOf(content)
                        )
                        shareDialog.show(this@MoodCalendarActivity.supportFragmentManager, null)
                    }
                }
            }.show(supportFragmentManager, null)
            ClickTagUtils.setClickTime(binding.funFact, ClickTimeResIds.lastClickTime)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // The count is read once before the mood flow is collected, so the title does not
            // change when moods are added while the screen is open.
            val count = countWeekMoods()
            binding.title.text =
                getString(
                    StringIds.more_mood_checkin_complete,
                    count.toString()
                )

            val cal = Calendar.getInstance()
            // The flow is collected only while the lifecycle is at least STARTED, and
            // collectLatest drops an unfinished pass when a newer list arrives; each pass
            // re-registers the listeners, resets the range and scrolls back to the current date.
            viewModel.repository.getAllMoods().flowWithLifecycle(lifecycle).collectLatest { moods ->
                val list = moods.map { entity ->
                    cal.time = Date(entity.creationTime)
                    CalendarDay().apply {
                        year = cal.get(Calendar.YEAR)
                        // java.util.Calendar months are 0-based and the calendar view's are
                        // 1-based, so a mood created in March gives MONTH 2, stored as 3.
                        month = cal.get(Calendar.MONTH) + 1
                        day = cal.get(Calendar.DAY_OF_MONTH)
                        scheme = entity.mood.name
                    }
                }
                // Keep only the first mood recorded for each day
                val map = LinkedHashMap<String, CalendarDay>()
                for (calendar in list) {
                    // Days are keyed by CalendarDay.toString(), so if the list holds "Happy" and
                    // then "Sad" for the same date, that day shows "Happy"; which entry wins
                    // depends on the order getAllMoods emits.
                    if (!map.containsKey(calendar.toString())) {
                        map[calendar.toString()] = calendar
                    }
                }
                binding.calendarView.setOnMonthChangeListener { year, month ->
                    lifecycleScope.launch { selectDay(CalendarDay().apply {
                        this.year = year
                        this.month = month
                    }, this@MoodCalendarActivity) }

                }
                binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                    override fun onCalendarOutOfRange(calendar: CalendarDay?) {
                    }

                    override fun onCalendarSelect(calendar: CalendarDay?, isClick: Boolean) {
                        // A null selection is ignored.
                        calendar ?: return
                        lifecycleScope.launch {
                            selectDay(calendar, this@MoodCalendarActivity)
                        }
                    }
                })
                // Browsable range: from one year ago up to today
                val now = Calendar.getInstance()
                binding.calendarView.setRange(
                    now.get(Calendar.YEAR) - 1,
                    now.get(Calendar.MONTH) + 1,
                    now.get(Calendar.DAY_OF_MONTH),
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH) + 1,
                    now.get(Calendar.DAY_OF_MONTH)
                )
                binding.calendarView.scrollToCurrent()
                binding.calendarView.setSchemeDate(map)
            }
        }

        // This coroutine runs alongside the collection above and checks only today's moods, once.
        lifecycleScope.launch {
            val c = Calendar.getInstance()
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            val startOfDay = c.timeInMillis

            c.set(Calendar.HOUR_OF_DAY, 23)
            c.set(Calendar.MINUTE, 59)
            c.set(Calendar.SECOND, 59)
            c.set(Calendar.MILLISECOND, 999)
            // startOfDay and endOfDay bound today in local time, from 00:00:00.000 to
            // 23:59:59.999.
            val endOfDay = c.timeInMillis

            val moods = viewModel.repository.getMoodsBetween(startOfDay, endOfDay)

            if (moods.isEmpty()) {
                val tag = "MoodChooseFragment"
                val fragmentManager = supportFragmentManager
                // Looking the dialog up by tag avoids a second copy when the fragment manager has
                // already restored or shown one.
                val existingDialog = fragmentManager.findFragmentByTag(tag) as? MoodChooseFragment
                if (existingDialog == null) {
                    MoodChooseFragment().apply {
                        this.origin = MoodChooseFragment.MoodOrigin.Calendar
                        // origin was just set to Calendar, so this branch logs "calendar".
                        when (origin) {
                            MoodChooseFragment.MoodOrigin.Home ->
                                EventLogger.logEventWithCode(4, "mood_show_from", "home")
                            MoodChooseFragment.MoodOrigin.Calendar ->
                                EventLogger.logEventWithCode(4, "mood_show_from", "calendar")
                        }
                        animateEnabled = false
                    }.show(fragmentManager, tag)
                }
            }
        }
    }

    private suspend fun selectDay(day: CalendarDay) {
        // The first emission of the full mood list is scanned for the first entry whose local
        // year, 1-based month and day equal those of the given day.
        val selectedDateMood = viewModel.repository.getAllMoods().first().firstOrNull { entity ->
            val cal = Calendar.getInstance()
            cal.timeInMillis = entity.creationTime
            cal.get(Calendar.YEAR) == day.year
                    && (cal.get(Calendar.MONTH) + 1) == day.month
                    && cal.get(Calendar.DAY_OF_MONTH) == day.day
        }
    }

    /**
     * Counts moods from Sunday 00:00 to Saturday 23:59:59.999. The week is taken to start on
     * Sunday whatever the default locale's first day of week is.
     */
    private suspend fun countWeekMoods(): Int {
        val c = Calendar.getInstance()
        // The first day of the week is set before DAY_OF_WEEK, so SUNDAY resolves to the Sunday
        // that starts the current week; on a Wednesday, that is three days back.
        c.firstDayOfWeek = Calendar.SUNDAY
        c.timeInMillis = System.currentTimeMillis()
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        val startOfWeek = c.timeInMillis

        // The week fields are unchanged, so SATURDAY moves to the end of that same week, six days
        // after the Sunday found above.
        c.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        c.set(Calendar.HOUR_OF_DAY, 23)
        c.set(Calendar.MINUTE, 59)
        c.set(Calendar.SECOND, 59)
        c.set(Calendar.MILLISECOND, 999)
        val endOfWeek = c.timeInMillis

        // The result is the number of entries the repository returns for the range, not the number
        // of distinct days.
        return viewModel.repository.getMoodsBetween(startOfWeek, endOfWeek).size
    }

    companion object Launcher {
        /**
         * Opens this screen with a plain explicit intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, MoodCalendarActivity::class.java)
            context.startActivity(intent)
        }
    }
}
