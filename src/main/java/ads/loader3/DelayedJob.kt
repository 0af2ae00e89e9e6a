package ads.loader3

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Counts down from total, calling onTick with the time left every interval until it returns true.
fun CoroutineScope.delayedJob(total: Long, interval: Long, onTick: (Long) -> Boolean): Job = launch {
    val end = SystemClock.elapsedRealtime() + total
    while (!onTick(end - SystemClock.elapsedRealtime())) delay(interval)
}
