/*
 * Click listener that forwards clicks to the fragment's handleClick only while the given
 * TextView's alpha is not exactly 0, so any partly visible state, even mid-fade, passes.
 */
package app.mood;

import android.view.View;
import android.widget.TextView;

import com.dravelin.bibledailyverse.module.mood.MoodChooseFragment;

public final class MoodItemClickListener implements View.OnClickListener {
    public final TextView view;
    public final MoodChooseFragment fragment;

    public MoodItemClickListener(TextView view, MoodChooseFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (view.getAlpha() != 0f) {
            fragment.handleClick();
        }
    }
}
