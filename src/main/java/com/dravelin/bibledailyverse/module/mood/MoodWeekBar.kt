/*
 * Draws the weekday header row of the mood calendar, inflated from a layout whose children are
 * TextViews, one per weekday. onWeekStartChange labels the children for the chosen first day of
 * the week. onDateSelected moves the selected state to the child for the picked date, using
 * selectedIndex to clear the previous one first.
 */
package com.dravelin.bibledailyverse.module.mood

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import com.haibin.calendarview.Calendar as CalendarDay
import com.haibin.calendarview.WeekBar
import app.core.StringIds
import app.mood.LayoutIds

class MoodWeekBar(context: Context) : WeekBar(context) {

    /**
     * Child position currently marked selected. It starts at 0 and is cleared before each new
     * selection.
     */
    @JvmField
    var selectedIndex = 0

    init {
        LayoutInflater
            .from(context)
            .inflate(LayoutIds.mood_week_bar, this, true)
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDateSelected(calendar: CalendarDay, type: Int, isClick: Boolean) {
        val temp = getChildAt(selectedIndex)
        temp.isSelected = false
        // i is week plus one, and the branches turn it into a child position for the start-of-week
        // type. For type 2, week 1 gives i 2 and position 0, while week 0 gives i 1 and position
        // 6.
        val i = calendar.week + 1
        val selected = when (type) {
            1 -> i - 1                      // 以周日起始
            2 -> if (i == 1) 6 else i - 2   // 以周一起始
            else -> if (i == 7) 0 else i    // 以周六起始
        }
        val target = getChildAt(selected)
        target.isSelected = true
        selectedIndex = selected
    }

    override fun onWeekStartChange(type: Int) {
        // Child index to weekday label must stay the inverse of the mapping in onDateSelected, or
        // the highlight lands under the wrong label.
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            val mTextView: TextView = v as TextView
            val weekString = listOf(
                StringIds.more_mood_checkin_sun,
                StringIds.more_mood_checkin_mon,
                StringIds.more_mood_checkin_tue,
                StringIds.more_mood_checkin_wed,
                StringIds.more_mood_checkin_thu,
                StringIds.more_mood_checkin_fri,
                StringIds.more_mood_checkin_sat,
            ).map { context.resources.getString(it) }
            val week = when (type) {
                1 -> weekString[i]  // 以周日起始
                // Inverse of the type 2 branch in onDateSelected: child 0 shows weekString[1] and
                // child 6 shows weekString[0].
                2 -> weekString[if (i == 6) 0 else i + 1] //以周一起始
                else -> weekString[if (i == 0) 6 else i - 1] // 以周六起始
            }
            mTextView.text = week
        }
    }
}
