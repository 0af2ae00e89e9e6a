/*
 * Keeps the analytics user id in step with the logged-in user. Loading this object starts a
 * main-thread coroutine that listens for ToggleFlag events through the shared event view model.
 * syncUserId reads the saved login response, stores a changed user id in the event config and in
 * MMKV, and queues deferred analytics setup if the manager has not started. It then sets the
 * Firebase user id.
 */
package app.startup

import android.text.TextUtils
import analytics2.AnalyticsManager
import analytics2.DeferredInitTask
import analytics2.EventConfig
import event.EventMode
import app.core.AppPrefs
import app.device.MmkvStore
import app.random.RandomSource
import app.device.DeviceIdProvider
import app.settings.ToggleFlag
import viewmodel.EventViewModel
import viewmodel.SharedViewModelStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.dravelin.bibledailyverse.base.Ktx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

public object AnalyticsUserSync {
    private var initialized = false
    @JvmField
    var job: Job? = null

    init {
        val cl = MainScope()
        // Starts the device ids, and with them the guest login, once the flag reports enabled.
        val _readFunction: (ToggleFlag) -> Unit = { flag ->
            if (flag.isEnabled) DeviceIdProvider.fetchIds(Ktx.app, AppStartupCallback())
        }
        // Launch on main dispatcher
        cl.launch(Dispatchers.Main) {
            // With no event view model, no listener is registered and the flag is never read.
            val viewModel : EventViewModel? = SharedViewModelStore.getEventViewModel()
            if (EventMode.Common.isLatest) {
                viewModel?.collectEvent(
                    eventName = ToggleFlag::class.java.name,
                    isFlow = EventMode.Common.isSticky,
                    onReceived = _readFunction
                )
            } else viewModel?.collectStickyEvent(
                eventName = ToggleFlag::class.java.name,
                isFlow = EventMode.Common.isSticky,
                onReceived = _readFunction
            )
        }
    }


    @JvmStatic
    public fun syncUserId() {
        // The flag is set before the login response is checked, so a call made before login still
        // ends syncing for the rest of the process.
        if (initialized) return
        initialized = true
        AppPrefs.loginResp?.let { resp ->
            val uid : String = resp.userId.toString()
            with(AnalyticsManager.instance) {
                val ctx = appContext
                // An empty or unchanged id skips the store writes, but Firebase still gets the id
                // below.
                if (uid.isNotEmpty() && uid != EventConfig.INSTANCE.getUserId()) {
                    EventConfig.INSTANCE.userId = uid
                    if (!TextUtils.isEmpty(uid)) {
                        MmkvStore.putString("event_userId", uid)
                    }
                    // Setup is queued only once, while the analytics manager reports not
                    // initialized.
                    if (!AnalyticsManager.initialized) {
                        RandomSource.execute(
                            DeferredInitTask(this, ctx, uid, true))
                    }
                }
                FirebaseAnalytics.getInstance(Ktx.app).setUserId(uid)
            }
        }
    }
}
