/*
 * Handles NoteDialog callbacks for PlanBibleActivity in the same way NoteDialogListener does for
 * BibleFragment. Saving updates or adds a note through the activity's view model. Deleting asks
 * for confirmation first and then runs RemoveNoteAction.
 */
package app.bible.lists

import app.bible.dialog.NoteDialog
import app.bible.mark.BibleContentData
import app.core.StringIds
import app.core.CommonDialog
import androidx.lifecycle.viewModelScope
import app.bible.mark.RemoveNoteAction
import kotlinx.coroutines.launch
import app.toast.ToastHelper
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity

class PlanNoteListener(
    private val activity: PlanBibleActivity,
    private val noteDialog: NoteDialog,
    private val contentData: BibleContentData,
    private val endVerseId: Int) : NoteDialog.NoteListener {
    override fun onNoteSaved(note: String?) {
        val bibleContentData = contentData
        val noteEntity = bibleContentData.noteEntity
        // With no note yet, the new note spans from contentData's verse to endVerseId and the
        // toast says the note was added. Otherwise the stored range is kept and the success toast
        // shows.
        if (noteEntity == null) {
            activity.viewModel.addNote(bibleContentData.verse.id, endVerseId, note)
            ToastHelper.show(StringIds.more_mynotes_notes_added)
        } else {
            activity.viewModel.addNote(noteEntity.verseId, noteEntity.endVerseId, note)
            ToastHelper.show(StringIds.more_mynotes_notes_success)
        }
    }

    override fun onNoteDeleted(note: BibleNoteEntity?) {
        // A null note means there is nothing to delete, so no dialog opens.
        if (note != null) {
            CommonDialog.DialogFactory.newInstance(noteDialog.getString(StringIds.bible_select_menu_notes_delete_not_undone), ActionRunnable { activity.viewModel.let { vm -> vm.viewModelScope.launch { RemoveNoteAction(vm, note).invoke() } } })
                .showSafely(activity.supportFragmentManager, null)
        }
    }
}
