/*
 * Six highlight colours, each an opaque ARGB int parsed from hex. textColor derives a translucent
 * copy of each.
 */
package app.bible.dao

import android.graphics.Color

enum class HighlightColor(val color: Int) {
    /**
     * 金黄橙
     */
    TYPE_1(Color.parseColor("#EAA844")),

    /**
     * 赭红棕
     */
    TYPE_2(Color.parseColor("#95551C")),

    /**
     * 朱砂红
     */
    TYPE_3(Color.parseColor("#EC4855")),

    /**
     * 碧淡蓝
     */
    TYPE_4(Color.parseColor("#6099F0")),

    /**
     * 春绿青
     */
    TYPE_5(Color.parseColor("#5EBB6A")),

    /**
     * 灰调灰
     */
    TYPE_6(Color.parseColor("#9F9F9F"))

    ;

    /**
     * Keeps the RGB bits and sets alpha to 0x33. For example, TYPE_3's 0xFFEC4855 becomes
     * 0x33EC4855, about 20% opaque.
     */
    val textColor: Int
        get() = (color and 0x00FFFFFF) or 0x33000000

}
