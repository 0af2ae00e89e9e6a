/*
 * Reading background themes, each holding a colour that is parsed once when the enum loads.
 */
package app.bible.dialog

import android.graphics.Color

enum class ThemeColor(val color: Int) {
    T1(Color.parseColor("#FFFFFF")),
    T2(Color.parseColor("#EFDAB0")),
    T3(Color.parseColor("#F5F5F5")),
    DARK(Color.parseColor("#130D36")),
    ;


    /**
     * DARK returns a background colour different from its stored color; every other theme returns
     * color unchanged.
     */
    fun getRealBgColor() = when (this) {
        DARK -> Color.parseColor("#24211F")
        else -> color
    }
}
