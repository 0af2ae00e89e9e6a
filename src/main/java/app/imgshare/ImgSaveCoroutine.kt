/*
 * Renders the share card view into an ARGB_8888 bitmap and saves it as a PNG to the device album.
 * A success toast appears only when save2Album returns non-null.
 */
package app.imgshare

import android.graphics.Bitmap
import androidx.cardview.widget.CardView
import androidx.core.view.drawToBitmap
import app.core.StringIds
import app.toast.ToastHelper
import com.blankj.utilcode.util.ImageUtils

class ImgSaveCoroutine(val card: CardView) {

    fun run() {
        // drawToBitmap throws if the card has not been laid out; runCatching swallows this and any
        // save error, so a failure shows no message.
        runCatching {
            val bitmap = card.drawToBitmap(Bitmap.Config.ARGB_8888)
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                ToastHelper.show(StringIds.plan_share_save_success)
            }
        }
    }
}
