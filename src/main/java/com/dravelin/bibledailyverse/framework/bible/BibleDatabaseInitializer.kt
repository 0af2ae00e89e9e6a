/*
 * Loading this object runs init, which reads BibleDatabase.lock and so makes BibleDatabase
 * initialize as well.
 */
package com.dravelin.bibledailyverse.framework.bible

object BibleDatabaseInitializer {
    @JvmField
    val INIT_FLAG = 0
    init {
        BibleDatabase.lock
    }
}
