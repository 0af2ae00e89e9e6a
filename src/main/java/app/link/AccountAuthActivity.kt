package app.link

import android.content.Context
import android.content.Intent
import app.dialog2.DispatchHandleCoroutine
import com.dravelin.bibledailyverse.bible.home.MainActivity
import kotlinx.coroutines.coroutineScope

/**
 * MainActivity's handler of the intents that open it from a notification, the full-screen
 * notification or the floating window (extras push_host_type, push_msg_type, push_type, push_id,
 * push_other_params): routes the push to its screen through DispatchHandleCoroutine.
 */
class AccountAuthActivity {

    /**
     * True once the intent was a push and has been routed; false for any other intent. With isLaunch
     * (the activity is being recreated) the click is not counted again.
     */
    suspend fun handleIntent(intent: Intent?, isLaunch: Boolean, context: Context): Boolean = coroutineScope {
        DispatchHandleCoroutine(intent, isLaunch, context).run(this)
    }

    companion object {
        /** True while a push is being routed (a quiz push: until its dialog closes). */
        @JvmStatic
        var isHandling = false

        /** The screen AccountAuthenticator.addAccount sends to: MainActivity adds the account. */
        @JvmField
        val authActivityClass: Class<*> = MainActivity::class.java
    }
}
