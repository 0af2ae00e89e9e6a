package app.ui2

import android.view.View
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

/** Top padding: the view's own, plus the status bar. */
fun View.fitTopInset() {
    val start = paddingTop
    doOnInsets(false) { setPadding(paddingLeft, start + it, paddingRight, paddingBottom) }
}

fun View.fitBottomInset() {
    val start = paddingBottom
    doOnInsets(true) { setPadding(paddingLeft, paddingTop, paddingRight, start + it) }
}
