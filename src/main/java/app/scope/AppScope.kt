package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The app-wide coroutine scope (main thread, supervisor job): work launched here outlives any
 * screen. Also the receiver for app-wide extension functions such as getDatabase.
 */
object AppScope : CoroutineScope by MainScope() {
    val scope: CoroutineScope get() = this
}
