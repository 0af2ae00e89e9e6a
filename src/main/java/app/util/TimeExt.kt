package app.util

import com.blankj.utilcode.util.TimeUtils

/** Whether this wall-clock time lies on today's date. */
fun Long.isToday(): Boolean = TimeUtils.isToday(this)
