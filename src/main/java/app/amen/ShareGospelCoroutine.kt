/*
 * Builds and shows an image share dialog for the gospel on the given fragment manager. The bitmap
 * is loaded on the IO dispatcher, and the title is chosen by the data's day or night theme mode.
 */
package app.amen

import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.module.amen.GospelPsalmData2
import app.core.StringIds
import app.imgshare.ShareDialog
import app.util2.ImgUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareGospelCoroutine(
  private val data: GospelPsalmData2,
  private val host: FragmentManager,
  private val viewModel: AmenViewModel
) {
  suspend fun invoke() {
    val gospelRes = data.gospelRes
    // Any loading error gives null, and a null result is replaced by a 1x1 ARGB bitmap, so the
    // dialog always gets a bitmap.
    val bitmap = withContext(Dispatchers.IO) {
      try {
        Ktx.app.run {
          ImgUtils.loadBitmap(this, data.imageRes?.realImg)
        }
      } catch (e: Throwable) {
        null
      } ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // fallback when loading fails
    }
    ShareDialog().apply {
      setImageContent(
        title = Ktx.app.getString(
          when (data.type) {
            ThemeMode.Day -> StringIds.verse_detail_gospels_day
            ThemeMode.Night -> StringIds.verse_detail_gospels_night
          }
        ),
        source = gospelRes?.getReadableGospelReference() ?: "",
        content = gospelRes?.gospelContent() ?: "",
        bitmap = bitmap,
      )
    }.showSafely(host, null)
  }
}
