/*
 * Switches the top bar between a transparent and a filled look as the scroll position crosses a
 * threshold, and calls the activity's animateContentUp on every scroll event beyond 40dp. The
 * activity's isTopBarTransparent flag holds the current state. This listener reads the flag to
 * choose the animation direction and updates it afterwards, so the restyling runs once per
 * crossing rather than on every scroll event.
 */
package app.amen

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ui2.dpToPx
import com.dravelin.bibledailyverse.module.amen.AmenLandingActivity
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.module.amen.databinding.ActivityAmenLandingBinding
import androidx.core.content.ContextCompat

class AmenLandingScrollListener(
    private val activity: AmenLandingActivity,
    private val binding: ActivityAmenLandingBinding,
    private val timeOfDay: ThemeMode
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val currentWidth = activity.resources.displayMetrics.widthPixels
        val topBar = binding.topBar
        // The threshold is the screen width minus the bar height minus 80dp. With a width of 1080,
        // a bar of 168 and 80dp giving 240, it is 672, so scrollY 671 still counts as at top.
        val isAtTop = scrollY < currentWidth - topBar.height - 80.dpToPx()
        if (activity.isTopBarTransparent != isAtTop) {
            // The branches key on the old flag value: leaving the top fades from transparent to
            // c1, and returning fades from c1 back to transparent, blended by ArgbEvaluator over
            // 300ms.
            val animColor = ObjectAnimator.ofObject(
                topBar, "backgroundColor", ArgbEvaluator(),
                if (activity.isTopBarTransparent) activity.getColor(R.color.transparent) else activity.getColor(R.color.c1),
                if (activity.isTopBarTransparent) activity.getColor(R.color.c1) else activity.getColor(R.color.transparent)
            )
            animColor.setDuration(300L)
            animColor.start()
            // The ripple and tint follow the same old flag: leaving the top uses c3 and i1, and
            // returning uses white30 and a fixed tint chosen by timeOfDay.
            val rippleRes = if (activity.isTopBarTransparent) R.drawable.ripple_r200_c3 else R.drawable.ripple_r200_white30
            val colorTint: ColorStateList = if (activity.isTopBarTransparent) activity.getColorStateList(R.color.i1) else ColorStateList.valueOf(if (timeOfDay == ThemeMode.Night) Color.parseColor("#E7ECFB") else Color.parseColor("#26313C"))
            val ivBack: AppCompatImageView = binding.backButton
            ivBack.background = ContextCompat.getDrawable(ivBack.context, rippleRes)
            ivBack.imageTintList = colorTint
            val ivBgm: AppCompatImageView = binding.bgmButton
            ivBgm.background = ContextCompat.getDrawable(ivBgm.context, rippleRes)
            ivBgm.imageTintList = colorTint
            activity.isTopBarTransparent = isAtTop
        }
        val dp40 = 40.dpToPx()
        if (scrollY > dp40) {
            activity.animateContentUp()
        }
    }
}
