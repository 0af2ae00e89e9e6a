/*
 * Displays one web page in a WebView under a title bar whose back button closes the screen.
 * Navigator.start puts the address into the launching Intent under KEY_URL. The lazy url property
 * reads it back from the activity's intent when setupContent first uses it. The back button is
 * throttled the same way as the settings rows, with a timestamp tag on the button itself.
 */
package com.dravelin.bibledailyverse.module.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import app.ids.ClickTimeResIds
import app.core.ColorRes
import app.ui.BaseBindingActivity
import app.ui2.applyMargin
import com.dravelin.bibledailyverse.module.me.databinding.ActivityUrlBinding

class UrlActivity : BaseBindingActivity<ActivityUrlBinding>() {

    /**
     * Lazy, so the intent is read on first use rather than at construction. The value is null if
     * the extra is absent.
     */
    private val url by lazy { intent.getStringExtra(KEY_URL) }

    override fun setupContent(savedInstanceState: Bundle?) = binding.run {
        titleBar.root.applyMargin()
        titleBar.root.setBackgroundResource(ColorRes.c1)
        titleBar.ivBack.setOnClickListener(BackClickListener(titleBar.ivBack, this@UrlActivity))
        // JavaScript is switched on before loadUrl, so the page's scripts run on the first load.
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
    }

    private class BackClickListener(
        private val view: View,
        private val activity: UrlActivity
    ) : View.OnClickListener {
        // Ignores a click that comes within 600 ms of the time stored in the view's lastClickTime tag.
        override fun onClick(v: View) {
            val lastClickTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime < 600L) {
                return
            }
            activity.finish()
            // The time is stamped after finish(), which only asks for the screen to close. A
            // second tap that arrives before the screen goes is therefore still caught by the
            // window.
            view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
    }

    object Navigator {

        @JvmStatic
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, UrlActivity::class.java).apply {
                putExtra(KEY_URL, url)
            })
        }

    }

    companion object {
        const val DEFAULT_MODE = 0
        /**
         * Navigator writes and url reads this same key, so the two sides stay in step only while
         * both use this constant.
         */
        private const val KEY_URL = "KEY_URL"
    }
}
