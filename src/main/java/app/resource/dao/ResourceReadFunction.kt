/*
 * Gathers many stateless callbacks behind one Function1 type, selected by the integer kind given
 * at construction. The database branches take a SQLiteConnection, prepare one statement, step it
 * and close it in finally, so they can serve as database blocks. Kind 4 instead reads from a
 * statement that is already prepared. The remaining kinds extract a single field, convert an ad
 * place, store a preference or start the SDK. Passing an argument of the wrong type for its kind
 * makes the cast throw ClassCastException.
 */
package app.resource.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.bible.dao.BibleHistoryEntry
import app.bible.dao.BibleReadProgress
import app.bible.mark.BibleContentData
import app.core.AppPrefs
import app.settings.ToggleFlag
import app.startup.AppStartupCallback
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.framework.resource.resdb.GospelPsalmResEntity
import com.dravelin.bibledailyverse.framework.resource.resdb.VerseNightResEntity
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import com.dravelin.bibledailyverse.plan.db.PlanEntity
import sdk.SdkClient

// Several small callbacks without captured state; [kind] selects which one runs.
internal class ResourceReadFunction(private val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any? = when (kind) {
    // Delegates to the entity's reference helper for the given verse.
    0 -> GospelPsalmResEntity.referenceOf(value as BibleVerse)
    // Number of rows in quizdailyresentity.
    1 -> {
      val connection = value as SQLiteConnection
      val statement = connection.prepare("select count(*) from quizdailyresentity")
      try {
        // COUNT(*) without grouping yields one row, so the 0 fallback only covers a statement that
        // returns none.
        if (statement.step()) statement.getLong(0).toInt() else 0
      } finally {
        statement.close()
      }
    }
    // One random night verse, or null when the table is empty.
    2 -> {
      val connection = value as SQLiteConnection
      // ORDER BY RANDOM() with LIMIT 1 picks one row at random on each call.
      val statement = connection.prepare("SELECT * FROM versenightresentity ORDER BY RANDOM() LIMIT 1")
      try {
        // Column indices are resolved by name before stepping, so a schema missing one of these
        // columns throws even when the table is empty.
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val dateIndex = getColumnIndexOrThrow(statement, "date")
        val referenceIndex = getColumnIndexOrThrow(statement, "reference")
        val meditationIndex = getColumnIndexOrThrow(statement, "meditation")
        val prayerIndex = getColumnIndexOrThrow(statement, "prayer")
        if (statement.step()) {
          val id = statement.getText(idIndex)
          val date = statement.getText(dateIndex)
          val reference = statement.getText(referenceIndex)
          val meditation = statement.getText(meditationIndex)
          val prayer = statement.getText(prayerIndex)
          VerseNightResEntity(id, date, reference, meditation, prayer)
        } else {
          null
        }
      } finally {
        statement.close()
      }
    }
    // All rows of planentity.
    3 -> {
      val connection = value as SQLiteConnection
      val statement = connection.prepare("select * from planentity")
      try {
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val allDayIndex = getColumnIndexOrThrow(statement, "allDay")
        val finishDataIndex = getColumnIndexOrThrow(statement, "finishData")
        val alarmIndex = getColumnIndexOrThrow(statement, "alarm")
        val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")
        val lastEnterTimeIndex = getColumnIndexOrThrow(statement, "lastEnterTime")
        val lastFinishTimeIndex = getColumnIndexOrThrow(statement, "lastFinishTime")
        val alarmOnIndex = getColumnIndexOrThrow(statement, "alarmOn")
        val result = ArrayList<PlanEntity>()
        while (statement.step()) {
          val id = statement.getText(idIndex)
          // allDay and the time columns are stored as integers; alarmOn is an integer where any
          // nonzero value means true.
          val allDay = statement.getLong(allDayIndex).toInt()
          val finishData = statement.getText(finishDataIndex)
          val alarm = statement.getLong(alarmIndex)
          val timestamp = statement.getLong(timestampIndex)
          val lastEnterTime = statement.getLong(lastEnterTimeIndex)
          val lastFinishTime = statement.getLong(lastFinishTimeIndex)
          val alarmOn = statement.getLong(alarmOnIndex).toInt() != 0
          result.add(PlanEntity(id, allDay, finishData, alarm, timestamp, lastEnterTime, lastFinishTime, alarmOn))
        }
        result
      } finally {
        statement.close()
      }
    }
    // Collects the first column of every row as an int.
    4 -> {
      // This branch neither prepares nor closes the statement: the caller owns it, and reading
      // continues from wherever the statement currently is.
      val statement = value as SQLiteStatement
      buildList {
        while (statement.step()) {
          add(statement.getLong(0).toInt())
        }
      }
    }
    // Kinds 5 and 6 map an ad place to its key and to its label through AdPlace's helpers.
    5 -> AdPlace.keyOf(value as AdPlace)
    6 -> AdPlace.labelOf(value as AdPlace)
    // Clears the search history.
    7 -> {
      val connection = value as SQLiteConnection
      val statement = connection.prepare("delete from searchhistoryentity")
      try {
        // One step runs the delete, which removes every row because there is no WHERE clause.
        statement.step()
      } finally {
        statement.close()
      }
      Unit
    }
    // The 20 most recent history entries.
    8 -> {
      val connection = value as SQLiteConnection
      // Sorting by timestamp descending puts the newest entry first, and the limit keeps at most
      // 20.
      val statement = connection.prepare("select * from biblehistoryentity order by timestamp desc limit 20")
      try {
        val verseIdIndex = getColumnIndexOrThrow(statement, "verseId")
        val endVerseIdIndex = getColumnIndexOrThrow(statement, "endVerseId")
        val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")
        val result = ArrayList<BibleHistoryEntry>()
        while (statement.step()) {
          // verseId and endVerseId are stored as integers and narrowed to Int.
          val verseId = statement.getLong(verseIdIndex).toInt()
          val endVerseId = statement.getLong(endVerseIdIndex).toInt()
          val timestamp = statement.getLong(timestampIndex)
          result.add(BibleHistoryEntry(verseId, endVerseId, timestamp))
        }
        result
      } finally {
        statement.close()
      }
    }
    // Number of read chapters per book.
    9 -> {
      val connection = value as SQLiteConnection
      val statement = connection.prepare("SELECT bookNumber, COUNT(chapterNumber) as progressCount FROM biblereadprogressentity GROUP BY bookNumber")
      try {
        val result = ArrayList<BibleReadProgress>()
        while (statement.step()) {
          // The aggregate columns are read by position, 0 for bookNumber and 1 for the count; a
          // book with chapters 1, 2 and 5 recorded gives (book, 3).
          val bookNumber = statement.getLong(0).toInt()
          val progressCount = statement.getLong(1).toInt()
          result.add(BibleReadProgress(bookNumber, progressCount))
        }
        result
      } finally {
        statement.close()
      }
    }
    // Kinds 10 to 12 each project one field out of the argument.
    10 -> (value as BibleContentData).verse.content
    11 -> (value as BibleNoteEntity).endVerseId
    12 -> (value as BibleHistoryEntry).verseId
    13 -> {
      AppPrefs.savedText = value as String
      Unit
    }
    // Starts the SDK once the flag reports it enabled.
    14 -> {
      val flag = value as ToggleFlag
      // When the flag is off nothing happens; init receives the application from Ktx.app and a new
      // AppStartupCallback.
      if (flag.enabled) {
        val application = Ktx.app
        SdkClient.init(application, AppStartupCallback())
      }
      Unit
    }
    // First verse of every chapter.
    else -> {
      val connection = value as SQLiteConnection
      // The subquery keeps the smallest id in each book and chapter pair, so a chapter whose
      // verses have ids 5, 6 and 7 contributes only the row with id 5.
      val statement = connection.prepare("select * from kjv_verse where id in (select min(id) from kjv_verse group by bookNumber,chapterNumber)")
      try {
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val bookNumberIndex = getColumnIndexOrThrow(statement, "bookNumber")
        val chapterNumberIndex = getColumnIndexOrThrow(statement, "chapterNumber")
        val verseNumberIndex = getColumnIndexOrThrow(statement, "verseNumber")
        val contentIndex = getColumnIndexOrThrow(statement, "content")
        val result = ArrayList<BibleVerse>()
        while (statement.step()) {
          val id = statement.getLong(idIndex).toInt()
          val bookNumber = statement.getLong(bookNumberIndex).toInt()
          val chapterNumber = statement.getLong(chapterNumberIndex).toInt()
          val verseNumber = statement.getLong(verseNumberIndex).toInt()
          val content = statement.getText(contentIndex)
          result.add(BibleVerse(id, bookNumber, chapterNumber, verseNumber, content))
        }
        result
      } finally {
        statement.close()
      }
    }
  }
}
