package app.util2

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageLoadRunnable(
    private val imageView: ImageView,
    private val model: Any?,
    private val usePlaceholder: Boolean,
    private val placeholder: Drawable?,
    private val transformations: Array<q6.m_2>,
    private val prependCenterCrop: Boolean,
    private val requestModifier: ((com.bumptech.glide.m_2<Drawable>) -> com.bumptech.glide.m_2<Drawable>?)?
) : Runnable {

    override fun run() {
        try {
            val activity: Activity? = com.blankj.utilcode.util.a_2.a(imageView.context)
            // A destroyed or finishing activity skips the load; a null activity still loads.
            if (activity != null && activity.isDestroyed || (activity != null && activity.isFinishing)) {
                return
            }
            val requestManager: com.bumptech.glide.n_2 = com.bumptech.glide.b_2.d(imageView)
            @Suppress("CheckResult")
            val loadRequest: com.bumptech.glide.m_2<Drawable> = com.bumptech.glide.m_2<Drawable>(
                requestManager.n, requestManager, Drawable::class.java, requestManager.u
            ).D(model)
            var requestBuilder: com.bumptech.glide.m_2<Drawable> = loadRequest
            if (usePlaceholder) {
                val placeholderRequestBuilder: com.bumptech.glide.m_2<Drawable>? = placeholder?.let { loadRequest.l(it) }
                // With no placeholder given, a random colour from ColorMapper.colors is used on
                // each run.
                requestBuilder = placeholderRequestBuilder ?: loadRequest.l(ColorDrawable(Color.parseColor(ColorMapper.colors.random())))
            }

            val mutableTransformations: MutableList<q6.m_2> = transformations.toMutableList()
            if (prependCenterCrop) {
                // z6.i_2 goes first so it runs before the caller's transformations.
                mutableTransformations.add(0, z6.i_2())
            }
            if (mutableTransformations.isNotEmpty()) {
                requestBuilder = loadRequest.t(q6.g_2(mutableTransformations), true)
            }

            val requestBuilderModifier = requestModifier
            if (requestBuilderModifier != null) {
                // A modifier returning null leaves the current builder in place.
                requestBuilderModifier(requestBuilder)?.let {
                    requestBuilder = it
                }
            }
            requestBuilder.A(imageView)

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
