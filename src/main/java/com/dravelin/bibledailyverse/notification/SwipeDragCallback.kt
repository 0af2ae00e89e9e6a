/*
 * Lets a `SwipeLayout`'s drag helper move any child only upward, because vertical positions are
 * clamped to zero or less. A release with upward velocity settles the child fully above its top
 * edge, while any other release returns it to zero. Reaching exactly minus its height tells the
 * layout's callback to close.
 */
package com.dravelin.bibledailyverse.notification

import android.view.View
import androidx.customview.widget.ViewDragHelper

class SwipeDragCallback(@JvmField val swipeLayout: SwipeLayout) : ViewDragHelper.Callback() {
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        return true
    }

    override fun getViewVerticalDragRange(child: View): Int {
        return child.height
    }

    override fun getViewHorizontalDragRange(child: View): Int {
        return child.width
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        return Math.min(0, top)
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        if (top == -changedView.height) {
            swipeLayout.callback?.onClose()
        }
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        if (yvel < 0) {
            swipeLayout.dragHelper.settleCapturedViewAt(releasedChild.left, -releasedChild.height)
        } else {
            swipeLayout.dragHelper.settleCapturedViewAt(releasedChild.left, 0)
        }

        swipeLayout.invalidate()
    }
}
