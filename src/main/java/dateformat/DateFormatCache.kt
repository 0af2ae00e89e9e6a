package dateformat

import java.text.SimpleDateFormat

object DateFormatCache {
    /** Formatters keyed by pattern, one map per thread, since SimpleDateFormat is not thread-safe. */
    @JvmField
    val threadLocal: ThreadLocal<MutableMap<String, SimpleDateFormat>> = ThreadLocal.withInitial { HashMap() }
}
