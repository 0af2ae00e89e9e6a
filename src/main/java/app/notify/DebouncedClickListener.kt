/*
 * Opens the main activity from the float dialog, but ignores any click within 600 ms of the last
 * accepted one; that click's time is stored in a tag on the wrapped view.
 */
package app.notify

import android.os.SystemClock
import android.view.View
import app.ids.ClickTimeResIds
import com.dravelin.bibledailyverse.notification.FloatDialog

/**
 * 浮动弹窗按钮的防抖点击监听器。
 *
 * 在 600ms 内忽略重复点击。
 */
class DebouncedClickListener(
    private val view: View,
    private val notificationManager: FloatDialog,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (SystemClock.elapsedRealtime() - lastTime < 600L) return
        notificationManager.openMainActivity()
        view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
    }
}
