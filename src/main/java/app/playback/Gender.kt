package app.playback

import app.bible.DrawableRes
import app.core.StringIds

/**
 * The reading voice ("timbre"): value is its folder in tts/{lang}/{value}/..., title its name and
 * img the cover shown while it plays.
 */
enum class Gender(val value: String, val title: Int, val img: Int) {
    WOMAN("woman", StringIds.bible_audio_detail_voice_woman, DrawableRes.timbre_woman),
    MAN("man", StringIds.bible_audio_detail_voice_man, DrawableRes.timbre_man),
    ELDER("elder", StringIds.bible_audio_detail_voice_elder, DrawableRes.timbre_elder);

    companion object {
        /** The voices offered, in the order the audio screen lists them. */
        fun availableList(): List<Gender> = entries
    }
}
