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
        // Clears the flag set by ScrollToVerseRunnable before the position is applied.
        bibleFragment.autoScrolling = false;
        int pendingPosition = bibleFragment.getLayoutState().pendingPosition = this.position;
        // When smooth, scrolls to one past the pending position, e.g. 7 becomes 8.
        bibleFragment.getLayoutState().scrollToIndex((bibleFragment.getLayoutState().isSmooth() ? 1 : 0) + pendingPosition);
    }
}
