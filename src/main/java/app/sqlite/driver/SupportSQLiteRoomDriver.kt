/*
 * Adapts SupportSQLiteDriver to l4.b_2. G ignores isReadOnly and, on every call, passes function a
 * fresh PooledSupportConnection over the helper's writable database. close closes the helper.
 */
package app.sqlite.driver

import j4.e0_2

class SupportSQLiteRoomDriver(
    private val supportDriver: SupportSQLiteDriver
) : l4.b_2 {

    override suspend fun <R> G(
            isReadOnly: Boolean,
            function: suspend (e0_2) -> R
    ): R {
        return supportDriver.openHelper.let { openHelper ->
            val databaseName = openHelper.databaseName ?: ":memory:"
            val sqliteDb = openHelper.writableDatabase
            function(PooledSupportConnection(SupportSQLiteConnection(sqliteDb)))
        }
    }

    override fun close() {
        supportDriver.openHelper.close()
    }
}
