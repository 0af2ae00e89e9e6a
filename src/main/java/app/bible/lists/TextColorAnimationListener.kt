/*
 * Fades a search-result highlight on a TextView. Each frame maps the animated float to an alpha
 * over the c5_6 colour, capped at 255. A frame is ignored when the view's tag no longer equals
 * expectedTag.
 */
package app.bible.lists

import android.animation.ValueAnimator
import android.graphics.Color
import android.widget.TextView
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import app.core.ColorRes

class TextColorAnimationListener(private val textView: TextView, private val expectedTag: Int, private val holder: BibleFragment.VerseSearchHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        val view = textView
        if (view.tag == expectedTag) {
            val color = holder.context.getColor(ColorRes.c5_6)
            val alpha = ((it.animatedValue as Float * 255).toInt()).coerceAtMost(255)
            view.setBackgroundColor(
                Color.argb(
                    alpha,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            )
        }
    }
}
