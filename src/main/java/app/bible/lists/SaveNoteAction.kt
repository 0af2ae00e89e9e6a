package app.bible.lists

import app.bible.SettingsNotifier
import app.core.StringIds
import app.util.ToastHelper
import com.dravelin.bibledailyverse.module.bible.ui.BibleNoteEditActivity

internal class SaveNoteAction(private val activity: BibleNoteEditActivity) {

    suspend fun save() {
        // With no note loaded nothing is saved and the activity stays open; otherwise the edited
        // text and current time overwrite it.
        activity.noteLiveData.value?.let { note ->
            note.content = activity.binding.noteEditText.text.toString()
            note.timestamp = System.currentTimeMillis()
            SettingsNotifier.getDatabaseHolder().getDatabase().noteDao().update(note)
            ToastHelper.show(StringIds.more_mynotes_notes_success)
            activity.finish()
        }
    }
}
