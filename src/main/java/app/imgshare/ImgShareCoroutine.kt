/*
 * Draws the share card into a bitmap, writes it as a PNG to a fixed file in the app cache
 * directory, and opens a system chooser to share that file. Any exception is swallowed by
 * runCatching.
 */
package app.imgshare

import android.content.Intent
import android.graphics.Bitmap
import androidx.cardview.widget.CardView
import androidx.core.view.drawToBitmap
import java.io.File
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils

class ImgShareCoroutine(
    val card: CardView,
    val dialog: ShareDialog
) {

    fun run() {
        runCatching {
            val bitmap = card.drawToBitmap(Bitmap.Config.ARGB_8888)
            // The fixed name means each share overwrites the previous image file.
            val file = File(dialog.requireContext().cacheDir, "share_bible_verses.png")
            // The chooser opens only when ImageUtils.save reports success.
            if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) {
                dialog.startActivity(
                    Intent.createChooser(IntentUtils.getShareImageIntent(file), "Share Image")
                )
            }
        }
    }
}
