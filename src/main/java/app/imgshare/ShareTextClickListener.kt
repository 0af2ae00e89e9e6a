/*
 * On a tap of the share icon, launches a coroutine in the text dialog's lifecycle scope that opens
 * the system chooser for the dialog's text. Taps within 600 ms of the last accepted one are
 * dropped.
 */
package app.imgshare

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import app.ids.ClickTimeResIds
import kotlinx.coroutines.launch
import app.click.ClickTagUtils

class ShareTextClickListener(
    val icon: AppCompatImageView,
    val dialog: TextShareDialog,
    val text: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore repeated clicks within 600 ms
        if (SystemClock.elapsedRealtime() - (icon.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600L) return

        dialog.lifecycleScope.launch {
            ShareTextCoroutine(text, dialog).run()
        }
        // The time is stamped right after the launch call, not after the chooser opens.
        ClickTagUtils.setClickTime(icon, ClickTimeResIds.lastClickTime)
    }
}
