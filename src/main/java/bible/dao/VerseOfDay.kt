package bible.dao

import com.dravelin.bibledailyverse.framework.bible.BibleVerse

/** The verse of a day of the year (1-366): the text's verses in order, one a day, wrapping round. */
suspend fun BibleDao.getVerseOfDay(dayOfYear: Int): BibleVerse? {
    val verses = getBibleVerses()
    return if (verses.isEmpty()) null else verses[(dayOfYear - 1) % verses.size]
}
