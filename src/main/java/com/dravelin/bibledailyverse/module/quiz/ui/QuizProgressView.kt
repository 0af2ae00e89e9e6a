/*
 * Segmented progress bar: draws maxCount equal segments centred horizontally, the first
 * currentProgress in progressColor and the rest in progressBgColor, inside a rounded clip of the
 * view. Size setters call requestLayout, colour and progress setters only invalidate; onMeasure
 * and onDraw share one width formula.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.quiz.ProgressBarStyleable

class QuizProgressView(
  context: Context,
  attrs: AttributeSet?
) : View(context, attrs, 0) {

  var maxCount: Int = 5
    set(value) { field = value; requestLayout() }

  var currentProgress: Int = 1
    set(value) { field = value; invalidate() }

  var segmentWidth: Float = 0f
    set(value) { field = value; requestLayout() }

  var segmentSpacing: Float = 10f
    set(value) { field = value; requestLayout() }

  var progressColor: Int = Color.GREEN
    set(value) { field = value; invalidate() }

  var progressBgColor: Int = Color.LTGRAY
    set(value) { field = value; invalidate() }

  private val paint: Paint = Paint().apply { style = Paint.Style.FILL; isAntiAlias = true }
  private val segmentRect = RectF()
  private val clipPath = Path()

  init {
    val ta = context.obtainStyledAttributes(attrs, ProgressBarStyleable.CustomProgressBar, 0, 0)
    maxCount = ta.getInt(ProgressBarStyleable.CustomProgressBar_maxCount, maxCount)
    currentProgress = ta.getInt(ProgressBarStyleable.CustomProgressBar_currentProgress, currentProgress)
    segmentWidth = ta.getDimension(ProgressBarStyleable.CustomProgressBar_segmentWidth, segmentWidth)
    segmentSpacing = ta.getDimension(ProgressBarStyleable.CustomProgressBar_segmentSpacing, segmentSpacing)
    progressColor = ta.getColor(ProgressBarStyleable.CustomProgressBar_progressColor, progressColor)
    progressBgColor = ta.getColor(ProgressBarStyleable.CustomProgressBar_backgroundColor, progressBgColor)
    ta.recycle()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val h = height.toFloat()
    // With segmentWidth 20, spacing 10 and maxCount 5, totalW is 140; in a 200 px view startX is
    // 30, so segment 2 spans 90 to 110.
    val totalW = segmentWidth * maxCount + segmentSpacing * (maxCount - 1)
    val startX = (width - totalW) / 2

    // 整体裁剪为圆角
    clipPath.reset()
    // segmentRect serves the clip and each segment so onDraw allocates nothing; the path was reset
    // because addRoundRect appends.
    segmentRect.set(0f, 0f, width.toFloat(), h)
    // The clip spans the view bounds, not the segment run, so segments are rounded only where they
    // reach the left or right edge.
    clipPath.addRoundRect(segmentRect, h, h, Path.Direction.CW)
    canvas.clipPath(clipPath)

    for (i in 0 until maxCount) {
      // A currentProgress of 0 or less leaves every segment in the background colour; maxCount or
      // more fills them all.
      paint.color = if (i < currentProgress) progressColor else progressBgColor
      // 计算矩形位置
      val rectStart = startX + i * (segmentWidth + segmentSpacing)
       val rectEnd = rectStart + segmentWidth
      segmentRect.set(rectStart, 0f, rectEnd, h)
      canvas.drawRect(segmentRect, paint)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val desiredW = (segmentWidth * maxCount + segmentSpacing * (maxCount - 1)).toInt()
    val measuredW = resolveSize(desiredW, widthMeasureSpec)
    // Height is taken from the spec size whatever its mode, so wrap_content gets the full height
    // offered.
    val measuredH = MeasureSpec.getSize(heightMeasureSpec)
    setMeasuredDimension(measuredW, measuredH)
  }
}
