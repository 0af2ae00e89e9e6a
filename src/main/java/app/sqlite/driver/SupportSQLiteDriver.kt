/*
 * open ignores fileName and wraps the helper's writable database in a SupportSQLiteConnection.
 */
package app.sqlite.driver

class SupportSQLiteDriver(val openHelper: s4.c_2) : r4.c_2 {
    override fun open(fileName: String): r4.b_2 {
        val sqliteDb: s4.b_2 = openHelper.writableDatabase
        return SupportSQLiteConnection(sqliteDb)
    }
}
