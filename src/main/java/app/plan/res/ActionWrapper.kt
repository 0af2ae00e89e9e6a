/*
 * Adapts a plain lambda so it runs when the dialog is confirmed.
 */
package app.plan.res

import app.core.CommonDialog

internal class ActionWrapper(private val action: () -> Unit) :
    CommonDialog.ConfirmCallback() {
    override fun onConfirm() {
        action()
    }

}
