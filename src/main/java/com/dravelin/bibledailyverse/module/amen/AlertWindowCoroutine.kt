/*
 * Waits half a second, then hands the result activity to onAttachContext.
 */
package com.dravelin.bibledailyverse.module.amen

import app.amen.AmenModule
import kotlinx.coroutines.delay

suspend fun showAlertWindowAfterDelay(activity: AmenResultActivity) {
    delay(500)
    AmenModule.moduleBinder.onAttachContext(activity)
}
