/*
 * Handles a tap on the B answer button of the style-2 notification view. It mirrors the A listener
 * but stores the B label as the selected answer before running the jump callback.
 */
package app.notification.style

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils
import notification.msg.MsgData

/**
 * 推送通知样式 2 - Button B 点击监听，600ms 内的重复点击被忽略
 */
class ButtonBClickListener(
    private val button: TextView,
    private val data: MsgData,
    private val style: PushStyle2,
    private val onJump: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastClick = button.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < 600L) return
        // The `!!` requires a non-null bundle; otherwise this throws before onJump runs or the
        // click time is stamped.
        data.bundle!!.putString("quiz_sel_answer", style.buttonBText)
        onJump()
        // The stamp is refreshed only after a tap passed the gate, so rejected taps do not extend
        // the 600 ms window.
        ClickTagUtils.setClickTime(button, ClickTimeResIds.lastClickTime)
    }
}
