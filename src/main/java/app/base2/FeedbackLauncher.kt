package app.base2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ids.ConfigProvider
import app.ids.EmptyModule

/**
 * Opens the user's mail app with a message to the feedback address (FEEDBACK_MAIL).
 */
object FeedbackLauncher {
    fun launch(context: Context) {
        val mail = EmptyModule.moduleBinder.getUrl(ConfigProvider.ConfigKey.FEEDBACK_MAIL)
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$mail"))
        runCatching { context.startActivity(Intent.createChooser(intent, null)) }
    }
}
