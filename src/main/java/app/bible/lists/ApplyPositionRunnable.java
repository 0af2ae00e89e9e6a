/*
 * Finishes a scroll that ScrollToVerseRunnable started; that class posts it 100 ms after
 * scrolling. It clears the fragment's animating flag, stores the data position as the adapter's
 * last animated position, then tells the adapter that the matching row changed so the row is
 * rebound.
 */
package app.bible.lists;

import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment;

public final class ApplyPositionRunnable implements Runnable {

    public final BibleFragment fragment;

    public final int position;

    public ApplyPositionRunnable(BibleFragment bibleFragment, int position) {
        this.fragment = bibleFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        BibleFragment bibleFragment = this.fragment;
        bibleFragment.setAnimatingFlag(false);
        int pendingPosition = this.position;
        bibleFragment.getAdapter().setLastAnimatedPosition(pendingPosition);
        // With a header, the row is one past the data position, e.g. 7 becomes 8.
        bibleFragment.getAdapter().notifyItemChanged((bibleFragment.getAdapter().hasHeaderLayout() ? 1 : 0) + pendingPosition);
    }
}
