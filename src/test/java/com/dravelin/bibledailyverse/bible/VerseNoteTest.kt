package com.dravelin.bibledailyverse.bible

import com.dravelin.bibledailyverse.AppHost
import app.bible.dialog.NoteDialog
import app.core.CommonDialog
import app.bible.mark.BibleMarkVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import com.dravelin.bibledailyverse.module.bible.ui.BibleMarksActivity
import com.dravelin.bibledailyverse.module.bible.ui.ChooseBibleActivity
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteListFragment
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteDetailActivity
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteEditActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: a note on selected verses is added, edited from the notes list, and deleted (blank text, the bin, or the list's bin once confirmed). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["biblesandbox.VerseNoteTest"]) // a sandbox of its own: no static state from other tests
class VerseNoteTest {
    private fun note(verseId: Int) = runBlocking { DatabaseHolder.instance.bibleNoteDao.getByVerseIds(arrayListOf(verseId)).first() }.firstOrNull()

    /** A note on the verse at [index], written in the note sheet its selection opens; the verse's id. */
    private fun addNote(fragment: BibleFragment, index: Int, text: String): Int {
        BibleTab.tapVerse(fragment, index)
        BibleTab.tap(fragment.contentSelDialog!!.binding!!.itemNote)
        val dialog = fragment.parentFragmentManager.fragments.filterIsInstance<NoteDialog>().last()
        dialog.binding!!.etContent.setText(text)
        BibleTab.tap(dialog.binding!!.tvSave)
        return fragment.adapter.data[index].verse.id
    }

    @Test
    fun addsEditsAndDeletesANote() {
        val fragment = BibleTab.openAt(46, 13)
        val first = fragment.adapter.data[0].verse.id
        BibleTab.tapVerse(fragment, 0)
        BibleTab.tapVerse(fragment, 1)
        BibleTab.tap(fragment.contentSelDialog!!.binding!!.itemNote)
        var dialog = fragment.parentFragmentManager.fragments.filterIsInstance<NoteDialog>().single()
        dialog.binding!!.etContent.setText("Charity never faileth")
        BibleTab.tap(dialog.binding!!.tvSave)
        BibleTab.waitUntil { fragment.adapter.data[0].noteEntity != null }
        assertEquals("Charity never faileth", note(first)!!.content)
        assertEquals(fragment.adapter.data[1].verse.id, note(first)!!.endVerseId)

        // From the notes list: the row opens the note, its editor saves new text.
        BibleTab.tap(fragment.binding!!.topBarBinding.llChapter)
        BibleTab.tap(AppHost.next(ChooseBibleActivity::class.java).binding.ivNote)
        val marks = AppHost.next(BibleMarksActivity::class.java)
        val notes = marks.supportFragmentManager.fragments.single() as BibleNoteListFragment
        val list = notes.binding!!.recyclerView
        @Suppress("UNCHECKED_CAST")
        val rows = list.adapter as BaseQuickAdapter<BibleMarkVM.MarkEntry<BibleNoteEntity>, *>
        BibleTab.waitUntil { rows.data.isNotEmpty() }
        BibleTab.tap(BibleTab.row(list, 0)) // the row's cl_item
        val detail = AppHost.next(BibleNoteDetailActivity::class.java)
        assertEquals("Charity never faileth", detail.binding.noteText.text.toString())
        BibleTab.tap(detail.binding.editButton)
        val edit = AppHost.next(BibleNoteEditActivity::class.java)
        edit.binding.etNote.setText("Charity suffereth long")
        BibleTab.tap(edit.binding.titleBar.buttonContainer.getChildAt(0))
        BibleTab.waitUntil { note(first)?.content == "Charity suffereth long" }

        // Saved blank from the reader's note tag, the note is deleted.
        BibleTab.waitUntil { fragment.adapter.data[0].noteEntity?.content == "Charity suffereth long" }
        BibleTab.tap(BibleTab.row(fragment.binding!!.recyclerView, fragment.adapter.headerLayoutCount).findViewById(R.id.tag_note))
        BibleTab.waitUntil { fragment.parentFragmentManager.fragments.any { it is NoteDialog } }
        dialog = fragment.parentFragmentManager.fragments.filterIsInstance<NoteDialog>().last()
        dialog.binding!!.etContent.setText("  ")
        BibleTab.tap(dialog.binding!!.tvSave)
        BibleTab.waitUntil { note(first) == null }

        // The detail screen's bin deletes a note too.
        val third = addNote(fragment, 2, "Faith, hope, charity")
        BibleTab.waitUntil { note(third) != null }
        BibleTab.waitUntil { rows.data.any { it.value.verseId == third } } // the notes list shows it
        BibleTab.tap(BibleTab.row(list, rows.data.indexOfFirst { it.value.verseId == third }))
        val bin = AppHost.next(BibleNoteDetailActivity::class.java)
        BibleTab.tap(bin.binding.titleBar.action1)
        BibleTab.waitUntil { note(third) == null }
        BibleTab.waitUntil { bin.isFinishing }

        // The notes list's bin asks first: Cancel keeps the note, Confirm deletes it.
        val fourth = addNote(fragment, 3, "Now abideth faith")
        BibleTab.waitUntil { rows.data.any { it.value.verseId == fourth } }
        val ask = {
            BibleTab.tap(BibleTab.row(list, rows.data.indexOfFirst { it.value.verseId == fourth }).findViewById(R.id.iv_delete))
            notes.childFragmentManager.fragments.filterIsInstance<CommonDialog>().last().binding!!
        }
        BibleTab.tap(ask().tvCancel)
        assertNotNull(note(fourth))
        BibleTab.tap(ask().tvConfirm)
        BibleTab.waitUntil { note(fourth) == null }
    }
}
