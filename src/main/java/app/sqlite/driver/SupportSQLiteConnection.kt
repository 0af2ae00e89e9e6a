package app.sqlite.driver

import java.util.Locale
import kotlin.math.min

class SupportSQLiteConnection(val database: s4.b_2) : r4.b_2 {
    override fun e0(sql: String): f_2 {
        val normalized = sql.trim().uppercase(
            Locale.ROOT
        )
        // Skip leading whitespace and SQL comments to find the first keyword of the statement.
        val end = normalized.length - 2
        var index = -1
        if (end >= 0) {
            var idx = 0
            outer@ while (idx < end) {
                when {
                    normalized[idx] > ' ' -> {
                        if (normalized[idx] == '-') {
                            if (normalized[idx + 1] != '-') {
                                index = idx
                                break
                            }
                            // A -- comment runs to the newline, and idx stops on that newline; the
                            // idx++ below then steps past it, so "-- C\nSELECT" resumes at S,
                            // index 5. If there is no newline, the loop ends with no keyword.
                            idx = normalized.indexOf('\n', idx + 2)
                            if (idx < 0) {
                                break
                            }
                        } else if (normalized[idx] == '/' && normalized[idx + 1] == '*') {
                            var star = idx + 1
                            do {
                                star = normalized.indexOf('*', star + 1)
                                if (star < 0) {
                                    break@outer
                                }
                            } while (star + 1 < end && normalized[star + 1] != '/')
                            idx = star + 2
                            continue
                        } else {
                            index = idx
                            break
                        }
                    }
                }
                idx++
            }
        }
        val firstTwoChars =
            normalized.takeIf { index >= 0 && index <= it.length }
                ?.substring(startIndex = index, endIndex = min(index + 3, normalized.length))
        return when (firstTwoChars) {
            "SEL", "PRA", "WIT" -> f_2.a_2(database, sql).apply {
                w = IntArray(0)
                x = LongArray(0)
                y = DoubleArray(0)
                z = emptyArray()
                A = emptyArray()
            }
            else -> f_2.b_2(database, sql)
        }
    }

    override fun close() {
        database.close()
    }
}
