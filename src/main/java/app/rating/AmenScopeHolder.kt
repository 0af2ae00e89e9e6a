package app.rating

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * The scope AmenResultActivity starts the rating prompt in; released when the screen goes or the
 * review flow ends.
 */
object AmenScopeHolder {
    var scope: CoroutineScope? = null

    fun release() {
        scope?.cancel()
        scope = null
    }
}
