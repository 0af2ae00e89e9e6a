/*
 * Fades the top bar between transparent and filled as scrolling crosses the bottom of a header
 * sized from the screen width. The activity's isTopBarTransparent flag records the current state.
 * This listener reads the flag to pick the direction, restyles the bar and its two buttons, then
 * stores the new state, so each crossing animates once.
 */
package app.amen

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ui2.dpToPx
import com.dravelin.bibledailyverse.module.amen.GospelPsalmActivity
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.module.amen.databinding.GospelPsalmActivityBinding
import androidx.core.content.ContextCompat

class GospelPsalmScrollListener(
    private val activity: GospelPsalmActivity,
    private val binding: GospelPsalmActivityBinding
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // header height follows a 360:250 ratio of the screen width
        val headerHeight = activity.resources.displayMetrics.widthPixels / 360 * 250
        val topBar = binding.topBar
        val isAtTop = scrollY < headerHeight - topBar.height - 80.dpToPx()
        if (activity.isTopBarTransparent != isAtTop) {
            val animColor = ObjectAnimator.ofObject(
                topBar, "backgroundColor", ArgbEvaluator(),
                if (activity.isTopBarTransparent) activity.getColor(R.color.transparent) else activity.getColor(R.color.c1),
                if (activity.isTopBarTransparent) activity.getColor(R.color.c1) else activity.getColor(R.color.transparent)
            )
            animColor.setDuration(300L)
            animColor.start()
            // Leaving the header picks the c3 ripple and the i1 tint; returning to it picks the
            // white30 ripple and the white tint.
            val rippleRes = if (activity.isTopBarTransparent) R.drawable.ripple_r200_c3 else R.drawable.ripple_r200_white30
            val colorTint: ColorStateList = if (activity.isTopBarTransparent) activity.getColorStateList(R.color.i1) else activity.getColorStateList(R.color.white)
            val ivBack: AppCompatImageView = binding.ivBack
            ivBack.background = ContextCompat.getDrawable(ivBack.context, rippleRes)
            ivBack.imageTintList = colorTint
            val ivBgm: AppCompatImageView = binding.ivBgm
            ivBgm.background = ContextCompat.getDrawable(ivBgm.context, rippleRes)
            ivBgm.imageTintList = colorTint
            activity.isTopBarTransparent = isAtTop
        }
    }
}
