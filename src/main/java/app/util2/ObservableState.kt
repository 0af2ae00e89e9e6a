package app.util2

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData that starts at initial and hands every value set on it to onChange, so a plain field
 * can mirror the state.
 */
class ObservableState<T>(initial: T, onChange: (T) -> Unit) : MutableLiveData<T>(initial) {
    init {
        observeForever { onChange(it) }
    }
}
