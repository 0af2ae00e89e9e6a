package app.rating

import kotlinx.coroutines.CoroutineScope

/** The scope of the rating prompt started from the Amen result screen, cancelled when it closes. */
object AmenScopeHolder {
    var scope: CoroutineScope? = null
}
