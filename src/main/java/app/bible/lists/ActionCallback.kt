/*
 * Wraps an ActionFunction so that a CommonDialog confirm callback runs it on onConfirm.
 */
package app.bible.lists

import app.core.CommonDialog
import app.imgshare.ActionFunction

internal class ActionCallback(private val callback: ActionFunction) : CommonDialog.ConfirmCallback() {
    override fun onConfirm() {
        callback.invoke()
    }
}
