/*
 * Opens a TextShareDialog holding the dialog's content, passed as a string argument.
 */
package app.search.topic

import android.os.Bundle
import app.imgshare.TextShareDialog

class TopicTextSheetCoroutine(@JvmField val dialog: TopicDialog) {
    suspend fun run() {
        val content = dialog.getContent()
        val args = Bundle()
        args.putString("5a7c9e1b3d5f7h9j", content)
        val sheet = TextShareDialog()
        sheet.arguments = args
        // Shown through the child fragment manager with no tag, which ties the sheet to the
        // dialog.
        sheet.showSafely(dialog.childFragmentManager, null)
    }
}
