package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import an.b_2

/**
 * Process-wide owner, so every caller gets the same EventViewModel instance from this one store.
 */
object SharedViewModelStore : ViewModelStoreOwner {
    val store = ViewModelStore()
    override val viewModelStore: ViewModelStore
        get() = store
    /**
     * Evaluated once and cached, so a null from the first access stays null even if b_2.v later
     * changes.
     */
    val providerLazy = lazy {
        if (b_2.v) ViewModelProvider(
            SharedViewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(b_2.n)
        ) else null
    }

    fun getEventViewModel(): ViewModel? {
        return providerLazy.value?.get(EventViewModel::class.java)
    }
}
