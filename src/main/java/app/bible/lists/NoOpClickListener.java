/*
 * Click listener whose onClick does nothing, yet setting it still makes the view clickable.
 */
package app.bible.lists;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
