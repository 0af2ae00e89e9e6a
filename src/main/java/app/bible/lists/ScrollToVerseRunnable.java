/*
 * Scrolls the reader list so that a laid-out row is centred, then posts ApplyPositionRunnable 100
 * ms later. The animating flag is set just before the scroll, and that runnable clears it. The
 * runnable also records targetPosition, which can differ from the adapter position used here to
 * find the view.
 */
package app.bible.lists;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment;

public final class ScrollToVerseRunnable implements Runnable {

    public final BibleFragment fragment;

    public final RecyclerView recyclerView;

    public final int position;

    public final int targetPosition;

    public ScrollToVerseRunnable(BibleFragment bibleFragment, RecyclerView recyclerView, int position, int targetPosition) {
        this.fragment = bibleFragment;
        this.recyclerView = recyclerView;
        this.position = position;
        this.targetPosition = targetPosition;
    }

    @Override
    public final void run() {
        // Only BibleFragment.ReaderLayoutManager is handled; any other layout manager, or none,
        // leaves the list unchanged.
        if (this.recyclerView.getLayoutManager() instanceof BibleFragment.ReaderLayoutManager) {
            LinearLayoutManager layoutManager = (BibleFragment.ReaderLayoutManager) this.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                View findViewByPosition = layoutManager.findViewByPosition(this.position);
                // A position that is not laid out yields no view, so nothing scrolls and the
                // animating flag is left as it was.
                if (findViewByPosition != null) {
                    // Scroll so the item's center lines up with the list's center.
                    int top = (findViewByPosition.getTop() + (findViewByPosition.getHeight() / 2)) - (this.recyclerView.getHeight() / 2);
                    this.fragment.setAnimatingFlag(true);
                    // For example, a row with top 900 and height 200 in a list 1000 high gives 900
                    // + 100 − 500 = 500, which scrolls down 500 px; a negative value scrolls up.
                    this.recyclerView.scrollBy(0, top);
                    this.recyclerView.postDelayed(new ApplyPositionRunnable(this.fragment, this.targetPosition), 100);
                }
            }
        }
    }
}
