package app.mood

import androidx.lifecycle.ViewModel
import app.notify.SwitchTask

class MoodViewModel : ViewModel() {
    @JvmField
    @Suppress("PropertyName")
    val MoodViewModel_repository_delegate = lazy(SwitchTask(6))

    /**
     * Created on first access; the cast throws for any non-MoodDao value.
     */
    val repository: MoodDao
        get() = MoodViewModel_repository_delegate.value as MoodDao
}
