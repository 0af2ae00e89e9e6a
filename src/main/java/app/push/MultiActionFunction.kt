/*
 * Packs thirteen unrelated one-argument operations into a single Function1, and the constructor's
 * selector chooses which one invoke runs. Each case casts the argument to the type it needs, so an
 * argument of the wrong type throws ClassCastException.
 */
package app.push

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.bible.BiblePreferences
import app.bible.mark.BibleContentData
import app.core.ValueHolder
import app.imgres.ResModuleType
import app.language.LanguageUtils
import app.playback.Gender
import app.playback.PlayerManager
import app.search.topic.TopicManager
import com.dravelin.bibledailyverse.framework.bible.BibleVerse
import com.dravelin.bibledailyverse.framework.resource.resdb.GospelPsalmResEntity
import com.dravelin.bibledailyverse.module.ad.AdPlace
import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import notification.msg.BasePushMsg

class MultiActionFunction(private val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(ld: Any?): Any? {
        // Any selector outside 0 to 11, negative ones included, falls to the else branch and reads
        // a BibleHighlightEntity's verseId.
        return when (selector) {
            0 -> (ld as BasePushMsg).detail
            1 -> GospelPsalmResEntity.psalmVerseText(ld as BibleVerse)
            2 -> {
                val arg = ld as SQLiteConnection
                arg.prepare("select count(*) from quizlevelresentity").use { _stmt ->
                    val _result: Int
                    // Reads column 0 of the single count row as an Int; with no row the result
                    // defaults to 0, and use closes the statement either way.
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    _result
                }
            }
            // Advances the statement by one row and returns whether a row was available.
            3 -> (ld as SQLiteStatement).step()
            4 -> (ld as AdPlace).adState()
            5 -> (ld as AdPlace).adName()
            6 -> {
                val ref = ld as ValueHolder
                val it = ref.value
                // Topics are reloaded and posted only when the holder's value is null or
                // ResModuleType.TOPIC; any other value leaves lastTopic as it was.
                if (it == null || it == ResModuleType.TOPIC) TopicManager.lastTopic.postValue(LanguageUtils.loadTopics())
                Unit
            }
            7 -> {
                val ref = ld as ValueHolder
                if (ref.value == null) {
                    // 未设置时选取默认音色并重新播放
                    val new = Gender.availableList().first()
                    BiblePreferences.audioTimbrePref = new.name
                    PlayerManager.gender = new
                    PlayerManager.changeAndReplay()
                }
                Unit
            }
            // The only case that takes a null argument without a cast; it returns true for null
            // and false for anything else.
            8 -> null == ld
            9 -> (ld as BibleVerse).content
            10 -> (ld as BibleContentData).verse.content
            11 -> (ld as BibleNoteEntity).verseId
            else -> (ld as BibleHighlightEntity).verseId
        }
    }

}
