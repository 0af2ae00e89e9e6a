/*
 * Wraps a lambda as a dialog confirm callback that runs it.
 */
package app.bible.lists

import app.core.CommonDialog

class ActionRunnable(private val action: () -> Any?) :
    CommonDialog.ConfirmCallback() {
    override fun onConfirm() {
        action.invoke()
    }
}
