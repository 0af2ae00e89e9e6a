/*
 * Holds the Bible reader's persisted settings as string and boolean preference delegates, plus the
 * last-read position decoded from stored JSON.
 */
package app.bible

import app.util2.BooleanPref
import app.util2.CommonUtils
import app.util2.StringPref
import com.dravelin.bibledailyverse.module.bible.LastReadBible

object BiblePreferences {
    var lastReadBibleJson by StringPref("key_last_read_bible_json")

    /**
     * Decoded once, when the object is first initialized, and falls back to LastReadBible(1, 1)
     * when fromJsonSafe returns null. This is a plain field, so assigning it does not write
     * lastReadBibleJson.
     */
    var lastReadBible: LastReadBible =
        CommonUtils.Helpers.fromJsonSafe(LastReadBible::class.java, lastReadBibleJson)
            ?: LastReadBible(1, 1)

    var contentSize by StringPref("key_bible_content_size")
    var lineHeight by StringPref("key_bible_content_line_height")
    var contentBgColor by StringPref("key_bible_content_bg_color")
    var contentFont by StringPref("key_bible_content_font")
    var bibleBookArrangeByList by BooleanPref("key_bible_book_arrange_by_list", true)
    var bibleAudioSpeed by StringPref("key_bible_audio_speed")
    var bibleAudioTimbre by StringPref("key_bible_audio_timbre")
}
