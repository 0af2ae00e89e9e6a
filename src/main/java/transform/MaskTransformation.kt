/*
 * Glide bitmap transformation that rounds only the top pair or only the bottom pair of corners by
 * a radius in pixels. Its equals, hashCode and disk cache key all combine radius and edge, so two
 * instances with the same pair count as one transformation for Glide's caches.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds the two corners of one edge of the image with the given radius in pixels. */
class MaskTransformation(private val radius: Int, private val edge: Edge) : BitmapTransformation() {
    enum class Edge { TOP, BOTTOM }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val r = radius.toFloat()
        // roundedCorners takes radii as top-left, top-right, bottom-right, bottom-left, so TOP
        // fills the first two and BOTTOM the last two.
        return if (edge == Edge.TOP) TransformationUtils.roundedCorners(pool, toTransform, r, r, 0f, 0f)
        else TransformationUtils.roundedCorners(pool, toTransform, 0f, 0f, r, r)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key must change with radius or edge, or the disk cache would hand one variant's
        // bitmap to another.
        messageDigest.update("transform.MaskTransformation$radius$edge".toByteArray())
    }

    override fun equals(other: Any?) = other is MaskTransformation && other.radius == radius && other.edge == edge

    override fun hashCode() = radius * 31 + edge.hashCode()
}
