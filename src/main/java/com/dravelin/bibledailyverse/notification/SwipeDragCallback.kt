package com.dravelin.bibledailyverse.notification

import android.view.View
import b1.c_2

class SwipeDragCallback(@JvmField val swipeLayout: SwipeLayout) : c_2.c_3() {
    override fun i(pointerId: Int, child: View): Boolean {
        return true
    }

    override fun d(child: View): Int {
        return child.height
    }

    override fun c(child: View): Int {
        return child.width
    }

    override fun b(top: Int, child: View): Int {
        // Keeps top at or below 0: a top of 40 becomes 0, a top of -30 stays -30.
        return Math.min(0, top)
    }

    override fun g(left: Int, top: Int, changedView: View) {
        // Closes only when the top sits exactly one full height above.
        if (top == -changedView.height) {
            swipeLayout.callback?.onClose()
        }
    }

    override fun h(releasedChild: View, xvel: Float, yvel: Float) {
        // A negative y velocity sends the view a full height up; any other velocity returns it to
        // 0.
        if (yvel < 0) {
            swipeLayout.dragHelper.o(releasedChild.left, -releasedChild.height)
        } else {
            swipeLayout.dragHelper.o(releasedChild.left, 0)
        }

        swipeLayout.invalidate()
    }
}
