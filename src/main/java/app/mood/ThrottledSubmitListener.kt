/*
 * After the 600 ms click check, dismisses the dialog and hands the content text to the dialog's
 * refreshIcon, if one is set.
 */
package app.mood

import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import com.dravelin.bibledailyverse.module.mood.MoodDialogFragment as MoodDialog
import com.dravelin.bibledailyverse.module.mood.databinding.MoodDialogBinding

class ThrottledSubmitListener(
    private val container: LinearLayout,
    private val dialog: MoodDialog,
    private val binding: MoodDialogBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        // ---- 非破坏性防抖：用 View tag 长存上次点击时间 ----
        val key = app.ids.ClickTimeResIds.lastClickTime
        val last = (container.getTag(key) as? Long) ?: 0L
        val now = SystemClock.elapsedRealtime()
        if (now - last < 600L) return
        // ---------------------------------------------

        dialog.dismiss()
        // The text is read after dismiss; the callback is skipped when refreshIcon is null, but
        // the click time is stored either way.
        dialog.refreshIcon?.onMoodPicked(binding.contentText.text.toString())

        // ★ 点击通过才更新时间
        container.setTag(key, SystemClock.elapsedRealtime())
    }
}
