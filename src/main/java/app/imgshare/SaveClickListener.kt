/*
 * Handles the save button. After a 600 ms tap debounce it asks the dialog to save the card image,
 * first getting write-storage permission on platform versions that still need it.
 */
package app.imgshare

import android.Manifest
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.hjq.permissions.XXPermissions
import com.dravelin.bibledailyverse.framework.databinding.DialogImgShareBinding
import app.ids.ClickTimeResIds
import app.click.ClickTagUtils
import com.hjq.permissions.OnPermissionCallback

class SaveClickListener(
    private val icon: AppCompatImageView,
    private val rootView: View,
    private val dialog: ShareDialog,
    private val binding: DialogImgShareBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val lastClickTime = icon.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
        if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
            return
        }
        // From API 29 the save goes ahead without checking WRITE_EXTERNAL_STORAGE; below that it
        // needs an existing grant.
        if (android.os.Build.VERSION.SDK_INT >= 29 ||
            XXPermissions.isGranted(
                rootView.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            dialog.saveImage(binding.card)
        } else {
            // Only onGranted is overridden, so the save starts right after the user grants. The
            // debounce stamp below is written before that answer arrives.
            XXPermissions.with(rootView.context).unchecked()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        dialog.saveImage(binding.card)
                    }
                })
        }
        ClickTagUtils.setClickTime(icon, ClickTimeResIds.lastClickTime)
    }
}
