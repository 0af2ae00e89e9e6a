/*
 * Sets up three rows (notes, bookmarks and highlight) during construction, so they are ready once
 * the view is inflated; each row's click passes this view's context to a different
 * ProgressTracker.moduleBinder call.
 */
package com.dravelin.bibledailyverse.module.me

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.base2.DrawableRes
import app.base2.ProgressTracker
import com.dravelin.bibledailyverse.module.me.databinding.NotesViewBinding
import app.core.StringIds
import app.ui2.ViewBindingDelegate

class NotesView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: NotesViewBinding by ViewBindingDelegate(NotesViewBinding::class.java, this)

    init {
        // Rows debounce separately, since each keeps its own click time tag.
        binding.notes.bindItem(DrawableRes.svg_notes_icon,StringIds.more_mynotes_notes_button) {
            ProgressTracker.moduleBinder.bindContext(context)
        }

        binding.bookMarks.bindItem(DrawableRes.svg_book_marks_icon,StringIds.more_mynotes_bookmarks_button) {
            ProgressTracker.moduleBinder.releaseContext(context)
        }
        binding.highlight.bindItem(DrawableRes.svg_highlight_icon,StringIds.more_mynotes_highlight_button) {
            ProgressTracker.moduleBinder.attachContext(context)
        }
    }
}
