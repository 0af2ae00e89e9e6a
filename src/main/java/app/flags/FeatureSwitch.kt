package app.flags

import app.util2.BooleanPref
import app.notify.NotifyUtils

/**
 * Switches of optional features. The resident notification is on unless switched off, and it
 * needs notifications to be allowed.
 */
object FeatureSwitch {
    var useResident by BooleanPref("key_use_resident", true)

    fun isEnabled(feature: Boolean): Boolean = feature && NotifyUtils.getStore().areNotificationsEnabled()
}
