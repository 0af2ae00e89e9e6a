/*
 * Invokes the callback on every onPause of the observed lifecycle owner.
 */
package app.splash.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PauseCallbackObserver(
    private val callback: () -> Unit
) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        callback()
    }
}
