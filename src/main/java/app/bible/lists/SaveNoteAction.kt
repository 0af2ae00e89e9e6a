/*
 * Saves the edited note text with a fresh timestamp, confirms with a toast and closes the editor
 * activity.
 */
package app.bible.lists

import com.dravelin.bibledailyverse.bible.db.DatabaseHolder
import app.core.StringIds
import app.toast.ToastHelper
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteEditActivity

internal class SaveNoteAction(private val activity: BibleNoteEditActivity) {

    suspend fun save() {
        // With no note loaded, nothing is saved and the activity stays open.
        activity.noteLiveData.value?.let { note ->
            note.content = activity.binding.etNote.text.toString()
            note.timestamp = System.currentTimeMillis()
            DatabaseHolder.instance.bibleNoteDao.update(note)
            ToastHelper.show(StringIds.more_mynotes_notes_success)
            activity.finish()
        }
    }
}
