/*
 * Copies the given text to the clipboard when the icon is tapped, shows a success toast and
 * dismisses the text share dialog. The icon's tag under the lastClickTime key holds the time of
 * the last accepted tap, so a repeat tap within 600 ms is dropped.
 */
package app.imgshare

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.core.StringIds
import app.ids.ClickTimeResIds
import app.toast.ToastHelper
import app.click.ClickTagUtils
import com.blankj.utilcode.util.ClipboardUtils

class CopyTextClickListener(
    val icon: AppCompatImageView,
    val dialog: TextShareDialog,
    val text: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore repeated clicks within 600 ms
        if (SystemClock.elapsedRealtime() - (icon.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600L) return

        // text may be null, and it is passed on to ClipboardUtils unchanged.
        ClipboardUtils.copyText(text)
        ToastHelper.show(StringIds.bible_read_copy_success)
        dialog.dismiss()
        ClickTagUtils.setClickTime(icon, ClickTimeResIds.lastClickTime)
    }
}
