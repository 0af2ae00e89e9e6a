package app.ui2

import android.widget.TextView
import androidx.annotation.ColorRes

/** Sets the text colour from a colour resource, resolved against the view's theme. */
fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(context.getColor(colorRes))
}
