package app.util2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData that starts at initial and hands every value set on it to onChange, so a plain field
 * can mirror the state. An observer hears the values set after it began to observe, not the one it
 * finds.
 */
class ObservableState<T>(initial: T, onChange: (T) -> Unit) : MutableLiveData<T>(initial) {
    private var sets = 0

    init {
        // The first observer: it counts each value handed on, before the others hear it.
        observeForever { sets++; onChange(it) }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val since = sets
        super.observe(owner) { if (sets > since) observer.onChanged(it) }
    }
}
