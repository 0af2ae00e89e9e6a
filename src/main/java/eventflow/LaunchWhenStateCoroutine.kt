package eventflow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

/** Waits until the lifecycle of [owner] is at least [state], then runs [block]. */
internal fun launchWhenStateCoroutine(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    owner.lifecycle.whenStateAtLeast(state, block)
}
