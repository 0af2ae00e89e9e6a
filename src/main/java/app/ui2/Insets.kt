package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Calls block with the system-bar inset (the bottom one when bottom is true) each time insets arrive. */
fun View.doOnInsets(bottom: Boolean, block: (Int) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        block(if (bottom) bars.bottom else bars.top)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Top padding: the view's own, plus the status bar, plus extraDp. */
fun View.applyTopPadding(action: Any? = null, extraDp: Int = 0) {
    val start = paddingTop
    doOnInsets(false) { setPadding(paddingLeft, start + it + extraDp.dpToPx(), paddingRight, paddingBottom) }
}

fun View.applyDefaultPadding() = applyTopPadding()

fun View.fitTopInset() = applyTopPadding()

fun View.fitBottomInset() {
    val start = paddingBottom
    doOnInsets(true) { setPadding(paddingLeft, paddingTop, paddingRight, start + it) }
}

/** Top margin: the view's own, plus the status bar, plus extraDp. */
fun View.applyMarginWhen(whenTime: Boolean = false, handler: Any? = null, extraDp: Int = 0) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val start = params.topMargin
    doOnInsets(false) {
        params.topMargin = start + it + extraDp.dpToPx()
        layoutParams = params
    }
}

fun View.applyMargin() = applyMarginWhen()
