/*
 * Scroll listener that switches the top bar between transparent and solid c1 around a threshold
 * based on screen width. When it switches, it animates the color and restyles the back and BGM
 * buttons. The activity's animationEnabled flag holds the current state, so this work runs only
 * when the state flips.
 */
package app.amen

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.ui2.ColorMapper
import com.dravelin.bibledailyverse.module.amen.AmenActivity
import com.dravelin.bibledailyverse.module.amen.R
import com.dravelin.bibledailyverse.module.amen.databinding.AmenActivityBinding
import app.core.R as CoreR

class AmenScrollListener : View.OnScrollChangeListener {
    val activity: AmenActivity
    val binding: AmenActivityBinding

    override fun onScrollChange(p0: View?, p1: Int, p2: Int, p3: Int, p4: Int) {
        val u = this.activity
        // Threshold example: at 1080 px width, a 150 px bar and 80 dp = 240 px at density 3, the
        // bar stays transparent while scrollY is below 690 px.
        val target = u.resources.displayMetrics.widthPixels


        val a = this.binding
        val enable = a.topBar

        // The bar turns transparent while the header is still visible
        val selected = p2 < target - enable.height - ColorMapper.dp(80)

        // animationEnabled keeps the old state through this whole block and every choice below
        // reads it; it is only updated at the end, so the colors go from the old state to the new
        // one.
        if (u.animationEnabled != selected) {
            ObjectAnimator.ofObject(
                enable,
                "backgroundColor",
                ArgbEvaluator(),
                if (u.animationEnabled) u.getColor(CoreR.color.transparent) else u.getColor(CoreR.color.c1),
                if (u.animationEnabled) u.getColor(CoreR.color.c1) else u.getColor(CoreR.color.transparent)
            ).apply {
                duration = 300
            }.start()

            val wasEnabled = u.animationEnabled
            // With an old state of true the bar is turning solid, so the buttons take the c3
            // ripple and i1 tint; otherwise the bar is turning transparent and the tint follows
            // the verse's day or night theme.
            val title = if (wasEnabled) R.drawable.ripple_r200_c3 else R.drawable.ripple_r200_white30
            val pageSelectorColor = if (wasEnabled) {
                u.getColorStateList(CoreR.color.i1)
            } else ColorStateList.valueOf(
                when (u.verseData.type) {
                    ThemeMode.Day -> {
                        Color.parseColor("#26313C")
                    }

                    ThemeMode.Night -> {
                        Color.parseColor("#E7ECFB")
                    }
                }
            )

            val backButton: AppCompatImageView = a.backButton
            backButton.background = ContextCompat.getDrawable(backButton.context, title)
            backButton.imageTintList = pageSelectorColor

            val bgmButton: AppCompatImageView = a.bgmButton
            bgmButton.background = ContextCompat.getDrawable(bgmButton.context, title)
            bgmButton.imageTintList = pageSelectorColor

            u.animationEnabled = selected

        }
        // This check runs on every scroll event, so hideBar is called again on each event beyond
        // 40 dp.
        if (p2 > ColorMapper.dp(40)) {
            u.hideBar()
        }
    }

    constructor(u: AmenActivity, a: AmenActivityBinding) {
        activity = u
        binding = a

    }
}
