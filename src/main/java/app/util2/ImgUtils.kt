/*
 * Loads images with Glide. loadInto posts an ImageLoadRunnable to the view's message queue.
 * loadBitmap and the push variants fetch a Bitmap on the IO dispatcher through decodeBitmap, which
 * blocks on Glide's future and yields null on failure. loadBitmapForPush also scales the result
 * down when its allocated bytes exceed a limit that depends on the API level.
 */
package app.util2

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Build
import android.widget.ImageView
import app.ui2.dpToPx
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.sqrt
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object ImgUtils {
    val colors =
        listOf("#5597FB", "#46B4C5", "#BD68FF", "#66B5FF", "#7B78F4", "#FFAE63")

    private val options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .onlyRetrieveFromCache(true)

    private val messageDigest = MessageDigest.getInstance("SHA-256")

    /**
     * Parsed on first access, in the same order as colors; a malformed string would make
     * Color.parseColor throw at that point.
     */
    private val colorInts by lazy {
        colors.map { Color.parseColor(it) }
    }

    fun loadInto(
        imageView: ImageView,
        data: Any?,
        transforms: Array<Transformation<Bitmap>> = emptyArray(),
        requestModifier: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>?)? = null
    ) {
        // View.post queues the runnable on the UI thread, so loadInto may be called from any
        // thread.
        imageView.post(ImageLoadRunnable(
            imageView,
            data,
            true,
            placeholder = null,
            transforms,
            true,
            requestModifier
        ))
    }

    suspend fun loadBitmap(context: Context, data: Any?): Bitmap? {
        // Zero width, height and radius skip the resize and rounded-corner step in decodeBitmap.
        return decodeBitmap(context, data, 0, 0, 0)
    }

    suspend fun loadBitmapForPushDefault(app: Application, data: Any?): Bitmap? {
        return loadBitmapForPush(app, data, 0, 0, 0)
    }


    /**
     * 推送图片大小上限：Android 13 为 2M，其他版本为 4M
     * 超出上限时按比例缩小
     */
    suspend fun loadBitmapForPush(
        app: Application, data: Any?,
        width: Int, height: Int, cornerRadius: Int
    ): Bitmap? {
        val maxByte: Int = when (Build.VERSION.SDK_INT) {
            // Only API 33 exactly gets 2 MiB; lower and higher levels get 4 MiB.
            Build.VERSION_CODES.TIRAMISU -> 2 * 1024 * 1024
            else -> 4 * 1024 * 1024
        }
        val bitmap = decodeBitmap(app, data, width, height, cornerRadius) ?: return null
        val bitmapSize = bitmap.allocationByteCount

        return if (bitmapSize > maxByte) {
            // The square root of the byte ratio scales each axis, so bytes drop by the ratio: 8 MiB
            // over a 4 MiB limit gives about 0.707, about 4 MiB.
            val scale = sqrt(maxByte * 1.0f / bitmapSize)
            // A bitmap with a zero side cannot be scaled here, so the result is null rather than
            // the unscaled original.
            if (bitmap.width != 0 && bitmap.height != 0) {
                val matrix = Matrix()
                matrix.setScale(scale, scale)
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } else {
                null
            }
        } else {
            bitmap
        }
    }

    // 在 IO 线程同步加载图片，失败时返回 null
    private suspend fun decodeBitmap(
        context: Context, data: Any?,
        width: Int, height: Int, cornerRadius: Int
    ): Bitmap? = withContext(Dispatchers.IO) {
        // Any exception, including one from the blocking get below, becomes null.
        runCatching {
            var requestBuilder = Glide.with(context).asBitmap()
                .load(data)
            // All three values must be positive to apply the override and transform. Sizes are in
            // dp and converted to px: at density 2, 48 dp gives 96 px.
            if (width > 0 && height > 0 && cornerRadius > 0) {
                requestBuilder = requestBuilder.override(SizeUtils.dp2px(width.toFloat()), SizeUtils.dp2px(height.toFloat()))
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(cornerRadius.dpToPx())
                        )
                    )
            }
            // get() blocks the calling IO thread until Glide delivers the bitmap.
            requestBuilder
                .submit()
                .get()
        }.getOrNull()
    }
}
