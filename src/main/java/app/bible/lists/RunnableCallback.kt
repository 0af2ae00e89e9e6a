/*
 * A CommonDialog confirm callback whose onConfirm runs the SwitchFactory it was given.
 */
package app.bible.lists

import app.core.CommonDialog
import app.notify.SwitchFactory

class RunnableCallback(private val action: SwitchFactory) : CommonDialog.ConfirmCallback() {
    override fun onConfirm() {
        action()
    }
}
