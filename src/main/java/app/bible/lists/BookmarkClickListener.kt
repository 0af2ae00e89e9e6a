/*
 * Toggles the bookmark for one verse group: it removes the bookmark when built as bookmarked, and
 * otherwise adds one for the group's first verse and shows a toast.
 */
package app.bible.lists

import android.os.SystemClock
import android.view.View
import app.core.StringIds
import app.ids.ClickTimeResIds
import app.bible.mark.BibleBookmarkGroup
import app.toast.ToastHelper
import com.dravelin.bibledailyverse.module.bible.ui.PlanBibleActivity

/**
 * isBookmarkedState is fixed when the listener is built; onClick never reads the current state.
 */
internal class BookmarkClickListener(
    private val view: View,
    private val isBookmarkedState: Boolean,
    private val activity: PlanBibleActivity,
    private val bookmarkItem: BibleBookmarkGroup
) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewResId = ClickTimeResIds.lastClickTime
        
        // Ignore repeated clicks within 600 ms
        val lastClickTime = view.getTag(viewResId) as? Long ?: 0L
        if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return
        
        if (isBookmarkedState) {
            // Requires bookmark to be non-null here, since !! throws otherwise.
            activity.viewModel.removeBookmark(bookmarkItem.bookmark!!)
        } else {
            // content must not be empty, because first() throws; the same verse id is passed as
            // both start and end.
            val verseNumber = bookmarkItem.content.first().verse.id
            activity.viewModel.addBookmark(verseNumber, verseNumber)
            ToastHelper.show(StringIds.more_mynotes_bookmark_added)
        }
        
        // Stored on view rather than the clicked v, and only after the action has run.
        view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
    }
}
