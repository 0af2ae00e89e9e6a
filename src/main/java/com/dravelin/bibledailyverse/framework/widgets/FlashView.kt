/*
 * A FrameLayout that shows an icon over a flash image turning with a rotate animation. The spin
 * runs only while the view is attached and its view-tree lifecycle owner is resumed. Attaching
 * registers the view as an observer and starts the spin. Pause and resume stop and restart it.
 * Detaching unregisters the view and clears the animation. setImage swaps the icon and sizes it in
 * dp.
 */
package com.dravelin.bibledailyverse.framework.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.dravelin.bibledailyverse.framework.databinding.VFlashBinding
import app.ui2.ViewBindingDelegate
import app.ui2.dp
import app.core.AttrRes

class FlashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    val binding: VFlashBinding by ViewBindingDelegate(VFlashBinding::class.java, this)
    /**
     * The Animation is loaded once at construction and is reused by every start call.
     */
    private val rotateAnimation: Animation = AnimationUtils.loadAnimation(context, AttrRes.rotate)

    fun setImage(icon: Int, width: Int, height: Int) {
        binding.ivIcon.run {
            setImageResource(icon)
            val params = layoutParams
            params.width = width.dp
            params.height = height.dp
            // Reassigning the changed params makes the icon request a new layout at the converted
            // pixel size.
            layoutParams = params
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.lifecycle
            ?.run {
                // Removing before adding keeps a single registration if the view is attached again
                // under the same owner. With no owner found, the spin still starts but never
                // pauses.
                removeObserver(this@FlashView)
                addObserver(this@FlashView)
            }
        binding.ivFlash.startAnimation(rotateAnimation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
        binding.ivFlash.clearAnimation()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        binding.ivFlash.clearAnimation()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // An observer added while the owner is already resumed gets onResume at once, so this can
        // restart the spin that onAttachedToWindow just began.
        binding.ivFlash.startAnimation(rotateAnimation)
    }
}
