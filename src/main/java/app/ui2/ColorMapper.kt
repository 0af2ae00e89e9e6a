package app.ui2

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.core.ColorRes
import com.blankj.utilcode.util.SizeUtils

/**
 * Sizes and tints shared by list screens: dp/px conversion and the check-mark tints.
 */
object ColorMapper {
    /** dp to pixels. */
    fun dp(value: Int): Int = SizeUtils.dp2px(value.toFloat())

    /** Pixels (an inset height) to dp, as spacer views take their size in dp. */
    fun map(px: Int): Int = SizeUtils.px2dp(px.toFloat())

    /** Green for a checked (finished) mark, grey otherwise. */
    fun checkBoxTextColors(context: Context, checked: Boolean): ColorStateList =
        ColorStateList.valueOf(ContextCompat.getColor(context, if (checked) ColorRes.c6 else ColorRes.i1_4))
}
