package com.dravelin.bibledailyverse

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import app.core.IdRes
import app.core.StringIds
import app.imgshare.ShareDialog
import com.dravelin.bibledailyverse.framework.share.ImgShareResultActivity
import com.dravelin.bibledailyverse.module.amen.DailyDataCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast

/** Today's verse's share button opens the picture card; it is saved to the gallery, "more" shares it as a PNG, and coming back shows the result screen, whose Return button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["today"], qualifiers = "w393dp-h851dp") // a sandbox of their own: other tests close the user database; a phone's screen
class ShareVerseAsImageTest {
    @Test
    fun verseSharedAsPicture() {
        TodayHost.assumeReady() // the card's picture comes from the module hosts
        val amen = TodayHost.fromToday(R.id.pray_card, R.id.amen_button)
        amen.findViewById<View>(app.amen.IdRes.iv_amen_bg).findViewById<View>(app.amen.IdRes.iv_share).performClick()
        assertTrue(TodayHost.until { amen.supportFragmentManager.fragments.any { it is ShareDialog } })

        val dialog = amen.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
        val card = dialog.binding!!.card
        val verse = runBlocking { DailyDataCache.getTodayVerse().getVerseRes()!!.content() }
        val content = card.findViewById<TextView>(IdRes.tv_content)
        assertEquals(verse, content.text.toString())
        assertTrue(TodayHost.until { content.getGlobalVisibleRect(android.graphics.Rect()) }) // on the dialog's screen

        TodayHost.run(1)
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, PhoneMediaStore(ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)))
        dialog.binding!!.llShareBar.llSave.ivIcon.performClick() // saved to the gallery
        assertTrue(TodayHost.until { ShadowToast.getTextOfLatestToast() == amen.getString(StringIds.plan_share_save_success) })
        assertEquals(1, amen.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count })

        TodayHost.run(1)
        dialog.binding!!.llShareBar.llMore.ivIcon.performClick()
        TodayHost.run(1)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(amen).nextStartedActivity.action)

        // the chooser covers the screen, then the user comes back
        TodayHost.last.pause().resume()
        TodayHost.run(1)
        val result = shadowOf(amen).nextStartedActivity
        assertEquals(ImgShareResultActivity::class.java.name, result.component?.className)
        val screen = AppHost.start(result).get()
        AppHost.tap(screen.findViewById(R.id.btn_return))
        assertTrue(screen.isFinishing)
    }
}

/** The phone's media store: Robolectric's own, except that it takes a picture of the wildcard type "image/any" as a device's store does (Robolectric's refuses a type it finds no file extension for). */
private class PhoneMediaStore(val store: ContentProvider) : ContentProvider() {
    init { attachInfo(AppHost.app, ProviderInfo().apply { authority = MediaStore.AUTHORITY }) }
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = store.query(uri, projection, selection, args, order)
    override fun getType(uri: Uri) = store.getType(uri)
    override fun insert(uri: Uri, values: ContentValues?) = store.insert(uri, values?.apply { if (getAsString(MediaStore.MediaColumns.MIME_TYPE) == "image/*") put(MediaStore.MediaColumns.MIME_TYPE, "image/png") })
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = store.delete(uri, selection, args)
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = store.update(uri, values, selection, args)
    override fun openFile(uri: Uri, mode: String) = store.openFile(uri, mode)
}
