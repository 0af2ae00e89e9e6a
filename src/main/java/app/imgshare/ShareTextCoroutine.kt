/*
 * Builds a plain-text ACTION_SEND intent with the given text and starts it through the system
 * chooser from the dialog.
 */
package app.imgshare

import android.content.Intent

class ShareTextCoroutine(
    val text: String?,
    val dialog: TextShareDialog
) {

    fun run() {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }

        // The inner chooser, with an empty title and the NEW_TASK flag, is wrapped in a second
        // chooser titled Share Text.
        val chooser = Intent.createChooser(
            Intent.createChooser(intent, "")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            "Share Text"
        )

        dialog.startActivity(chooser)
    }
}
