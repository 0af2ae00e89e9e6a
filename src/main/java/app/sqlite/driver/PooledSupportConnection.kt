/*
 * Wraps a SupportSQLiteConnection for the e0_2 and u_2 interfaces. b prepares each statement
 * through the delegate's e0, and use closes it once the callback returns. Transactions go through
 * runTransaction, which hands the callback a PooledSupportTransactor. That transactor's b routes
 * back to this connection's b, so statements inside a transaction use the same delegate.
 */
package app.sqlite.driver

import j4.d0_2
import j4.e0_2
import l4.u_2
import r4.b_2
import r4.d_2

class PooledSupportConnection(private val delegate: SupportSQLiteConnection) : e0_2, u_2 {
    override suspend fun <R> a(
            type: e0_2.a_2,
            function: suspend (d0_2<R>) -> R
    ): R {
        return runTransaction(type, function)
    }

    override suspend fun <R> b(sql: String, function: (d_2) -> R): R {
        return delegate.e0(sql).use { statement ->
            function(statement)
        }
    }

    override suspend fun c(): Boolean = delegate.database.W()

    override fun d(): b_2 = delegate

    /**
     * Calls W, then calls O, u or o according to type, and then runs function. t is called only if
     * function returns normally, while x and then W run in finally whether or not it threw.
     */
    suspend fun <R> runTransaction(
            type: e0_2.a_2,
            function: suspend (d0_2<R>) -> R
    ): R {
        delegate.database.apply {
            W()
            when (type) {
                e0_2.a_2.DEFERRED -> O()
                e0_2.a_2.IMMEDIATE -> u()
                e0_2.a_2.EXCLUSIVE -> o()
            }
        }
        try {
            val transactionResult = function(PooledSupportTransactor())
            delegate.database.t()
            return transactionResult
        } finally {
            delegate.database.apply {
                x()
                W()
            }
        }
    }

    inner class PooledSupportTransactor<T> : d0_2<T>, u_2 {
        override suspend fun <R> b(sql: String, function: (d_2) -> R): R {
            return this@PooledSupportConnection.b(sql, function)
        }

        override fun d(): b_2 = delegate
    }
}
