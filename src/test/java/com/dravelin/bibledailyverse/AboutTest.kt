/*
 * Robolectric test that walks from the Me tab to the about screen and taps its terms, privacy,
 * email and privacy-choices controls in turn. Each tap is checked by the intent or toast it leaves
 * behind. The class first starts the local API server, so the loaded terms page can be fetched
 * over HTTP.
 */
package com.dravelin.bibledailyverse

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.dravelin.bibledailyverse.module.me.AboutActivity
import com.dravelin.bibledailyverse.module.me.UrlActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer

/** Me → about us: terms and privacy open in the web page screen, the address mails feedback, privacy choices answer outside Europe. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp") // a phone's screen, which holds the Me page and the about page
class AboutTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the server pick a free port; the port it returns goes into the base URL
            // property, set once before any test in the class runs.
            System.setProperty("api_base_url", "http://127.0.0.1:${ApiServer.start(0)}/")
        }
    }

    @Test
    fun termsPrivacyFeedbackAndConsent() {
        val me = MeTab.open()
        MeTab.tap(MeTab.settingRow(me, R.id.about_us))
        val about = AppHost.next(AboutActivity::class.java)
        val app = shadowOf(AppHost.app)
        MeTab.tap(about.findViewById<TextView>(R.id.btn_terms))
        val terms = app.nextStartedActivity
        assertEquals(UrlActivity::class.java.name, terms.component!!.className)
        // Builds the web page screen from the exact intent the terms tap produced, so the URL
        // checked is the one that intent carries.
        val page = Robolectric.buildActivity(UrlActivity::class.java, terms).setup().get()
        val url = shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertTrue(url.endsWith("terms.html"))
        // The page the WebView loads is served.
        assertEquals(200, (java.net.URL(url).openConnection() as java.net.HttpURLConnection).responseCode)

        MeTab.tap(about.findViewById<TextView>(R.id.btn_privacy))
        assertTrue(app.nextStartedActivity.getStringExtra("KEY_URL")!!.endsWith("privacy.html"))

        // Drops any leftover started intents, so the next one read is the chooser from the email
        // link.
        app.clearNextStartedActivities()
        run {
            // The address is a link: its span opens the mail app.
            val email = about.findViewById<TextView>(R.id.tv_email)
            // single() fails if the address has no clickable span or more than one.
            val span = (email.text as android.text.Spanned).getSpans(0, email.text.length, android.text.style.ClickableSpan::class.java).single()
            span.onClick(email)
            val chooser = app.nextStartedActivity
            // The chooser wraps the real mail intent in EXTRA_INTENT.
            val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertTrue(mail.data.toString().startsWith("mailto:"))
        }

        MeTab.tap(about.findViewById<TextView>(R.id.btn_cmp))
        // No new activity is expected here: the answer is a toast with the outside-Europe text.
        assertEquals(about.getString(R.string.more_about_us_europe), ShadowToast.getTextOfLatestToast())
    }
}
