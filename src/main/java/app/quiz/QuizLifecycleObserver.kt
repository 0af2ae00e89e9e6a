/*
 * Runs the suspending refresh in the owner's lifecycleScope on every resume; the coroutine is
 * cancelled when that lifecycle is destroyed.
 */
package app.quiz

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class QuizLifecycleObserver(
    private val refresh: suspend () -> Unit
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        owner.lifecycleScope.launch {
            refresh()
        }
    }
}
