/*
 * Factory for view-related helpers, chosen by index. It returns a media push manager, a
 * LayoutInflater obtained in two ways from the app context, or a subtitle decoder factory. It can
 * also return the secondary DAO or the DefDB from the SettingsNotifier singleton, or a bitmap
 * rendering of the lock icon.
 */
package app.push

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import com.blankj.utilcode.util.Utils
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.bible.db.DefDB_Impl
import app.bible.SettingsNotifier
import app.playback.SubtitleDecoding
import app.quiz.IconRes
import androidx.core.content.ContextCompat

class ViewFactory(@JvmField val index: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (index) {
            0 -> return MediaPushManager()
            1 -> return LayoutInflater.from(Ktx.Companion.getApp())
            2 -> return Ktx.Companion.getApp().getSystemService("layout_inflater") as LayoutInflater
            3 -> return SubtitleDecoding.SubtitleDecoderFactory()
            4 -> return (SettingsNotifier.Companion.getInstance().getDefDb() as DefDB_Impl).secondaryDao()
            5 -> return SettingsNotifier.Companion.getInstance().getDefDb()
            else -> {
                // Renders the lock icon into a bitmap of its intrinsic size
                val svgLock = IconRes.svg_lock
                val drawable: Drawable? = ContextCompat.getDrawable(Utils.getApp(), svgLock)
                val bitmap: Bitmap?
                if (drawable == null) {
                    // A missing drawable yields null instead of throwing.
                    bitmap = null
                } else {
                    val canvas = Canvas()
                    // The size comes from the drawable: a 24×24 icon gives a 24×24 ARGB_8888
                    // bitmap of 2304 bytes. createBitmap rejects a drawable without an intrinsic
                    // size, which reports -1.
                    bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    canvas.setBitmap(bitmap)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    drawable.draw(canvas)
                }
                return bitmap
            }
        }
    }
}
