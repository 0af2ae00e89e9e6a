/*
 * Drives the Bible reader through BibleTab: a verse tap opens the selection sheet, the test taps
 * its colour, copy or share item, then checks the adapter rows, the highlight table, the clipboard
 * or the share card. The steps depend on their order: verse 0 gets TYPE_1 first, and that same
 * colour, then shown as selected, is what clears it.
 */
package com.dravelin.bibledailyverse.bible

import android.content.ClipboardManager
import android.content.Context
import app.bible.dao.HighlightColor
import app.bible.dialog.BibleContentSelDialog
import app.imgshare.ShareDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: selected verses are highlighted in a colour, copied, the highlight cleared again, and shared as a picture. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["biblesandbox.SelectAndHighlightTest"]) // a sandbox of its own: no static state from other tests
class SelectAndHighlightTest {
    /**
     * Taps the colour row at the index of the first adapter item that [pick] accepts.
     */
    private fun tapColor(sheet: BibleContentSelDialog, pick: (BibleContentSelDialog.ColorItem) -> Boolean) {
        @Suppress("UNCHECKED_CAST")
        val colors = sheet.binding!!.rvColor.adapter as BaseQuickAdapter<BibleContentSelDialog.ColorItem, *>
        BibleTab.tap(BibleTab.row(sheet.binding!!.rvColor, colors.data.indexOfFirst(pick)))
    }

    @Test
    fun highlightsCopiesAndClears() {
        val fragment = BibleTab.openAt(19, 23)
        val rows = fragment.adapter
        BibleTab.tapVerse(fragment, 0)
        @Suppress("UNCHECKED_CAST")
        val offered = (fragment.contentSelDialog!!.binding!!.rvColor.adapter as BaseQuickAdapter<BibleContentSelDialog.ColorItem, *>).data
        assertEquals(6, offered.map { it.color }.distinct().size) // six colours
        // Only an unselected TYPE_1 is picked, because tapping the selected colour removes the
        // highlight instead.
        tapColor(fragment.contentSelDialog!!) { !it.selected && it.color == HighlightColor.TYPE_1 }
        // The highlight reaches the row asynchronously, so the test waits on the row before it
        // reads the database.
        BibleTab.waitUntil { rows.data[0].highlightEntity?.colorType == HighlightColor.TYPE_1 }
        val verseId = rows.data[0].verse.id
        // first() takes the flow's current list, and single() demands exactly one highlight for
        // the verse.
        assertEquals(HighlightColor.TYPE_1, runBlocking { DatabaseHolder.instance.bibleHighlightDao.getByVerseIds(arrayListOf(verseId)).first() }.single().colorType)

        BibleTab.tapVerse(fragment, 1)
        BibleTab.tap(fragment.contentSelDialog!!.binding!!.itemCopy)
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first clip item must equal verse 1's text exactly.
        assertEquals(rows.data[1].verse.content, clipboard.primaryClip!!.getItemAt(0).text.toString())

        BibleTab.tapVerse(fragment, 0)
        tapColor(fragment.contentSelDialog!!) { it.selected }
        // Both the row and the table must lose the highlight.
        BibleTab.waitUntil { rows.data[0].highlightEntity == null }
        assertNull(runBlocking { DatabaseHolder.instance.bibleHighlightDao.getByVerseIds(arrayListOf(verseId)).first() }.firstOrNull())

        // Shared as a picture: the share sheet's card carries the selected verse.
        BibleTab.tapVerse(fragment, 3)
        BibleTab.tap(fragment.contentSelDialog!!.binding!!.itemShare)
        // single() demands exactly one ShareDialog in the parent fragment manager.
        val share = fragment.parentFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
        val card = share.binding!!.card.findViewById<android.widget.TextView>(app.core.IdRes.tv_content).text.toString()
        assertTrue(card.contains(rows.data[3].verse.content))
    }
}
