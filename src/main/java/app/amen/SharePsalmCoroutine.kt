/*
 * Builds and shows a share dialog for a psalm. The image is loaded on Dispatchers.Default. The
 * dialog then gets a Day or Night title string, the readable psalm reference, the psalm content
 * and the bitmap. Missing psalm data becomes empty strings, and a failed load yields a blank
 * bitmap, so neither case stops the dialog from being set up.
 */
package app.amen

import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import app.core.StringIds
import app.imgshare.ShareDialog
import app.util2.ImgUtils
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.module.amen.GospelPsalmData2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SharePsalmCoroutine(
    val data: GospelPsalmData2, val childFragmentManager: FragmentManager,
    val viewModel: AmenViewModel
) {
    class PsalmBitmapLoader(
        val viewModel: AmenViewModel,
        val data: GospelPsalmData2,
    ) {
        suspend fun load(): Bitmap {
            // Any exception from loading, whatever data.imageRes holds, becomes null here.
            val bitmap = runCatching {
                ImgUtils.loadBitmap(Ktx.appContext(), data.imageRes?.realImg)
            }.getOrNull()
            // An empty 1x1 bitmap stands in when the image could not be loaded
            return bitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
    }

    suspend fun run() {
        val psalmRes = data.gospelRes
        // After loading, execution resumes in the caller's coroutine context for the dialog steps.
        val bitmap = withContext(Dispatchers.Default) {
            PsalmBitmapLoader(viewModel, data).load()
        }
        val shareFm = ShareDialog()
        val titleRes = when (data.type) {
            ThemeMode.Day -> StringIds.verse_detail_psalms_day
            ThemeMode.Night -> StringIds.verse_detail_psalms_night
        }
        shareFm.setImageContent(
            Ktx.appContext().getString(titleRes),
            psalmRes?.getReadablePsalmReference().orEmpty(),
            psalmRes?.psalmContent().orEmpty(),
            bitmap
        )
        shareFm.showSafely(childFragmentManager, null)
    }
}
