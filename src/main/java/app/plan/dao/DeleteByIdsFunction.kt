package app.plan.dao

import r4.b_2
import r4.d_2

// Binds every id as text and runs the prepared statement once; both variants do the same.
internal class DeleteByIdsFunction(
    @JvmField val variant: Int,
    @JvmField val sql: String,
    @JvmField val bindArgs: java.util.ArrayList<String>
) : (Any?) -> Unit {
    /**
     * p1 is cast to b_2, so any other argument throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        if (variant == 0) {
            val _connection = p1 as b_2
            val _stmt: d_2 = _connection.e0(sql)
            try {
                // Positions start at 1 and follow bindArgs order, so the SQL must hold exactly
                // bindArgs.size parameters.
                var _argIndex: Int = 1
                for (_item: String in bindArgs) {
                    _stmt.k(_argIndex, _item)
                    _argIndex++
                }
                _stmt.a0()
            } finally {
                // Closed even when the loop or a0 throws.
                _stmt.close()
            }
            Unit
        } else {
            val _connection = p1 as b_2
            val _stmt: d_2 = _connection.e0(sql)
            try {
                var _argIndex: Int = 1
                for (_item: String in bindArgs) {
                    _stmt.k(_argIndex, _item)
                    _argIndex++
                }
                _stmt.a0()
            } finally {
                _stmt.close()
            }
            Unit
        }
    }
}
