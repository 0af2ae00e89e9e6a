/*
 * Replaces the open Room database with the file for the current language suffix, then resets the
 * book cache.
 */
package com.dravelin.bibledailyverse.framework.bible

import androidx.room.Room
import bible.dao.BibleDbStreamCallable
import com.dravelin.bibledailyverse.base.Ktx
import language.LanguageUtils

//change Bible database
suspend fun changeBibleDB() {
    // The old instance is closed and the new one assigned under the shared lock, so code that
    // holds the same lock never sees the swap half done.
    synchronized(BibleDatabase.lock) {
        //close previous
        BibleDatabase.instance?.close()

        //change version
        BibleDatabase.instance = Room.databaseBuilder(
            Ktx.application, BibleDatabase::class.java, "bible"
                    + LanguageUtils.languageSuffix() + ".db"
        )
            .createFromInputStream(BibleDbStreamCallable())
            .build()

    }

    //clear cache
    BibleBook.booksCache.clear()
    // This runs after the lock is released, so the new instance is already in place.
    BibleBook.books()
}
