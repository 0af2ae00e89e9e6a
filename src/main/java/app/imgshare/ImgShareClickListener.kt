/*
 * Starts image sharing from the share dialog's icon. It marks the dialog with
 * launchResultOnResume, then renders and shares the card in a coroutine tied to the dialog's
 * lifecycle. A 600 ms guard drops repeat taps.
 */
package app.imgshare

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import app.ids.ClickTimeResIds
import com.dravelin.bibledailyverse.framework.databinding.DialogImgShareBinding
import kotlinx.coroutines.launch
import app.click.ClickTagUtils

class ImgShareClickListener(
    val icon: AppCompatImageView,
    val dialog: ShareDialog,
    val binding: DialogImgShareBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore repeated clicks within 600 ms
        if (SystemClock.elapsedRealtime() - (icon.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L) < 600L) return

        dialog.launchResultOnResume = true
        // lifecycleScope runs on the main dispatcher and is cancelled with the dialog. run is not
        // a suspend function, so the whole share runs at once on the main thread.
        dialog.lifecycleScope.launch { ImgShareCoroutine(binding.card, dialog).run() }
        ClickTagUtils.setClickTime(icon, ClickTimeResIds.lastClickTime)
    }
}
