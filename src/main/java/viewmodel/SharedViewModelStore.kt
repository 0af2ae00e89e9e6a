package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.dravelin.bibledailyverse.base.Ktx

/**
 * Process-wide owner, so every caller gets the same EventViewModel instance from this one store.
 */
object SharedViewModelStore : ViewModelStoreOwner {
    val store = ViewModelStore()
    override val viewModelStore: ViewModelStore
        get() = store
    /**
     * Evaluated once and cached, so a null from the first access stays null even if Ktx.started
     * later changes.
     */
    val providerLazy = lazy {
        if (Ktx.started) ViewModelProvider(
            SharedViewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(Ktx.app)
        ) else null
    }

    fun getEventViewModel(): EventViewModel? {
        return providerLazy.value?.get(EventViewModel::class.java)
    }
}
