/*
 * Replaces any current float dialog with a new one for the message. It clears timerJob so the new
 * dialog's focus gain starts a fresh timer, and records the dialog as current only after show()
 * succeeds.
 */
package com.dravelin.bibledailyverse.notification

import app.notification.style.BaseNotificationLayout
import app.notify.NotificationDismissListener
import com.blankj.utilcode.util.Utils
import notification.msg.MsgData

class ShowFloatDialogCoroutine(
    private val message: MsgData,
    private val factory: BaseNotificationLayout.ViewFactory
) : Runnable {

    override fun run() {
        // runCatching swallows any exception from building or showing, and currentDialog then
        // stays null.
        runCatching {
            FloatDialog.dismissCurrent()
            val application = Utils.getApp()
            val dialog = FloatDialog(application, factory, message)
            dialog.setOnDismissListener(
                NotificationDismissListener(
                    factory
                )
            )
            FloatDialog.timerJob = null
            dialog.show()
            FloatDialog.currentDialog = dialog
        }
    }
}
