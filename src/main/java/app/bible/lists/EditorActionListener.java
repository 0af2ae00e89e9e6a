/*
 * Editor-action listener that handles nothing: returning false lets the TextView run its default
 * behaviour for every action.
 */
package app.bible.lists;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return false;
    }
}
