/*
 * Handles the actions of the verse-selection menu dialog for a BibleFragment. Most actions start
 * from the items marked isSelected in the fragment's adapter. Note and share open a dialog,
 * highlight changes run in the view model's coroutine scope, copy writes to the clipboard, and
 * dismiss clears the selection.
 */
package com.dravelin.bibledailyverse.module.bible.ui

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ClipboardUtils
import com.dravelin.bibledailyverse.module.bible.db.BibleHighlightEntity
import app.bible.dialog.BibleContentSelDialog
import app.bible.dialog.NoteDialog
import app.bible.BiblePlayerBinder
import app.bible.dao.HighlightColor
import kotlinx.coroutines.launch
import app.bible.lists.NoteDialogListener
import app.core.StringIds
import app.imgshare.ShareDialog
import app.toast.ToastHelper
import app.bible.mark.RemoveHighlightAction
import app.bible.mark.addHighlightContinuation

/**
 * BibleContentSelDialog.ContentSelListener 实现
 */
class MenuCallbacks(
    private val fragment: BibleFragment,
    private val dialog: BibleContentSelDialog
) : BibleContentSelDialog.ContentSelListener {
    override fun onSearch() {
        BiblePlayerBinder.moduleBinder
            .onAttach(dialog.requireContext())
    }

    /**
     * The first and last selected items bound the range: the note attaches to the first item's
     * noteEntity. The reference is formatted from the first verse to the last, e.g. selected
     * verses 3, 4 and 7 pass 3 and 7. With nothing selected, no dialog opens.
     */
    override fun onNote() {
        val contents = fragment.adapter.data
        val firstSelected = contents.firstOrNull { it.isSelected }
        val lastSelected = contents.lastOrNull { it.isSelected }
        if (firstSelected != null && lastSelected != null) {
            val endVerseId = lastSelected.verse.id
            NoteDialog().apply {
                note = firstSelected.noteEntity
                content = fragment.viewModel.formatReference(
                    firstSelected.verse,
                    lastSelected.verse
                )
                listener = NoteDialogListener(fragment, this, firstSelected, endVerseId)
            }.showSafely(fragment.parentFragmentManager, null)
        }
    }

    override fun onShare() {
        val selectedItems = fragment.adapter.selectedEntries()
        ShareDialog().apply {
            // Takes the chapter from the first selected verse. The title is book name, chapter and
            // the formatted verse numbers, e.g. book, 1 and ranges of [1, 2, 3].
            val chapterNumber = selectedItems.firstOrNull()?.verse?.chapterNumber
            val title = "${fragment.viewModel.curBibleBook.bookName} $chapterNumber:" +
                    fragment.viewModel.formatRanges(ArrayList(selectedItems.map { it.verse.verseNumber }))
            setTextContent(
                title = title,
                content = ArrayList(selectedItems.map { it.verse.content })
            )
        }.showSafely(dialog.parentFragmentManager, null)
    }

    override fun onRemoveHighlight(color: HighlightColor) {
        // Only selected verses carrying this exact color are removed; other colors on the
        // selection stay. An item with no highlightEntity gives a null colorType, which never
        // equals color, so the !! below only meets non-null entities.
        val matchingItems = fragment.adapter.data.filter {
            it.isSelected && it.highlightEntity?.colorType == color
        }
        val highlights = matchingItems.map { it.highlightEntity!! }
        val viewModel = fragment.viewModel
        // Runs in the view model's scope, so the removal continues after the menu dialog is gone.
        viewModel.viewModelScope.launch {
            RemoveHighlightAction(viewModel, ArrayList(highlights)).invoke()
        }
    }

    override fun onHighlight(color: HighlightColor) {
        // Builds one new entity per selected verse, all with the chosen color and the same current
        // timestamp.
        val highlights = fragment.adapter.selectedEntries().map {
            BibleHighlightEntity(
                it.verse.id,
                color,
                System.currentTimeMillis()
            )
        }
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            addHighlightContinuation(viewModel, ArrayList(highlights))
        }
    }

    override fun onCopy() {
        val selectedItems = fragment.adapter.selectedEntries()
        // Verses are joined by a blank line, e.g. contents "A" and "B" copy as "A\n\nB".
        val separator = "\n\n"
        ClipboardUtils.copyText(
            selectedItems.joinToString(
                separator = separator,
                transform = { it.verse.content }
            )
        )
        ToastHelper.show(StringIds.bible_read_copy_success)
    }

    override fun onDismiss() {
        // The item flags, the view model's selectedIndexes and the list are all cleared here, so
        // that no stale selection shows up again.
        fragment.adapter.data.forEach { it.isSelected = false }
        fragment.viewModel.selectedIndexes.clear()
        fragment.adapter.notifyDataSetChanged()
    }
}
