package app.random

import analytics2.EventConfig
import bolts.Task
import java.util.Calendar
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The event module's shared random numbers (retry delays, launch offsets) and its one background
 * thread, on which the session, activity and deferred-init work runs in order.
 */
object RandomSource {
    @JvmField
    val random = Random()

    @JvmField
    val tag = "event"

    @JvmField
    val host = "event"

    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun <T> execute(task: Callable<T>): Task<T> = Task.call(task, executor)

    /** Same calendar day in the event module's time zone (EventConfig.timeZone). */
    @JvmStatic
    fun isSameDay(a: Long, b: Long): Boolean {
        val ca = Calendar.getInstance(EventConfig.INSTANCE.timeZone).apply { timeInMillis = a }
        val cb = Calendar.getInstance(EventConfig.INSTANCE.timeZone).apply { timeInMillis = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }
}
