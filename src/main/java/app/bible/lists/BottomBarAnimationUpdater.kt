/*
 * Animates the reader's chrome in or out. On each frame the animation fraction becomes an alpha
 * that fades the header and the bottom controller, slides the header up by its own height, and
 * shrinks the footer's bottom margin toward the navigation bar inset. The same alpha is passed to
 * the menu that BiblePlayerBinder creates.
 */
package app.bible.lists

import android.animation.ValueAnimator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import app.bible.BiblePlayerBinder

class BottomBarAnimationUpdater(
    private val isShowing: Boolean,
    private val headerLayout: ConstraintLayout,
    private val fragment: BibleFragment,
    private val footerContainer: FrameLayout
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        // Showing runs the alpha from 0 to 1, and hiding runs it from 1 to 0.
        val alpha = if (isShowing) it.animatedFraction else 1-it.animatedFraction
        headerLayout.alpha = alpha
        fragment.binding?.bottomControllerBinding?.root?.alpha = alpha
        val params = headerLayout.layoutParams as ConstraintLayout.LayoutParams
        val height = headerLayout.height
        // The top margin is (alpha - 1) * height. A 100px header at alpha 0.5 sits at -50, and at
        // alpha 0 it sits fully hidden at -100.
        params.setMargins(
            params.leftMargin,
            ((alpha - 1) * height).toInt(),
            params.rightMargin,
            params.bottomMargin
        )
        headerLayout.layoutParams = params
        val paramsBottom = footerContainer.layoutParams as ConstraintLayout.LayoutParams
        val bottomInset = fragment.navigationBarInset
        paramsBottom.setMargins(
            paramsBottom.leftMargin,
            paramsBottom.topMargin,
            paramsBottom.rightMargin,
            ((fragment.bottomContainerMargin * alpha) + bottomInset).toInt()
        )
        footerContainer.layoutParams = paramsBottom
        ((fragment.activity as? AppCompatActivity)
            ?.let { BiblePlayerBinder.moduleBinder.createMenu(it) })
            ?.onValueChanged(alpha)
    }
}
