/*
 * Dialog key listener that consumes the back key while the fragment's skip text is missing or not
 * fully opaque, and lets all other keys, and a back press at alpha exactly 1, fall through to
 * default handling.
 */
package app.mood;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.dravelin.bibledailyverse.module.mood.MoodChooseFragment;
import com.dravelin.bibledailyverse.module.mood.databinding.MoodChooseFragmentBinding;

public final class MoodBackKeyListener implements DialogInterface.OnKeyListener {
    public final MoodChooseFragment fragment;

    public MoodBackKeyListener(MoodChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Swallow the back key until the skip view is fully visible.
        if (keyCode == 4) {
            // keyCode 4 is KeyEvent.KEYCODE_BACK.
            MoodChooseFragmentBinding binding = fragment.getBinding();
            View skipView;
            Float alpha;
            if (binding != null && (skipView = binding.skipText) != null) {
                alpha = skipView.getAlpha();
            } else {
                alpha = null;
            }
            // The alpha check is exact, so 0.99 during a fade still consumes the key, and a
            // missing binding or skip view does too. The event action is not checked, so both down
            // and up events are swallowed.
            if (alpha == null || alpha.floatValue() != 1f) {
                return true;
            }
        }
        return false;
    }
}
