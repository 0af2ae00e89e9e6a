/*
 * Reader font choices, each pairing a font resource with the name shown for it.
 */
package app.bible.dialog

import app.core.FontRes

enum class FontFamily(val fontFamily: Int, val title: String) {
    MERRIWEATHER(FontRes.merriweather_regular, "Merriweather"),
    LORA(FontRes.lora_regular, "Lora"),
    ROBOTO(FontRes.roboto_regular, "Roboto"),
    ANTONIO(FontRes.antonio_regular, "Antonio"),
}
