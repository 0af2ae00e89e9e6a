/*
 * Draws each day cell of the mood week strip. onDrawText paints, from back to front, a circle
 * behind past dates, then either the day's mood icon or a placeholder in the same box, then the
 * day number. onDrawSelected adds the same circle for a selected date no later than today.
 * onDrawScheme reuses drawMoodIcon, which finds the icon from the day's scheme string.
 */
package com.dravelin.bibledailyverse.module.mood

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.blankj.utilcode.util.Utils
import com.haibin.calendarview.Calendar as CalendarDay
import com.haibin.calendarview.WeekView
import androidx.core.content.ContextCompat as ColorResolver
import app.mood.DrawableIds
import app.ui2.dp
import java.util.Calendar

class MoodWeekView(context: Context) : WeekView(context) {

    init {
        val backgroundPaint = Paint()
        backgroundPaint.setAntiAlias(true)
        backgroundPaint.setStyle(Paint.Style.FILL)
        backgroundPaint.setTextAlign(Paint.Align.CENTER)
        backgroundPaint.setColor(Color.parseColor("#26FFFFFF"))
    }

    override fun onDrawScheme(canvas: Canvas, calendar: CalendarDay, x: Int) {
        drawMoodIcon(canvas, calendar, x)
    }

    override fun onDrawSelected(canvas: Canvas, calendar: CalendarDay, x: Int, hasScheme: Boolean): Boolean {
        // Only year, month and day are set on today, so comparisons go by calendar date. MONTH is
        // zero-based in java.util.Calendar, hence the +1.
        val ca = Calendar.getInstance()
        val today = CalendarDay()
        today.year = ca.get(Calendar.YEAR)
        today.month = ca.get(Calendar.MONTH) + 1
        today.day = ca.get(Calendar.DATE)
        // 绘制背景
        if (calendar.compareTo(today) <= 0) {
            // The circle's bottom edge touches mItemHeight, since it is centred 15dp above it with a 15dp
            // radius.
            canvas.drawCircle(
                /* cx = */ (mItemWidth / 2 + x).toFloat(),
                /* cy = */ (mItemHeight - 15.dp).toFloat(),
                /* radius = */ 15.dp.toFloat(),
                /* paint = */ mSelectedPaint
            )
            return true
        }
        // Future dates draw nothing here and return false.
        return false
    }

    override fun onDrawText(canvas: Canvas, calendar: CalendarDay, x: Int, hasMood: Boolean, isPastDate: Boolean) {
        val cx = x + mItemWidth / 2
        // 获取今日时间
        val ca = Calendar.getInstance()
        val today = CalendarDay()
        today.year = ca.get(Calendar.YEAR)
        today.month = ca.get(Calendar.MONTH) + 1
        today.day = ca.get(Calendar.DATE)
        // 绘制背景
        if (isPastDate && calendar.compareTo(today) <= 0) {
            canvas.drawCircle(
                /* cx = */ (mItemWidth / 2 + x).toFloat(),
                /* cy = */ (mItemHeight - 15.dp).toFloat(),
                /* radius = */ 15.dp.toFloat(),
                /* paint = */ mSelectedPaint
            )
        }
        if (hasMood) {
            // 绘制心情
            drawMoodIcon(canvas, calendar, x)
        } else {
            // 绘制默认icon
            val canvasSize = 27.dp to 26.dp
            val startCx = cx - canvasSize.first / 2
            val drawable = ColorResolver.getDrawable(Utils.getApp(), DrawableIds.svg_mood_placeholder)!!
            drawable.setBounds(
                /* left = */ startCx,
                /* top = */ 14.dp,
                /* right = */ cx + canvasSize.first / 2,
                /* bottom = */ 14.dp + canvasSize.second
            )
            drawable.draw(canvas)
        }
        // 绘制日期
        canvas.drawText(
            /* text = */ calendar.day.toString(),
            /* x = */ cx.toFloat(),
            /* y = */ 76.dp.toFloat(),
            /* paint = */ if (calendar.compareTo(today) > 0) mOtherMonthTextPaint else mCurMonthTextPaint
        )
    }

    fun drawMoodIcon(canvas: Canvas, calendar: CalendarDay, x: Int) {
        val canvasSize = 27.dp to 26.dp
        val cx = x + mItemWidth / 2
        // The scheme must be the exact name of a Mood constant, because valueOf throws for
        // anything else. For example, a scheme of Calm picks the calm icon.
        val moodName = calendar.scheme
        val iconId = MoodEntity.Mood.valueOf(moodName).icon
        val offset = cx - canvasSize.first / 2
        val drawable = ColorResolver.getDrawable(Utils.getApp(), iconId)!!
        drawable.setBounds(
            /* left = */ offset,
            /* top = */ 14.dp,
            /* right = */ cx + canvasSize.first / 2,
            /* bottom = */ 14.dp + canvasSize.second
        )
        drawable.draw(canvas)
    }
}
