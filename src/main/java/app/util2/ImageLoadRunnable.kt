/*
 * Performs one Glide image load into an ImageView when run, so it can be posted or queued. It
 * drops the load if the view's context resolves to a destroyed or finishing activity. Otherwise it
 * builds a drawable request from model, adds a placeholder, a combined bitmap transformation and
 * the caller's modifier as configured, and starts it with into(imageView). Any exception is
 * printed and swallowed.
 */
package app.util2

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.graphics.Bitmap
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class ImageLoadRunnable(
    private val imageView: ImageView,
    private val model: Any?,
    private val usePlaceholder: Boolean,
    private val placeholder: Drawable?,
    private val transformations: Array<Transformation<Bitmap>>,
    private val prependCenterCrop: Boolean,
    private val requestModifier: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>?)?
) : Runnable {

    override fun run() {
        try {
            val activity: Activity? = ActivityUtils.getActivityByContext(imageView.context)
            // A context with no resolvable activity still loads; only a known activity that is
            // going away stops it.
            if (activity != null && activity.isDestroyed || (activity != null && activity.isFinishing)) {
                return
            }
            val requestManager: RequestManager = Glide.with(imageView)
            @Suppress("CheckResult")
            val loadRequest: RequestBuilder<Drawable> = requestManager.asDrawable().load(model)
            var requestBuilder: RequestBuilder<Drawable> = loadRequest
            if (usePlaceholder) {
                val placeholderRequestBuilder: RequestBuilder<Drawable>? = placeholder?.let { loadRequest.placeholder(it) }
                // Without a placeholder, a random entry of ImgUtils.colors is parsed by
                // Color.parseColor, which throws on a malformed entry and lands in the catch.
                requestBuilder = placeholderRequestBuilder ?: loadRequest.placeholder(ColorDrawable(Color.parseColor(ImgUtils.colors.random())))
            }

            // Copies the array so the insert below leaves the caller's array untouched.
            val mutableTransformations: MutableList<Transformation<Bitmap>> = transformations.toMutableList()
            if (prependCenterCrop) {
                // CenterCrop goes first so it runs before the caller's transformations.
                mutableTransformations.add(0, CenterCrop())
            }
            if (mutableTransformations.isNotEmpty()) {
                requestBuilder = loadRequest.transform(MultiTransformation(mutableTransformations))
            }

            // The modifier may replace the builder; a null return keeps the current one instead of
            // cancelling the load.
            val requestBuilderModifier = requestModifier
            if (requestBuilderModifier != null) {
                requestBuilderModifier(requestBuilder)?.let {
                    requestBuilder = it
                }
            }
            requestBuilder.into(imageView)

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
