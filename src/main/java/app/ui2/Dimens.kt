package app.ui2

import android.content.res.Resources

/** dp to pixels at the display density, rounded. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.dp: Int get() = dpToPx()
