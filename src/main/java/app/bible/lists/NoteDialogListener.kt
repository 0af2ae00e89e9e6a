/*
 * Handles NoteDialog callbacks inside BibleFragment. Saving updates the existing note's verse
 * range or creates a note from the tapped verse to endVerseId. Deleting asks for confirmation
 * before RemoveNoteAction runs in the view model's scope.
 */
package app.bible.lists

import app.bible.dialog.NoteDialog
import app.bible.mark.BibleContentData
import app.core.CommonDialog
import app.core.StringIds
import app.toast.ToastHelper
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment
import androidx.lifecycle.viewModelScope
import app.bible.mark.RemoveNoteAction
import kotlinx.coroutines.launch

class NoteDialogListener(private val fragment: BibleFragment, private val noteDialog: NoteDialog, private val contentData: BibleContentData, private val endVerseId: Int) :
    NoteDialog.NoteListener {
    override fun onNoteSaved(note: String?) {
        // An existing note keeps its own verse range, so endVerseId is used only for a new note.
        contentData.noteEntity?.let {
            fragment.viewModel.addNote(it.verseId, it.endVerseId, note)
            ToastHelper.show(StringIds.more_mynotes_notes_success)
        }?: run {
            fragment.viewModel.addNote(contentData.verse.id, endVerseId, note)
            ToastHelper.show(StringIds.more_mynotes_notes_added)
        }
    }

    override fun onNoteDeleted(note: BibleNoteEntity?) {
        note?.let {
            // viewModelScope outlives the confirm dialog, so the removal is not tied to the
            // dialog's lifetime.
            CommonDialog.DialogFactory.newInstance(noteDialog.getString(StringIds.bible_select_menu_notes_delete_not_undone), ActionRunnable { fragment.viewModel.let { vm -> vm.viewModelScope.launch { RemoveNoteAction(vm, it).invoke() } } })
                .showSafely(fragment.childFragmentManager, null)
        }
    }
}
