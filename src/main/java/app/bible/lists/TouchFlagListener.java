/*
 * Keeps the fragment's user-touching flag current from every touch event on the view. It returns
 * false so the view still handles the touch normally.
 */
package app.bible.lists;

import android.view.MotionEvent;
import android.view.View;

import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment;

public final class TouchFlagListener implements View.OnTouchListener {

    public final BibleFragment fragment;

    public TouchFlagListener(BibleFragment bibleFragment) {
        this.fragment = bibleFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Multi-touch actions such as pointer-up carry index bits, so they match neither code and
        // still count as touching.
        int action = motionEvent.getAction();
        // Touching until ACTION_UP or ACTION_CANCEL.
        this.fragment.setUserTouching((action == 1 || action == 3) ? false : true);
        return false;
    }
}
