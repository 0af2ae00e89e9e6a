package quiz.cover

import android.content.res.ColorStateList
import app.core.ColorRes
import app.util2.CommonUtils
import com.dravelin.bibledailyverse.base.Ktx

// The palette of the quiz game: the key is true for the light one (the system is not in night mode).
object Themes {
    val themeKey: Boolean get() = !CommonUtils.Helpers.isNightMode(Ktx.app)

    fun isLight(key: Boolean) = key

    fun splashTintList(colorRes: Int): ColorStateList = ColorStateList.valueOf(Ktx.app.getColor(colorRes))
}

// Background tint of a right answer for the palette.
object QuizGameAnswerTintKeys {
    fun getColorTint(key: Boolean): ColorStateList = Themes.splashTintList(if (key) ColorRes.c6 else ColorRes.c6_1)
}
