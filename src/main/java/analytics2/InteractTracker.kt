package analytics2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.event.InteractReporter

/**
 * The first launch's interact event. SplashActivity, once the user is past the first launch (and
 * the "first_interact_booted" flag is stored), marks it started and attaches the observer, which
 * sends the interact event when that screen resumes.
 */
object InteractTracker {
    @JvmField
    var started = false

    @JvmField
    var waiting = true

    @JvmField
    val observer = Observer()

    class Observer : DefaultLifecycleObserver {
        fun attach(owner: LifecycleOwner) = owner.lifecycle.addObserver(this)

        override fun onResume(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            AnalyticsManager.instance.sendEvent(InteractReporter.create())
        }
    }
}
