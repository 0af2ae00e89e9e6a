/*
 * A FrameLayout that passes touch handling to a ViewDragHelper driven by SwipeDragCallback and
 * exposes a CloseCallback, which the dialog and activity set to run their close path. The helper
 * decides interception, every touch event is consumed, and computeScroll keeps settle animations
 * advancing.
 */
package com.dravelin.bibledailyverse.notification

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

class SwipeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var callback: CloseCallback? = null

    internal val dragHelper = ViewDragHelper.create(this, SwipeDragCallback(this))

    /**
     * continueSettling returns true while a drag or settle animation is still moving, and
     * invalidate schedules the next frame so it keeps going.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (dragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return ev?.let {
            dragHelper.shouldInterceptTouchEvent(it)
        } ?: super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let{
            dragHelper.processTouchEvent(it)
        }
        return true // 消费触摸事件，否则只有ACTION_DOWN时调用了dragHelper的processTouchEvent方法会导致无法正常拖动。
    }

    interface CloseCallback {

        fun onClose()
    }
}
