/*
 * Bottom sheet for writing or removing a note. The content field becomes the title text, note, if
 * set, fills the edit box, and the save and delete labels get listener objects that report through
 * NoteListener and then close the sheet. Callers set these fields before the views are set up,
 * since setupViews reads them only once.
 */
package app.bible.dialog

import android.content.DialogInterface
import android.view.View
import app.dialog.BaseBottomSheet
import com.dravelin.bibledailyverse.module.bible.databinding.DialogBibleNoteBinding
import com.dravelin.bibledailyverse.module.bible.db.BibleNoteEntity
import app.util2.CommonUtils

class NoteDialog : BaseBottomSheet<DialogBibleNoteBinding>() {
    
    interface NoteListener {
        fun onNoteSaved(content: String?)
        fun onNoteDeleted(note: BibleNoteEntity?)
    }

    var listener: NoteListener? = null
    var content: String? = null
    var note: BibleNoteEntity? = null

    override fun setupViews(view: View) {
        binding?.run {
            tvTitle.text = content
            note?.let {
                etContent.setText(it.content)
            }

            tvDelete.setOnClickListener(NoteDeleteClickListener(tvDelete, this@NoteDialog))
            tvSave.setOnClickListener(NoteSaveClickListener(tvSave, this@NoteDialog, this))
        }
    }

    /**
     * Light navigation bar styling is used only when dark mode is off.
     */
    override fun getLightNavigationBars(): Boolean {
        return !CommonUtils.Helpers.isDarkMode()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
